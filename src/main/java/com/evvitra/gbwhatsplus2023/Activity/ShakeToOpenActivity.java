/*
 * Lets the user turn a shake-to-open feature on and off with one switch. It does this by starting
 * or stopping the NotificationShakeToOpen service and recording the choice in the "shackToOpen"
 * preferences. A switch change first passes a notification-permission check on API 33+, then
 * reaches toggleService, which may route through an overlay-permission dialog or an app-selection
 * dialog before the service starts. The switch is repeatedly re-derived, in onResume and in dialog
 * listeners, from whether overlay permission is held and whether the service is actually running.
 * Because setChecked fires the switch listener whenever the value changes, these resets can
 * themselves stop the service.
 */
package com.evvitra.gbwhatsplus2023.Activity;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.util.ScreenUtils;
import app.util.StatusUtils;

import com.bumptech.glide.Glide;
import com.evvitra.gbwhatsplus2023.GlobalMyApplication;
import com.evvitra.gbwhatsplus2023.NotificationShakeToOpen;
import com.evvitra.gbwhatsplus2023.R;

public class ShakeToOpenActivity extends AppCompatActivity {

    /**
     * The only control on this screen. Any setChecked call that changes its value re-enters the
     * listener set in onCreate, so a programmatic reset to false runs toggleService(false).
     */
    Switch shakeSwitch;
    /**
     * Separate store holding only the "perminotAlready" flag, which marks that notification
     * permission has already been asked for at least once.
     */
    SharedPreferences prefs;

    /**
     * On API 23+ without overlay permission, turning on only opens the permission dialog, and
     * turning off stops the service as with the permission. The dialog's listeners then reset the
     * switch. Below API 23 the permission is implied, so the service is controlled directly.
     */
    private void toggleService(boolean isChecked) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Only the case of turning on without overlay permission goes to the dialog. Turning
            // off, or turning on with permission held, falls to the else branch.
            if (isChecked && !Settings.canDrawOverlays(this)) {

                if (isChecked) {

                    showOverlayPermissionDialog();

                }

            } else {

                if (isChecked) {

                    // onResume checks the switch when the service is already running, which
                    // re-enters here with true. This check keeps the select-app dialog from
                    // reopening in that case.
                    if (!isServiceRunning(ShakeToOpenActivity.this, NotificationShakeToOpen.class)) {

                        showSelectAppDialog();

                    }

                } else {

                    try {

                        // serviceIsOn is written false before the stop so the stored flag matches
                        // the switch. A failed write is only logged, and the service is still
                        // stopped.
                        SharedPreferences preferences = getSharedPreferences("shackToOpen", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("serviceIsOn", false);
                        editor.apply();

                    }catch (Exception e){

                        e.printStackTrace();

                    }

                    stopService(new Intent(ShakeToOpenActivity.this, NotificationShakeToOpen.class));

                }

            }

        } else {

            // Below API 23 the same on/off handling runs with no overlay check at all.
            if (isChecked) {

                if (!isServiceRunning(ShakeToOpenActivity.this, NotificationShakeToOpen.class)) {

                    showSelectAppDialog();

                }

            } else {

                try {

                    SharedPreferences preferences = getSharedPreferences("shackToOpen", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("serviceIsOn", false);
                    editor.apply();

                }catch (Exception e){

                    e.printStackTrace();

                }

                stopService(new Intent(ShakeToOpenActivity.this, NotificationShakeToOpen.class));

            }

        }

    }

