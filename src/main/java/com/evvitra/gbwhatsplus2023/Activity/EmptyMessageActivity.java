/*
 * Sets up two buttons that both pass the same one-character constant to StatusUtils: one puts it
 * on the clipboard, the other sends it to a share sheet. The back icon finishes the screen through
 * onBackPressed.
 */
package com.evvitra.gbwhatsplus2023.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evvitra.gbwhatsplus2023.R;

import app.util.StatusUtils;

/**
 * Screen that copies or shares a message that shows as empty: a blank braille pattern, which a
 * chat does not trim away as it does spaces.
 */
public class EmptyMessageActivity extends AppCompatActivity {

    static final String EMPTY_MESSAGE = "\u2800";
    TextView copyText;
    TextView shareText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_message);
        copyText = findViewById(R.id.tv_copy);
        shareText = findViewById(R.id.tv_share);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Inside these lambdas, this is still the activity. Inside the anonymous listener above,
        // this is the listener, and onBackPressed there resolves to the enclosing activity.
        copyText.setOnClickListener(view -> StatusUtils.copyToClipboard(this, EMPTY_MESSAGE));
        shareText.setOnClickListener(view -> StatusUtils.shareText(this, EMPTY_MESSAGE));
    }
}
