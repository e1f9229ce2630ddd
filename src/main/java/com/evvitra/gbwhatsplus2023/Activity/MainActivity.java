/*
 * Home screen with six tool tiles, a settings menu and two promo views. Each tile passes its
 * navigation to ActionDispatcher as a callback. The status saver and video splitter tiles first go
 * through checkStorageAndOpen, which stores the requested tool in pendingAction and may start a
 * runtime permission request. If request code 23 comes back granted, onRequestPermissionsResult
 * replays pendingAction; if it is denied, a preference flag decides whether a dialog offering the
 * app's system settings appears. Back either leaves the app or closes only this screen, depending
 * on the screen number in the app details.
 */
package com.evvitra.gbwhatsplus2023.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.evvitra.gbwhatsplus2023.GlobalMyApplication;
import com.evvitra.gbwhatsplus2023.R;

import app.util.ScreenUtils;

import ads.ActionDispatcher;

public class MainActivity extends AppCompatActivity {
    /**
     * Holds the last tool requested through checkStorageAndOpen: "SSA" for the status saver or
     * "SVA" for the video splitter. It is replayed once a permission is granted.
     */
    String pendingAction;
    SharedPreferences permissionPrefs;
    ImageView llDirectChat;
    ImageView llMoreTools;
    ImageView llShakeToOpen;
    ImageView llStatusSaver;
    ImageView llTextTools;
    ImageView llVideoSplitter;
    /**
     * The settings-prompt dialog is kept in a field because its button listeners are created
     * before the dialog exists and still need to dismiss it.
     */
    AlertDialog permissionDialog;

    private void openSettingActivity(String str) {
        startActivity(new Intent(this, SettingActivity.class));
    }

    private void onMenuClicked(View view) {
        ActionDispatcher.getInstance().dispatch(this, s -> openSettingActivity(s));
    }

    private void onDirectChatClicked(View view) {
        ActionDispatcher.getInstance().dispatch(this, s -> openDirectChatActivity(s));
    }

    private void onStatusSaverClicked(View view) {
        checkStorageAndOpen("SSA");
    }

    private void openMoreActivity(String str) {
        startActivity(new Intent(this, MoreActivity.class));
    }

    private void onMoreToolsClicked(View view) {
        ActionDispatcher.getInstance().dispatch(this, s -> openMoreActivity(s));
    }

    private void openTextToolsActivity(String str) {
        startActivity(new Intent(this, TextToolsActivity.class));
    }

    private void onTextToolsClicked(View view) {
        ActionDispatcher.getInstance().dispatch(this, s -> openTextToolsActivity(s));
    }

    private void openShakeToOpenActivity(String str) {
        startActivity(new Intent(this, ShakeToOpenActivity.class));
    }

    private void onShakeToOpenClicked(View view) {
        ActionDispatcher.getInstance().dispatch(this, s -> openShakeToOpenActivity(s));
    }

    private void onVideoSplitterClicked(View view) {
        checkStorageAndOpen("SVA");
    }

    private void openDirectChatActivity(String str) {
        startActivity(new Intent(this, DirectChatActivity.class));
    }

    private void openSelectVideoActivity(String str) {
        startActivity(new Intent(this, SelectVideoActivity.class));
    }

    /**
     * Opens the same screen as openStatusSaverActivity. This one serves the path below API 30,
     * after the storage check; the other serves openStatusSaverDirect.
     */
    private void openStatusSaverWithPermission(String str) {
        startActivity(new Intent(this, StatusSaverActivity.class));
    }

    private void openStatusSaverActivity(String str) {
        startActivity(new Intent(this, StatusSaverActivity.class));
    }

