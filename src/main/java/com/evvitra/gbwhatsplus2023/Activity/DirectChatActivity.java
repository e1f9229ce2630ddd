/*
 * Lets the user send a message to any phone number through the messaging app's public send link,
 * without saving a contact first. onCreate binds the views, shows or hides three promo images
 * based on ad settings read through GlobalMyApplication, and wires the send button. On send, the
 * number and message are checked, the picker's country code is put in front of the number, and an
 * ACTION_VIEW intent for the api.whatsapp.com send URL is pinned to one installed package. When
 * both the consumer and business packages are reported installed, a dialog asks which one to use.
 */
package com.evvitra.gbwhatsplus2023.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ScreenUtils;
import app.util.StatusUtils;

import com.bumptech.glide.Glide;
import com.hbb20.CountryCodePicker;
import com.evvitra.gbwhatsplus2023.GlobalMyApplication;
import com.evvitra.gbwhatsplus2023.R;

import java.net.URLEncoder;

public class DirectChatActivity extends AppCompatActivity {

    TextView sendButton;
    EditText mobileNumberInput;
    EditText messageInput;
    CountryCodePicker countryCodePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_chat);
        sendButton = findViewById(R.id.tv_send);
        countryCodePicker = findViewById(R.id.ccp_country_code);
        mobileNumberInput = findViewById(R.id.et_mobile_number);
        messageInput = findViewById(R.id.et_message);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each promo image is shown only when ads are enabled, its link in the stored app details
        // is non-empty and the network is available; otherwise GONE removes it from the layout.
        // isAdDisabled is tested first, so when no details are stored the later getAppDetails()
        // calls are never reached. Each getAppDetails call parses the stored JSON again.
        ImageView iconPredImg = findViewById(R.id.iconPredImg);
        if (!GlobalMyApplication.getInstance().isAdDisabled() && GlobalMyApplication.getInstance().getAppDetails().getFbreward() != null && !TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getFbreward()) && ScreenUtils.isNetworkAvailable(this)) {
            // Only this image is loaded through Glide; the two native images below only get
            // listeners, so they show whatever the layout gives them.
            Glide.with(this).load(R.drawable.pred_icon2).into(iconPredImg);
            iconPredImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalMyApplication.openCustomTab(DirectChatActivity.this, GlobalMyApplication.getInstance().getAppDetails().getFbreward());
                }
            });
        } else {
            iconPredImg.setVisibility(View.GONE);
        }
        // Both native images use the same condition and open the same getAdmobappname link.
        ImageView nativePred1 = findViewById(R.id.nativePred1);
        if (!GlobalMyApplication.getInstance().isAdDisabled() && GlobalMyApplication.getInstance().getAppDetails().getAdmobappname() != null && !TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmobappname()) && ScreenUtils.isNetworkAvailable(this)) {
            nativePred1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalMyApplication.openCustomTab(DirectChatActivity.this, GlobalMyApplication.getInstance().getAppDetails().getAdmobappname());
                }
            });
        } else {
            nativePred1.setVisibility(View.GONE);
        }
        ImageView nativePred2 = findViewById(R.id.nativePred2);
        if (!GlobalMyApplication.getInstance().isAdDisabled() && GlobalMyApplication.getInstance().getAppDetails().getAdmobappname() != null && !TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmobappname()) && ScreenUtils.isNetworkAvailable(this)) {
            nativePred2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalMyApplication.openCustomTab(DirectChatActivity.this, GlobalMyApplication.getInstance().getAppDetails().getAdmobappname());
                }
            });
        } else {
            nativePred2.setVisibility(View.GONE);
        }

        // While the message box has focus, the parent is asked not to intercept touches, so
        // dragging scrolls the box's own multi-line text rather than the surrounding container. On
        // ACTION_SCROLL, interception is allowed again and the event is consumed. Returning false
        // in every other case lets the EditText handle the touch as usual.
        messageInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (messageInput.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() & MotionEvent.ACTION_MASK)
                            == MotionEvent.ACTION_SCROLL) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                }
                return false;
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is sent untrimmed, so its leading and trailing whitespace is kept;
                // only the emptiness check below trims it.
                final String message = messageInput.getText().toString();
                final String mobileNumber = mobileNumberInput.getText().toString().trim();
                // The number checks run in order: empty gets one error and fewer than 7 characters
                // gets another. For example, "12345" (5) is rejected and "5551234" (7) passes.
                // Only length is tested here.
                if (mobileNumber.length() == 0) {
                    mobileNumberInput.setError("Please Enter Mobile Number.");
                    return;
                } else if (mobileNumber.length() < 7) {
                    mobileNumberInput.setError("Please Enter Valid Mobile Number.");
                    return;
                }
                if (message.trim().length() == 0) {
                    messageInput.setError("Please Enter Message.");
                    return;
                }
                // The country code and number are joined with no separator or plus sign, so code
                // "1" and "5551234" give "15551234", which becomes the phone parameter.
                final String fullNumber = countryCodePicker.getSelectedCountryCode() + mobileNumber;

                PackageManager pm = getPackageManager();
                // One intent object is shared by whichever branch runs; its package and data are
                // set just before launch.
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                // With both packages installed the user picks one in a dialog. Each choice builds
                // the same URL and differs only in the package the intent is pinned to.
                if (StatusUtils.isPackageInstalled(DirectChatActivity.this, "com.whatsapp") && StatusUtils.isPackageInstalled(DirectChatActivity.this, "com.whatsapp.w4b")) {
                    final Dialog dialog = new Dialog(DirectChatActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_select_apps);
                    dialog.setCancelable(true);
                    Window window = dialog.getWindow();
                    // The dialog is full width and as tall as its content, centered, with a
                    // transparent window background so the layout's own shape shows, and the
                    // activity behind is dimmed to 0.82.
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams windowParams = window.getAttributes();
                    windowParams.gravity = Gravity.CENTER;
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    window.setDimAmount(0.82f);
                    window.setAttributes(windowParams);
                    TextView tvWhatsappBiz = dialog.findViewById(R.id.tv_whtz_bizness);
                    TextView tvWhatsapp = dialog.findViewById(R.id.tv_whtz);
                    tvWhatsapp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // URLEncoder form-encodes the text in UTF-8, so "hi there" becomes
                                // "hi+there" and an & in the message cannot break the query;
                                // fullNumber goes in unencoded. The catch covers the checked
                                // encoding exception and any launch failure, which are only
                                // logged.
                                String url = "https://api.whatsapp.com/send?phone=" + fullNumber + "&text=" + URLEncoder.encode(message, "UTF-8");
                                sendIntent.setPackage("com.whatsapp");
                                sendIntent.setData(Uri.parse(url));
                                // Because the package is pinned, resolveActivity finds a handler
                                // only inside that package. If none is found nothing starts, yet
                                // the fields are still cleared and the dialog dismissed below.
                                if (sendIntent.resolveActivity(pm) != null) {
                                    startActivity(sendIntent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            messageInput.setText("");
                            mobileNumberInput.setText("");
                            dialog.dismiss();
                        }
                    });
                    tvWhatsappBiz.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                String url = "https://api.whatsapp.com/send?phone=" + fullNumber + "&text=" + URLEncoder.encode(message, "UTF-8");
                                sendIntent.setPackage("com.whatsapp.w4b");
                                sendIntent.setData(Uri.parse(url));
                                if (sendIntent.resolveActivity(pm) != null) {
                                    startActivity(sendIntent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            messageInput.setText("");
                            mobileNumberInput.setText("");
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                else if (StatusUtils.isPackageInstalled(DirectChatActivity.this, "com.whatsapp")) {
                    try {
                        String url = "https://api.whatsapp.com/send?phone=" + fullNumber + "&text=" + URLEncoder.encode(message, "UTF-8");
                        sendIntent.setPackage("com.whatsapp");
                        sendIntent.setData(Uri.parse(url));
                        if (sendIntent.resolveActivity(pm) != null) {
                            startActivity(sendIntent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    messageInput.setText("");
                    mobileNumberInput.setText("");

                }  else if (StatusUtils.isPackageInstalled(DirectChatActivity.this, "com.whatsapp.w4b")) {
                    try {
                        String url = "https://api.whatsapp.com/send?phone=" + fullNumber + "&text=" + URLEncoder.encode(message, "UTF-8");
                        sendIntent.setPackage("com.whatsapp.w4b");
                        sendIntent.setData(Uri.parse(url));
                        if (sendIntent.resolveActivity(pm) != null) {
                            startActivity(sendIntent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    messageInput.setText("");
                    mobileNumberInput.setText("");

                }
                else {
                    // Reached when neither package is reported installed; the input is left in
                    // place so the user can retry.
                    Toast.makeText(DirectChatActivity.this, "app not Installed " , Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