    /**
     * True on API 22 and lower, where drawing over other apps needs no runtime grant. From API 23
     * it defers to Settings.canDrawOverlays.
     */
    private boolean hasOverlayPermission() {

        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this);

    }

    /**
     * Walks the system's running-service list, with Integer.MAX_VALUE asking for every entry, and
     * matches on the full class name. It returns false for an empty list. From API 26 the list
     * holds only the caller's own services.
     */
    public boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a centered, dimmed, cancelable dialog explaining the overlay need. Cancel just closes
     * it. Allow opens the system overlay settings for this package with request code 1001. The
     * dismiss and cancel listeners then re-sync the switch.
     */
    public void showOverlayPermissionDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_permission);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Only the layout's own background is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Dim amount ranges from 0 to 1; 0.82 darkens the screen behind the dialog heavily.
        window.setDimAmount(0.82f);
        window.setAttributes(wlp);

        TextView subText, allowTxt, cancelTxt;

        subText = dialog.findViewById(R.id.tv_sub_text);
        allowTxt = dialog.findViewById(R.id.tv_allow);
        cancelTxt = dialog.findViewById(R.id.tv_cancel);

        subText.setText("This functionality requires draw overlay permission to open your selected app any time.");

        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        allowTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The "package:" URI opens the settings page on this app's own entry rather than
                // the full app list.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));

                startActivityForResult(intent, 1001);

                // Dismissing here runs the dismiss listener at once, before the user has acted in
                // settings. The switch therefore drops to off, and onResume re-checks it on
                // return.
                dialog.dismiss();
            }
        });


        // The switch stays checked only if overlay permission is held and the service runs. For
        // example, when the user toggled on and then closed the dialog without permission,
        // setChecked(false) fires the switch listener, which calls toggleService(false), clears
        // serviceIsOn and stops the service.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                if (hasOverlayPermission()) {

                    if (isServiceRunning(ShakeToOpenActivity.this, NotificationShakeToOpen.class)) {

                        shakeSwitch.setChecked(true);

                    } else {

                        shakeSwitch.setChecked(false);

                    }

                } else {

                    shakeSwitch.setChecked(false);

                }

            }
        });

        // A cancel (back key or outside touch) is followed by a dismiss, so this check runs twice.
        // The second pass changes nothing, because setChecked with an unchanged value fires no
        // listener.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

                if (hasOverlayPermission()) {

                    if (isServiceRunning(ShakeToOpenActivity.this, NotificationShakeToOpen.class)) {

                        shakeSwitch.setChecked(true);

                    } else {

                        shakeSwitch.setChecked(false);

                    }

                } else {

                    shakeSwitch.setChecked(false);

                }

            }
        });

        dialog.show();
    }

    /**
     * Chooses the app the service should open from which of the two StatusUtils package constants
     * are installed. With both installed, a dialog lets the user pick. With one, that one is taken
     * at once. With neither, the feature is switched back off. "app1" true means the first
     * constant's package and false the second; serviceIsOn is set true in the same write, before
     * startService.
     */
    void showSelectAppDialog() {
        if (StatusUtils.isPackageInstalled(ShakeToOpenActivity.this, StatusUtils.WHATSAPP_PACKAGE) && StatusUtils.isPackageInstalled(ShakeToOpenActivity.this, StatusUtils.BUSINESS_PACKAGE)) {

            final Dialog dialog = new Dialog(ShakeToOpenActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_select_apps);
            dialog.setCancelable(true);

            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();

            wlp.gravity = Gravity.CENTER;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.82f);
            window.setAttributes(wlp);

            // Closing the dialog without a choice (back key or outside touch) leaves the service
            // stopped. In that case the switch is turned off, which through its listener also
            // clears serviceIsOn.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                    if (!isServiceRunning(ShakeToOpenActivity.this, NotificationShakeToOpen.class)) {

                        shakeSwitch.setChecked(false);

                    }

                }
            });

            TextView whatsApp, business;

            whatsApp = dialog.findViewById(R.id.tv_whtz);
            business = dialog.findViewById(R.id.tv_whtz_bizness);

            whatsApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        SharedPreferences preferences = getSharedPreferences("shackToOpen", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        // true selects the first package; the other button below stores false for
                        // the same key.
                        editor.putBoolean("app1", true);
                        editor.putBoolean("serviceIsOn", true);
                        editor.apply();

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    startService(new Intent(ShakeToOpenActivity.this, NotificationShakeToOpen.class));

                    dialog.dismiss();
                }
            });

            business.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        SharedPreferences preferences = getSharedPreferences("shackToOpen", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("app1", false);
                        editor.putBoolean("serviceIsOn", true);
                        editor.apply();

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    startService(new Intent(ShakeToOpenActivity.this, NotificationShakeToOpen.class));

                    dialog.dismiss();
                }
            });

            dialog.show();

        } else if (StatusUtils.isPackageInstalled(ShakeToOpenActivity.this, StatusUtils.WHATSAPP_PACKAGE)) {

            // Only the first package is present, so it is selected without asking.
            try {

                SharedPreferences preferences = getSharedPreferences("shackToOpen", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("app1", true);
                editor.putBoolean("serviceIsOn", true);
                editor.apply();

            }catch (Exception e){
                e.printStackTrace();
            }

            startService(new Intent(ShakeToOpenActivity.this, NotificationShakeToOpen.class));

        } else if (StatusUtils.isPackageInstalled(ShakeToOpenActivity.this, StatusUtils.BUSINESS_PACKAGE)) {

            // Only the second package is present; "app1" false selects it.
            try {

                SharedPreferences preferences = getSharedPreferences("shackToOpen", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("serviceIsOn", true);
                editor.putBoolean("app1", false);
                editor.apply();

            }catch (Exception e){
                e.printStackTrace();
            }

            startService(new Intent(ShakeToOpenActivity.this, NotificationShakeToOpen.class));

        } else {

            // Neither package is installed. The switch, checked by the user, is set false, which
            // re-enters toggleService(false); that rewrites serviceIsOn false and stops the
            // service if it runs.
            try {

                SharedPreferences preferences = getSharedPreferences("shackToOpen", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("serviceIsOn", false);
                editor.apply();

            }catch (Exception e){
                e.printStackTrace();
            }

            Toast.makeText(ShakeToOpenActivity.this, "app not Installed", Toast.LENGTH_SHORT).show();
            shakeSwitch.setChecked(false);

        }

    }

    /**
     * Wires the back arrow, two promo images and the switch listener. The switch's starting state
     * is not set here; onResume sets it after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake_to_open);

        shakeSwitch = findViewById(R.id.sw_shake_on);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });

        prefs = this.getSharedPreferences("per_notifi_pref",
                Context.MODE_MULTI_PROCESS);

        ImageView imageView = findViewById(R.id.iconPredImg);

        // Shown only when ads are not disabled, getAdmob2reward() is non-null and non-empty, and a
        // network is available. If any test fails, the image is removed from the layout.
        if (!GlobalMyApplication.getInstance().isAdDisabled() && GlobalMyApplication.getInstance().getAppDetails().getAdmob2reward() != null && !TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob2reward()) && ScreenUtils.isNetworkAvailable(ShakeToOpenActivity.this)) {

            Glide.with(ShakeToOpenActivity.this).load(R.drawable.pred_icon7).into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    GlobalMyApplication.openCustomTab(ShakeToOpenActivity.this, GlobalMyApplication.getInstance().getAppDetails().getAdmob2reward());

                }
            });

        } else {

            imageView.setVisibility(View.GONE);

        }

        ImageView nativeImg = findViewById(R.id.nativePred1);

        // Same condition as the image above. This one keeps whatever its layout shows and only
        // gains the click action, or is hidden.
        if (!GlobalMyApplication.getInstance().isAdDisabled() && GlobalMyApplication.getInstance().getAppDetails().getAdmob2reward() != null && !TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob2reward()) && ScreenUtils.isNetworkAvailable(ShakeToOpenActivity.this)) {

            nativeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalMyApplication.openCustomTab(ShakeToOpenActivity.this, GlobalMyApplication.getInstance().getAppDetails().getAdmob2reward());

                }
            });

        } else {

            nativeImg.setVisibility(View.GONE);

        }

        // On API 33+, turning on without POST_NOTIFICATIONS only sends request 150, and the
        // service step waits for onRequestPermissionsResult. The switch stays visually checked
        // meanwhile. Turning off, or any older API, goes straight to toggleService.
        shakeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    if (isChecked && ContextCompat.checkSelfPermission(ShakeToOpenActivity.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

                        requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 150);

                    } else {

                        toggleService(isChecked);

                    }

                } else {

                    toggleService(isChecked);

                }

            }
        });

    }

    /**
     * A grant resumes the turn-on path with toggleService(true) and marks that the permission was
     * asked. A denial leaves the switch as it is. No rationale after a denial can mean a first
     * refusal or a permanent one, and "perminotAlready" tells them apart. For example, a first
     * denial with rationale sets the flag, so a later denial without rationale shows the settings
     * dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 150) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                try {

                    // An empty result array, which occurs when the request is interrupted, counts
                    // as a denial.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        toggleService(true);

                        SharedPreferences.Editor editor = prefs.edit();

                        editor.putBoolean("perminotAlready", true);

                        editor.apply();

                    } else {

                        boolean shouldShowRequest =

                                ActivityCompat.shouldShowRequestPermissionRationale(this,

                                        Manifest.permission.POST_NOTIFICATIONS);

                        if (!shouldShowRequest) {

                            // Denied without rationale after an earlier request: offer the app settings
                            if (prefs.getBoolean("perminotAlready", false)) {

                                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                                View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_permission, null, false);

                                builder.setView(dialogView);

                                builder.setCancelable(true);

                                AlertDialog alertDialog = builder.create();

                                TextView cancelBtn = dialogView.findViewById(R.id.tv_cancel);

                                TextView allowBtn = dialogView.findViewById(R.id.tv_allow);

                                TextView subText = dialogView.findViewById(R.id.tv_sub_text);

                                subText.setText("This functionality requires notification permission to run shake to open.");

                                allowBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // Opens this app's system details page, from which
                                        // notification permission can be granted by hand.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                                        Uri uri = Uri.fromParts("package", getPackageName(), null);

                                        intent.setData(uri);

                                        startActivity(intent);

                                        alertDialog.dismiss();
                                    }
                                });

                                cancelBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        alertDialog.dismiss();

                                    }
                                });

                                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                alertDialog.show();

                            }

                        } else {

                            SharedPreferences.Editor editor = prefs.edit();

                            editor.putBoolean("perminotAlready", true);

                            editor.apply();

                        }

                    }

                } catch (Exception e) {

                }

            }

        }

    }

    /**
     * Runs on every return to the screen, including back from the overlay settings page. The
     * switch ends up checked only when permission is held and the service runs. For example, if
     * permission was just granted but the service never started, the switch is set false, and the
     * user's next toggle now reaches showSelectAppDialog.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (hasOverlayPermission()) {

            if (isServiceRunning(ShakeToOpenActivity.this, NotificationShakeToOpen.class)) {

                shakeSwitch.setChecked(true);

            } else {

                shakeSwitch.setChecked(false);

            }

        } else {

            shakeSwitch.setChecked(false);

        }

    }

}