    /**
     * "SVA" always goes through the storage check, while the status saver needs it only below API
     * 30 and opens without it from API 30 on. For example, "SSA" on API 33 goes straight to
     * openStatusSaverDirect, while "SVA" on API 33 first checks READ_MEDIA_VIDEO and
     * READ_MEDIA_IMAGES.
     */
    private void checkStorageAndOpen(String action) {
        this.pendingAction = action;
        if (action.equals("SVA")) {
            if (hasStoragePermission()) {
                ActionDispatcher.getInstance().dispatch(this, s -> openSelectVideoActivity(s));
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (hasStoragePermission()) {
                ActionDispatcher.getInstance().dispatch(this, s -> openStatusSaverWithPermission(s));
            }
        } else {
            openStatusSaverDirect();
        }
    }

    // Requests the missing media permissions (request code 23) and reports whether they are already granted
    boolean hasStoragePermission() {
        // This legacy pair is requested only on API 23 to 32; the API 33 branch builds its own
        // array.
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // Below API 23 permissions are granted at install time, so no runtime check or request is
        // made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // From API 33 on, READ_MEDIA_IMAGES and READ_MEDIA_VIDEO take the place of the
        // external-storage permissions, and both must be granted. A
        // false return means a request is in flight; the tool then opens from
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"}, 23);
            return false;
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, permissions, 23);
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Missing app details or an empty screen number are treated like "0": finishAffinity
        // closes this activity and those below it in the task that share its affinity. Any other
        // value, such as "2", finishes only this screen, so the activity under it shows again.
        GlobalMyApplication myApplication = GlobalMyApplication.getInstance();
        if (myApplication.getAppDetails() == null || myApplication.getAppDetails().getAppscreennumber() == null || TextUtils.isEmpty(myApplication.getAppDetails().getAppscreennumber())) {
            finishAffinity();
        } else if (myApplication.getAppDetails().getAppscreennumber().equalsIgnoreCase("0")) {
            finishAffinity();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.llMoreTools = findViewById(R.id.ll_more_tools);
        this.llTextTools = findViewById(R.id.ll_text_tools);
        this.llShakeToOpen = findViewById(R.id.ll_shake_to_open);
        this.llVideoSplitter = findViewById(R.id.ll_video_splitter);
        this.llDirectChat = findViewById(R.id.ll_direct_chat);
        this.llStatusSaver = findViewById(R.id.ll_status_saver);
        ImageView iconPredImg = findViewById(R.id.iconPredImg);
        // The menu promo icon needs ads enabled, a non-empty fbappname and a network connection; a
        // tap opens fbappname in a custom tab.
        if (GlobalMyApplication.getInstance().isAdDisabled() || GlobalMyApplication.getInstance().getAppDetails().getFbappname() == null || TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getFbappname()) || !ScreenUtils.isNetworkAvailable(this)) {
            iconPredImg.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(R.drawable.pred_icon7).into(iconPredImg);
            iconPredImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalMyApplication.openCustomTab(MainActivity.this, GlobalMyApplication.getInstance().getAppDetails().getFbappname());
                }
            });
        }
        ImageView nativePred1 = findViewById(R.id.nativePred1);
        // nativePred1 depends on fbbanner instead and opens that value. No image is loaded into it
        // here.
        if (GlobalMyApplication.getInstance().isAdDisabled() || GlobalMyApplication.getInstance().getAppDetails().getFbbanner() == null || TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getFbbanner()) || !ScreenUtils.isNetworkAvailable(this)) {
            nativePred1.setVisibility(View.GONE);
        } else {
            nativePred1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalMyApplication.openCustomTab(MainActivity.this, GlobalMyApplication.getInstance().getAppDetails().getFbbanner());
                }
            });
        }
        findViewById(R.id.iv_menu).setOnClickListener(v -> onMenuClicked(v));
        // The "permiAlready" flag stored here drives whether a denial shows the settings dialog.
        this.permissionPrefs = getSharedPreferences("permission_pref", Context.MODE_MULTI_PROCESS);
        this.llMoreTools.setOnClickListener(v -> onMoreToolsClicked(v));
        this.llTextTools.setOnClickListener(v -> onTextToolsClicked(v));
        this.llShakeToOpen.setOnClickListener(v -> onShakeToOpenClicked(v));
        this.llVideoSplitter.setOnClickListener(v -> onVideoSplitterClicked(v));
        this.llDirectChat.setOnClickListener(v -> onDirectChatClicked(v));
        this.llStatusSaver.setOnClickListener(v -> onStatusSaverClicked(v));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 23, sent by hasStoragePermission, is handled; any other code gets just
        // the superclass call.
        if (requestCode == 23) {
            try {
                // An empty result array (an interrupted request) counts as a denial, as does
                // either of the first two entries not being granted. The surrounding try block
                // swallows any exception raised while handling the result, and the screen stays as
                // it is.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    // Below API 23 no request is made, because hasStoragePermission returns true
                    // first, so this branch acts only on API 33 and later; API 23 to 32 takes the
                    // external-storage else-if.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // shouldShowRequestPermissionRationale returns false both before any
                            // denial and after a permanent one, and the permiAlready flag tells
                            // these apart. For example: deny once, the rationale is true and the
                            // flag gets set; deny permanently later, the rationale is false with
                            // the flag set, and the dialog appears.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_MEDIA_VIDEO") || !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_MEDIA_IMAGES")) {
                                // Permanently denied: offer to open the app's system settings
                                if (this.permissionPrefs.getBoolean("permiAlready", false)) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                    View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_permission, null, false);
                                    builder.setView(dialogView);
                                    builder.setCancelable(true);
                                    TextView cancelText = dialogView.findViewById(R.id.tv_cancel);
                                    dialogView.findViewById(R.id.tv_allow).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Opens this package's application details page in
                                            // system settings, where the user can grant the
                                            // permission by hand, and then dismisses the dialog.
                                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                            intent.setData(Uri.fromParts("package", MainActivity.this.getPackageName(), null));
                                            MainActivity.this.startActivity(intent);
                                            MainActivity.this.permissionDialog.dismiss();
                                        }
                                    });
                                    cancelText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            MainActivity.this.permissionDialog.dismiss();
                                        }
                                    });
                                    this.permissionDialog = builder.create();
                                    this.permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    this.permissionDialog.show();
                                    return;
                                }
                                // When the flag is not yet set, the method returns without showing
                                // anything or recording the flag.
                                return;
                            }
                            // Both rationales true means a plain denial that the system can ask
                            // about again. Setting the flag makes a later permanent denial show
                            // the settings dialog.
                            SharedPreferences.Editor editor = this.permissionPrefs.edit();
                            editor.putBoolean("permiAlready", true);
                            editor.apply();
                        }
                    } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE") || !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        // Same settings-dialog handling as the API 33 branch, but driven by the
                        // two external-storage rationales.
                        if (this.permissionPrefs.getBoolean("permiAlready", false)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_permission, null, false);
                            builder.setView(dialogView);
                            builder.setCancelable(true);
                            TextView cancelText = dialogView.findViewById(R.id.tv_cancel);
                            dialogView.findViewById(R.id.tv_allow).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.fromParts("package", MainActivity.this.getPackageName(), null));
                                    MainActivity.this.startActivity(intent);
                                    MainActivity.this.permissionDialog.dismiss();
                                }
                            });
                            cancelText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    MainActivity.this.permissionDialog.dismiss();
                                }
                            });
                            this.permissionDialog = builder.create();
                            this.permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            this.permissionDialog.show();
                            return;
                        }
                        return;
                    } else {
                        // A plain denial on API 23 to 32 records the flag, as the API 33 branch
                        // does.
                        SharedPreferences.Editor editor = this.permissionPrefs.edit();
                        editor.putBoolean("permiAlready", true);
                        editor.apply();
                    }
                } else {
                    // On a grant, the tool that triggered the request is replayed: with both
                    // permissions now granted, hasStoragePermission returns true and
                    // checkStorageAndOpen dispatches it. The flag is set too, so a later permanent
                    // denial shows the settings dialog.
                    checkStorageAndOpen(this.pendingAction);
                    SharedPreferences.Editor editor = this.permissionPrefs.edit();
                    editor.putBoolean("permiAlready", true);
                    editor.apply();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Status saver path for API 30 and later, reached without any storage permission check.
     */
    void openStatusSaverDirect() {
        ActionDispatcher.getInstance().dispatch(this, s -> openStatusSaverActivity(s));
    }
}
