/*
 * Wires four controls. Back and previous both call onBackPressed, Skip passes this page and the
 * clicked view to HowToUse3.onNextClicked, and Next moves on to the second page. onCreate stores
 * the page in a static field before it wires anything.
 */
package com.evvitra.gbwhatsplus2023.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evvitra.gbwhatsplus2023.R;

/**
 * First tutorial page. Next opens HowToUse2 with the "imsettingup" extra passed on; Skip leaves
 * the tutorial as HowToUse3's Finish does. companion.getInstance() gives the live page so that
 * HowToUse3 can close it.
 */
public final class HowToUse1 extends AppCompatActivity {
    public static final Companion companion = new Companion();
    /**
     * Holds the most recently created page; it is null before the first onCreate.
     */
    private static HowToUse1 instance;

    public static final class Companion {
        public final HowToUse1 getInstance() {
            return instance;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use1);
        instance = this;
        findViewById(R.id.iv_back).setOnClickListener(it -> onBackPressed());
        findViewById(R.id.ll_previous).setOnClickListener(it -> onBackPressed());
        findViewById(R.id.tv_skip).setOnClickListener(it -> HowToUse3.onNextClicked(this, it));
        // getBooleanExtra defaults to false, so a launch without the extra passes false on to the
        // next page.
        findViewById(R.id.ll_next).setOnClickListener(it ->
                startActivity(new Intent(this, HowToUse2.class).putExtra("imsettingup", getIntent().getBooleanExtra("imsettingup", false))));
    }
}
