/*
 * Its only action starts MainActivity. It calls startActivity without finish, so this screen stays
 * on the back stack beneath MainActivity.
 */
package com.evvitra.gbwhatsplus2023.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evvitra.gbwhatsplus2023.R;

/**
 * Shown before MainActivity when the saved screen number is 1 or more: its start button opens
 * MainActivity.
 */
public class StartActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.tv_start).setOnClickListener(v -> startActivity(new Intent(this, MainActivity.class)));
    }
}
