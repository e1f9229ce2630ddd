/*
 * Hosts three tab fragments (Image, Video, Download) for status files of two packages once storage
 * access is available. onCreate registers this activity in StatusUtils.statusSaverActivity and
 * sets waStatusPath and wabStatusPath, which StatusPreviewActivity reads as save folders. It then
 * picks the default package into the static isWhatsAppSelected and calls checkPermissionAndLoad.
 * Access comes from runtime permissions below API 30; from API 30 it comes from a document-tree
 * grant chosen in the system picker and stored as "fileTree" in the "theme" preferences. Each
 * LoadStatusesTask rebuilds the pager behind a loading dialog, and the more-menu popup switches
 * packages and reloads.
 */
package com.evvitra.gbwhatsplus2023.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.util.ScreenUtils;
import app.util.StatusUtils;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.evvitra.gbwhatsplus2023.Fragment.WADownloadFragment;
import com.evvitra.gbwhatsplus2023.Fragment.WAImageFragment;
import com.evvitra.gbwhatsplus2023.Fragment.WAVideoFragment;
import com.evvitra.gbwhatsplus2023.GlobalMyApplication;
import com.evvitra.gbwhatsplus2023.R;

import adapter.TabPagerAdapter;

import java.io.File;

public class StatusSaverActivity extends AppCompatActivity {


    /**
     * Save folders for the two packages: onCreate fills them, and StatusPreviewActivity reads them
     * through StatusUtils.statusSaverActivity when saving.
     */
    public String waStatusPath;  public String wabStatusPath;
    AlertDialog loadingDialog;  ImageView moreButton;  LinearLayout permissionLayout;
    TextView allowPermissionText;  TextView notInstalledText;
    /**
     * Static, so it outlives this activity and is shared with StatusPreviewActivity. true selects
     * waStatusPath as the save folder and false selects wabStatusPath; it also sets the popup's
     * highlight.
     */
    public static boolean isWhatsAppSelected = true;
    private TabPagerAdapter pagerAdapter;  public ViewPager viewPager;  private TabLayout tabLayout;

    public boolean refreshPending = false;

    /**
     * With neither app installed, only the not-installed message shows. Below API 30, loading
     * needs runtime storage permission; if it is missing a request is made and the load waits for
     * onRequestPermissionsResult.
     * From API 30 a saved document-tree URI under "fileTree" in the "theme" preferences is
     * required; without it the allow-permission layout is shown instead.
     */
    private void checkPermissionAndLoad( ) {
        // With neither package installed, only the not-installed text shows and nothing loads.
        if (!StatusUtils.isPackageInstalled(this, StatusUtils.WHATSAPP_PACKAGE) && !StatusUtils.isPackageInstalled(this, StatusUtils.BUSINESS_PACKAGE)) {
            this.notInstalledText.setVisibility(View.VISIBLE);
            this.permissionLayout.setVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // hasStoragePermissionOrRequest returns false after asking, so the load is skipped
            // here and comes from onRequestPermissionsResult instead.
            if (hasStoragePermissionOrRequest()) {
                new LoadStatusesTask().execute();
            }
        } else {
            SharedPreferences prefs = getSharedPreferences("theme", Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE);
            this.notInstalledText.setVisibility(View.GONE);
            Log.d("TAG", "checkForPermission: " + prefs.getString("fileTree", ""));
            if (TextUtils.isEmpty(prefs.getString("fileTree", ""))) {
                this.permissionLayout.setVisibility(View.VISIBLE);
                return;
            }
            // The more button, which switches packages, shows only when both are installed; with
            // one there is nothing to switch to.
            if (StatusUtils.isPackageInstalled(this, StatusUtils.WHATSAPP_PACKAGE) && StatusUtils.isPackageInstalled(this, StatusUtils.BUSINESS_PACKAGE)) {
                this.moreButton.setVisibility(View.VISIBLE);
            } else {
                this.moreButton.setVisibility(View.GONE);
            }
            this.permissionLayout.setVisibility(View.GONE);
            new LoadStatusesTask().execute();
        }
    }

    public static StatusSaverActivity getInstance() {
        StatusSaverActivity instance = StatusUtils.statusSaverActivity;
        if (instance == null) {
            instance = new StatusSaverActivity();
            StatusUtils.statusSaverActivity = instance;
        }
        return instance;
    }

    private void onAllowPermissionClicked(View view) {
        openStatusFolder();
    }

    /**
     * Non-cancelable loader dialog with a transparent window background. LoadStatusesTask shows
     * and dismisses it, so it must exist before the first task runs.
     */
    private void createLoadingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(LayoutInflater.from(this).inflate(R.layout.dialog_loader, null, false));
        builder.setCancelable(false);
        this.loadingDialog = builder.create();
        this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    boolean hasStoragePermissionOrRequest() {
        // Request code 23 is the one onRequestPermissionsResult checks. Below API 23 the result is
        // true at once; from API 33 both media read permissions are checked and requested; in
        // between, legacy read and write are used. Each false return follows a request.
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        int apiLevel = Build.VERSION.SDK_INT;
        if (apiLevel < Build.VERSION_CODES.M) {
            return true;
        }
        if (apiLevel >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"}, 23);
            return false;
        }
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, permissions, 23);
        return false;
    }

    @SuppressLint("WrongConstant")
    public void openStatusFolder() {
        try {
            StorageManager sm = (StorageManager) getApplicationContext().getSystemService(Context.STORAGE_SERVICE);
            // findStatusFolderUri gives "Android%2Fmedia" or an empty string; empty means neither
            // status folder exists, and the toast below shows.
            String statusUri = findStatusFolderUri();
            if (!TextUtils.isEmpty(statusUri)) {
                Intent intent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // From API 30 the picker intent comes from the primary volume, and its initial
                    // root URI is turned into a document URI at Android/media. For example, a
                    // value ending "/root/primary" becomes
                    // ".../document/primary%3AAndroid%2Fmedia", with %3A and %2F being the encoded
                    // ':' and '/'.
                    intent = sm.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                    intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(((Uri) intent.getParcelableExtra("android.provider.extra.INITIAL_URI")).toString().replace("/root/", "/document/") + "%3A" + statusUri));
                } else {
                    intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                    intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(statusUri));
                }
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                // The chosen tree comes back in onActivityResult under request code 500.
                startActivityForResult(intent, 500);
                return;
            }
            Toast.makeText(this, "No status folder found!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String findStatusFolderUri() {
        // Looks for the .Statuses folder under Android/media of each of the two packages on
        // primary external storage; either one existing is enough. The value returned is the
        // encoded relative path Android/media. openStatusFolder appends it to the picker's start
        // URI, and onActivityResult expects the chosen tree to end with it.
        String storagePath = String.valueOf(Environment.getExternalStorageDirectory());
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory());
        sb.append(File.separator);
        sb.append("Android/media/com.whatsapp.w4b/WhatsApp Business");
        sb.append(File.separator);
        sb.append("Media");
        sb.append(File.separator);
        sb.append(".Statuses");
        if (new File(storagePath + File.separator + "Android/media/com.whatsapp/WhatsApp" + File.separator + "Media" + File.separator + ".Statuses").exists() || new File(sb.toString()).exists()) {
            return "Android%2Fmedia";
        }
        return "";
    }

    public PopupWindow createMorePopup() {
        final PopupWindow popup = new PopupWindow(this);
        View moreLayout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.more_layout, null);
        LinearLayout waLayout = moreLayout.findViewById(R.id.ll_wa);
        LinearLayout wabLayout = moreLayout.findViewById(R.id.ll_wab);
        final TextView waText = moreLayout.findViewById(R.id.tv_wa);
        final TextView wabText = moreLayout.findViewById(R.id.tv_wab);
        // Colour #05B6A4 marks the selected package and black marks the other.
        if (isWhatsAppSelected) {
            waText.setTextColor(Color.parseColor("#05B6A4"));
            wabText.setTextColor(Color.parseColor("#000000"));
        } else {
            waText.setTextColor(Color.parseColor("#000000"));
            wabText.setTextColor(Color.parseColor("#05B6A4"));
        }
        waLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the entry already selected only closes the popup; tapping the other one
                // flips the static flag, recolours both entries and rebuilds the pager.
                if (!isWhatsAppSelected) {
                    isWhatsAppSelected = true;
                    waText.setTextColor(Color.parseColor("#05B6A4"));
                    wabText.setTextColor(Color.parseColor("#000000"));
                    new LoadStatusesTask().execute();
                }
                popup.dismiss();
            }
        });
        wabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isWhatsAppSelected) {
                    isWhatsAppSelected = false;
                    waText.setTextColor(Color.parseColor("#000000"));
                    wabText.setTextColor(Color.parseColor("#05B6A4"));
                    new LoadStatusesTask().execute();
                }
                popup.dismiss();
            }
        });
        popup.setFocusable(true);
        popup.setBackgroundDrawable(null);
        // The popup is sized to its content and takes the inflated more_layout as its view.
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setContentView(moreLayout);
        return popup;
    }

    public void onStatusesAvailable() {
        refreshPending = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Only results from the folder picker (code 500) that carry data are handled.
        if (requestCode == 500 && resultData != null) {
            Uri treeUri = resultData.getData();
            // The chosen tree must end with Android%2Fmedia, the folder the picker opened at;
            // picking a subfolder or any other folder gives the toast.
            if (treeUri == null || TextUtils.isEmpty(treeUri.toString()) || !treeUri.toString().endsWith("Android%2Fmedia")) {
                // Wrong folder selected
                Toast.makeText(this, "Please give valid folder permission!", Toast.LENGTH_SHORT).show();
            } else {
                // Keeps read and write access across restarts. It is taken before the
                // primary-volume check, so a matching tree on another volume keeps its grant but
                // is not saved, and no load follows.
                getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                SharedPreferences.Editor editor = getSharedPreferences("theme", Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE).edit();
                // Only a tree on the primary volume is saved as "fileTree". Re-running
                // checkPermissionAndLoad then finds it, hides the permission layout and starts a
                // load.
                if (treeUri.toString().contains("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia")) {
                    editor.putString("fileTree", treeUri.toString());
                    editor.apply();
                    checkPermissionAndLoad();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Loads once both permissions asked with code 23 are granted; a refusal asks nothing more.
        if (requestCode == 23 && grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            checkPermissionAndLoad();
        }
    }

    /**
     * doInBackground only posts the pager setup to the UI thread through runOnUiThread, since
     * views may be touched only there. onPreExecute shows the loading dialog and onPostExecute
     * dismisses it if it is still showing. Each run creates a new adapter with fresh Image, Video
     * and Download fragments, replacing the previous one.
     */
    private class LoadStatusesTask extends AsyncTask<Void, Void, Void> {
        LoadStatusesTask() {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            StatusSaverActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    StatusSaverActivity.this.pagerAdapter = new TabPagerAdapter(StatusSaverActivity.this.getSupportFragmentManager());
                    StatusSaverActivity.this.pagerAdapter.addFragment(new WAImageFragment(), "Image");
                    StatusSaverActivity.this.pagerAdapter.addFragment(new WAVideoFragment(), "Video");
                    StatusSaverActivity.this.pagerAdapter.addFragment(new WADownloadFragment(), "Download");
                    StatusSaverActivity.this.viewPager.setAdapter(StatusSaverActivity.this.pagerAdapter);
                    // A limit of 3 pages on each side of the current one keeps all three tabs
                    // alive while swiping.
                    StatusSaverActivity.this.viewPager.setOffscreenPageLimit(3);
                    StatusSaverActivity.this.tabLayout = StatusSaverActivity.this.findViewById(R.id.tab_layout);
                    StatusSaverActivity.this.tabLayout.setupWithViewPager(StatusSaverActivity.this.viewPager);
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (StatusSaverActivity.this.loadingDialog != null && StatusSaverActivity.this.loadingDialog.isShowing()) {
                    StatusSaverActivity.this.loadingDialog.dismiss();
                }
            } catch (Exception error) {
                error.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // Exceptions from show(), such as with a null dialog, are swallowed so the load
                // still goes ahead.
                StatusSaverActivity.this.loadingDialog.show();
            } catch (Exception error) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_saver);
        // Registered first so StatusUtils code and StatusPreviewActivity can reach this instance
        // and its save paths.
        StatusUtils.statusSaverActivity = this;
        this.refreshPending = false;

        int apiLevel = Build.VERSION.SDK_INT;
        // Below API 30 the save folder sits under the external storage root; from API 30 it sits
        // under the app's private files dir, e.g. <filesDir>/GbVersion9/StatusWA. wabStatusPath
        // below follows the same rule with StatusWAB.
        if (apiLevel < Build.VERSION_CODES.R) {
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(Environment.getExternalStorageDirectory().getPath());
            pathBuilder.append(File.separator);
            pathBuilder.append("GbVersion9/StatusWA");
            this.waStatusPath = pathBuilder.toString();
        } else {
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(getFilesDir().toString());
            pathBuilder.append(File.separator);
            pathBuilder.append("GbVersion9/StatusWA");
            this.waStatusPath = pathBuilder.toString();
        }

        ImageView iconPredImg = findViewById(R.id.iconPredImg);
        // Same ad condition as the top image below; when it holds, the icon loads pred_icon1 and a
        // tap opens the admob3appname value in a custom tab.
        if ((!GlobalMyApplication.getInstance().isAdDisabled())
                && GlobalMyApplication.getInstance().getAppDetails().getAdmob3appname() != null
                && !TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob3appname())
                && ScreenUtils.isNetworkAvailable(this)) {
            Glide.with(this).load(R.drawable.pred_icon1).into(iconPredImg);
            iconPredImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalMyApplication.openCustomTab(StatusSaverActivity.this, GlobalMyApplication.getInstance().getAppDetails().getAdmob3appname());
                }
            });
        } else {
            iconPredImg.setVisibility(View.GONE);
        }

        ImageView adtop = findViewById(R.id.nativePred1);
        if ((!GlobalMyApplication.getInstance().isAdDisabled())
                && GlobalMyApplication.getInstance().getAppDetails().getAdmob3appname() != null
                && !TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob3appname())
                && ScreenUtils.isNetworkAvailable(this)) {
            adtop.setOnClickListener(v -> GlobalMyApplication.openCustomTab(StatusSaverActivity.this, GlobalMyApplication.getInstance().getAppDetails().getAdmob3appname()));
        } else {
            adtop.setVisibility(View.GONE);
        }

        if (apiLevel < Build.VERSION_CODES.R) {
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(Environment.getExternalStorageDirectory().getPath());
            pathBuilder.append(File.separator);
            pathBuilder.append("GbVersion9/StatusWAB");
            this.wabStatusPath = pathBuilder.toString();
        } else {
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(getFilesDir().toString());
            pathBuilder.append(File.separator);
            pathBuilder.append("GbVersion9/StatusWAB");
            this.wabStatusPath = pathBuilder.toString();
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatusSaverActivity.this.onBackPressed();
            }
        });
        this.allowPermissionText = findViewById(R.id.tv_allow);
        this.permissionLayout = findViewById(R.id.ll_allow_permission);
        this.moreButton = findViewById(R.id.iv_more);
        this.viewPager = findViewById(R.id.viewpager);
        this.notInstalledText = findViewById(R.id.app_not_installed);
        // The first package is the default if it is installed, alone or with the second; the
        // second is chosen only when it alone is installed. If neither is installed, the static
        // flag keeps its earlier value and checkPermissionAndLoad shows the not-installed text.
        if (StatusUtils.isPackageInstalled(this, StatusUtils.WHATSAPP_PACKAGE) && StatusUtils.isPackageInstalled(this, StatusUtils.BUSINESS_PACKAGE)) {
            isWhatsAppSelected = true;
        } else if (StatusUtils.isPackageInstalled(this, StatusUtils.WHATSAPP_PACKAGE)) {
            isWhatsAppSelected = true;
        } else if (StatusUtils.isPackageInstalled(this, StatusUtils.BUSINESS_PACKAGE)) {
            isWhatsAppSelected = false;
        }
        this.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupWindow popup = StatusSaverActivity.this.createMorePopup();
                // The drop-down shows below moreButton, shifted 40 px across and 18 px down.
                popup.showAsDropDown(StatusSaverActivity.this.moreButton, 40, 18);
                popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });
        // The views above are looked up and the loading dialog created before
        // checkPermissionAndLoad, which uses notInstalledText, permissionLayout and moreButton and
        // may start a LoadStatusesTask at once.
        createLoadingDialog();
        checkPermissionAndLoad();
        // Tapping the allow text opens the document-tree picker through openStatusFolder.
        this.allowPermissionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onAllowPermissionClicked(view);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
