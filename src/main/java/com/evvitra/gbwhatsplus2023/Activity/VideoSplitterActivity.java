/*
 * Plays a video whose path and duration in milliseconds arrive as intent extras, and lets the user
 * choose one of three ways to split it before opening SplitPreviewActivity. onCreate wires the
 * views, starts playback and calls videoCallBack. Its 10 ms ticker keeps the time labels and seek
 * bar in step with the player and counts down the auto-hide of the controls through
 * layoutAnimation. Play, pause, audio-focus changes and onPause all set the icons through
 * updatePlayPauseBtn. The start button reads splitMode to decide whether selectedSplitTime, the
 * custom seek bar or the range seek bar supplies the extras, and validates them first.
 */
package com.evvitra.gbwhatsplus2023.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import ads.ActionDispatcher;
import app.util.ScreenUtils;
import app.util.StatusUtils;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.evvitra.gbwhatsplus2023.GlobalMyApplication;
import com.evvitra.gbwhatsplus2023.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The activity registers itself as the audio focus listener. requestAudioFocus, onAudioFocusChange
 * and the release in onDestroy therefore all refer to this same instance.
 */
public class VideoSplitterActivity extends AppCompatActivity implements AudioManager.OnAudioFocusChangeListener {


    /**
     * videoDuration must hold a whole number of milliseconds as text, because onCreate and
     * videoCallBack pass it to Integer.parseInt and Float.parseFloat and would throw on a missing
     * or non-numeric extra.
     */
    String videoDuration, videoPath;
    AudioManager audioManager;
    Animation fadeInOut;
    LinearLayout controlsLayout,customSplitLayout, customSplitButton, singleSplitButton,whatSplitButton, singleSplitLayout, whatSplitLayout, clickLayout;
    CrystalRangeSeekbar singleRangeSeekbar;
    TextView splitTimeText, startTv, endTv, del30Tv, del20Tv, del10Tv, customTv, singleTab, customTab, whatTab;
    ImageView startIv, pauseIv, playIv;
    VideoView videoView;
    Handler handler;
    Runnable runnable;
    boolean isSeeking = false;
    /**
     * Once the controls have auto-hidden this stays at 0. Only the play and pause taps reset it,
     * so showing the controls by tapping the video area does not start a new countdown.
     */
    int hideCountdown = 300;
    SeekBar videoSeekBar,customSeekBar;
    /**
     * Set once in onCreate according to API level. The start button treats the folder's existence
     * as the signal to clear it before splitting again.
     */
    String folderPath;
    /**
     * Compared by exact string in the start button handler. It defaults to WhrazSplit, so the
     * fixed 10/20/30-second length applies until another tab is tapped.
     */
    String splitMode = "WhrazSplit";
    /**
     * Length in milliseconds, read only by the WhrazSplit branch of the start button. The default
     * of 10000 matches what tenBtnClick sets.
     */
    int selectedSplitTime = 10000;


    // Swallows clicks on the controls.
    private static void onControlsClick(View view) {

    }

    /**
     * Toggles the controls: a fade-out when they are visible, otherwise a fade-in.
     */
    private void setLayoutClick(View view) {
        if (controlsLayout.getVisibility() == View.VISIBLE) {
            layoutAnimation(false);

        } else {
            layoutAnimation(true);
        }

    }

    /**
     * Picks a fixed 10-second length. The chosen label gets the filled background and white text,
     * and the other two go back to the outline style, so exactly one of the three looks selected.
     */
    private void tenBtnClick(View view) {
        selectedSplitTime = 10000;
        del10Tv.setBackground(ContextCompat
                .getDrawable(this, R.drawable.bg_selected));
        del10Tv.setTextColor(ContextCompat.getColor(this, R.color.white));

        del20Tv.setBackground(ContextCompat
                .getDrawable(this, R.drawable.bg_stroke));
        del20Tv.setTextColor(ContextCompat.getColor(this, R.color.black));

        del30Tv.setBackground(ContextCompat
                .getDrawable(this, R.drawable.bg_stroke));
        del30Tv.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    /**
     * Same pattern as tenBtnClick, for 20000 ms.
     */
    private void twentyBtnClick(View view) {
        selectedSplitTime = 20000;
        del20Tv.setBackground(ContextCompat
                .getDrawable(this, R.drawable.bg_selected));
        del20Tv.setTextColor(ContextCompat.getColor(this, R.color.white));

        del10Tv.setBackground(ContextCompat
                .getDrawable(this, R.drawable.bg_stroke));
        del10Tv.setTextColor(ContextCompat.getColor(this, R.color.black));

        del30Tv.setBackground(ContextCompat
                .getDrawable(this, R.drawable.bg_stroke));
        del30Tv.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    /**
     * Same pattern as tenBtnClick, for 30000 ms.
     */
    private void thirtyBtnClick(View view) {
        selectedSplitTime = 30000;
        del30Tv.setBackground(ContextCompat
                .getDrawable(this, R.drawable.bg_selected));
        del30Tv.setTextColor(ContextCompat.getColor(this, R.color.white));

        del10Tv.setBackground(ContextCompat
                .getDrawable(this, R.drawable.bg_stroke));
        del10Tv.setTextColor(ContextCompat.getColor(this, R.color.black));

        del20Tv.setBackground(ContextCompat
                .getDrawable(this, R.drawable.bg_stroke));
        del20Tv.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    /**
     * Seeds the labels and seek bar from the intent duration, then starts the ticker and the seek
     * listener. onCreate calls it after setting the video path.
     */
    private void videoCallBack() {

        startTv.setText(StatusUtils.formatDuration(0));
        // The duration in milliseconds is divided down to whole seconds. For example, "65000"
        // gives formatDuration(65), and a remainder under one second is dropped.
        endTv.setText(StatusUtils.formatDuration(Integer.parseInt(videoDuration) / 1000));
        videoSeekBar.setMax(Integer.parseInt(videoDuration));
        videoSeekBar.setProgress(0);
        // Removes any earlier ticker so that only one runnable reposts itself. Without this,
        // calling the method twice would double the countdown speed.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }

        handler = new Handler();
        runnable = new Runnable() {
            public void run() {

                // While the user drags the video seek bar, isSeeking is true and the ticker neither
                // moves the bar nor counts down. This keeps the thumb from jumping back under the
                // finger.
                if (!isSeeking) {
                    // VideoView reports -1 until the player is prepared, so the labels keep the
                    // intent's duration until real values are available.
                    if (videoView.getDuration() > 1) {
                        startTv.setText(StatusUtils.formatDuration(videoView.getCurrentPosition() / 1000));
                        endTv.setText(StatusUtils.formatDuration(videoView.getDuration() / 1000));
                        videoSeekBar.setMax(videoView.getDuration());
                        videoSeekBar.setProgress(videoView.getCurrentPosition());
                    }
                    // Hide the controls once the countdown runs out.
                    if (hideCountdown > 0) {
                        hideCountdown = hideCountdown - 1;
                        if (hideCountdown == 0) {
                            if (controlsLayout.getVisibility() == View.VISIBLE) {
                                layoutAnimation(false);
                            }
                        }
                    }
                }
                // The runnable reposts itself every 10 ms until onDestroy removes it. Each
                // tick is one step of the countdown in hideCountdown, so 300 hides the controls after
                // about 300 × 10 ms = 3 seconds.
                handler.postDelayed(this, 10);


            }
        };

        handler.postDelayed(runnable, 10);

        videoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // isSeeking mirrors fromUser, so only touch-driven changes pause the ticker. Changes
                // made by the ticker itself leave isSeeking false.
                isSeeking = fromUser;
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The video seeks only when the finger lifts, so dragging moves the thumb without
            // repeated seeks. Clearing isSeeking lets the ticker drive the bar again.
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeeking = false;
                videoView.seekTo(seekBar.getProgress());
            }
        });


    }


    @Override
    protected void onPause() {
        super.onPause();
        // The player may not be ready yet, so any failure here is only logged.
        try {
            updatePlayPauseBtn(false);
            videoView.pause();

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Leaves the controls showing so the play icon is visible when the screen returns.
            controlsLayout.setVisibility(View.VISIBLE);

        } catch (Exception e) {
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ticker stops and the audio focus is given back when the screen goes.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        // audioManager is assigned in onCreate, so this relies on onCreate having reached that
        // point.
        audioManager.abandonAudioFocus(this);
    }

    public void requestAudioFocus() {
        try {
            // Called before every play or pause tap. Any later change in focus arrives in
            // onAudioFocusChange.
            this.audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fades the controls in or out. The icons are set to match the current playback state both
     * before and after the animation.
     */
    public void layoutAnimation(final boolean isShow) {
        if (isShow) {
            fadeInOut = AnimationUtils.loadAnimation(this, R.anim.fade_in_player_btn);
        } else {
            fadeInOut = AnimationUtils.loadAnimation(this, R.anim.fade_out_player_btn);
        }
        if (!this.videoView.isPlaying()) {
            this.pauseIv.setVisibility(View.GONE);
            this.playIv.setVisibility(View.VISIBLE);
        } else {
            this.pauseIv.setVisibility(View.VISIBLE);
            this.playIv.setVisibility(View.GONE);
        }
        // The layout is made visible even for a fade-out, because an animation on a GONE view
        // would not be drawn.
        this.controlsLayout.setVisibility(View.VISIBLE);
        this.fadeInOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                // Disabling these views during the fade stops a tap from starting a second,
                // overlapping animation. onAnimationEnd enables them again.
                VideoSplitterActivity.this.controlsLayout.setEnabled(false);
                VideoSplitterActivity.this.videoView.setEnabled(false);
                VideoSplitterActivity.this.clickLayout.setEnabled(false);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                if (isShow) {
                    if (!VideoSplitterActivity.this.videoView.isPlaying()) {
                        VideoSplitterActivity.this.pauseIv.setVisibility(View.GONE);
                        VideoSplitterActivity.this.playIv.setVisibility(View.VISIBLE);
                    } else {
                        VideoSplitterActivity.this.pauseIv.setVisibility(View.VISIBLE);
                        VideoSplitterActivity.this.playIv.setVisibility(View.GONE);
                    }
                    VideoSplitterActivity.this.controlsLayout.setVisibility(View.VISIBLE);
                } else {
                    // Only the fade-out ends with the controls removed. A fade-in leaves them
                    // visible.
                    VideoSplitterActivity.this.controlsLayout.setVisibility(View.GONE);
                }
                VideoSplitterActivity.this.controlsLayout.setEnabled(true);
                VideoSplitterActivity.this.videoView.setEnabled(true);
                VideoSplitterActivity.this.clickLayout.setEnabled(true);
            }
        });
        this.controlsLayout.startAnimation(this.fadeInOut);
    }

    /**
     * true means the video is playing, so the pause icon is shown. false shows the play icon.
     */
    public void updatePlayPauseBtn(boolean isPlay) {
        if (isPlay) {
            this.playIv.setVisibility(View.GONE);
            this.pauseIv.setVisibility(View.VISIBLE);
            return;
        }
        this.playIv.setVisibility(View.VISIBLE);
        this.pauseIv.setVisibility(View.GONE);
    }

    /**
     * Every focus change, whatever its kind, pauses playback and shows the play icon.
     */
    public void onAudioFocusChange(int focusChange) {
        try {
            if (this.videoView != null) {
                this.videoView.pause();
                updatePlayPauseBtn(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_splitter);

        // Below API 30 the folder sits under the external storage root. From API 30 on it sits
        // under the app's internal files directory.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            folderPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "VideoSplitter5/videos";
        } else {
            folderPath = getFilesDir().toString() + File.separator + "VideoSplitter5/videos";
        }

        singleSplitButton = findViewById(R.id.ll_single_split_click);
        customSplitButton = findViewById(R.id.ll_custom_split_click);
        controlsLayout = findViewById(R.id.ll_buttons);
        whatSplitButton = findViewById(R.id.ll_whtaz_split);
        del30Tv = findViewById(R.id.tv_30_sec);
        del20Tv = findViewById(R.id.tv_20_sec);
        del10Tv = findViewById(R.id.tv_10_sec);
        whatSplitLayout = findViewById(R.id.ll_wahtz_split);
        customSplitLayout = findViewById(R.id.ll_custom_split);
        customSeekBar = findViewById(R.id.sb_custom_split);
        customTv = findViewById(R.id.tv_custom);
        singleRangeSeekbar = findViewById(R.id.crs_single_split);
        splitTimeText = findViewById(R.id.tv_split_time);
        singleSplitLayout = findViewById(R.id.ll_single_split);
        videoSeekBar = findViewById(R.id.sb_video);
        startTv = findViewById(R.id.tv_start);
        endTv = findViewById(R.id.tv_end);
        startIv = findViewById(R.id.iv_start_split);
        pauseIv = findViewById(R.id.iv_pause);
        singleTab = findViewById(R.id.tv1);
        customTab = findViewById(R.id.tv2);
        whatTab = findViewById(R.id.tv3);

        ImageView nativePred1 = findViewById(R.id.nativePred1);
        // The image opens a custom tab with the URL from the app details, but only when ads are
        // not disabled, the URL is neither null nor empty, and a network is available. Otherwise
        // it is removed from the layout.
        if (!GlobalMyApplication.getInstance().isAdDisabled() &&
                GlobalMyApplication.getInstance().getAppDetails().getQurekaurl() != null &&
                !TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getQurekaurl()) &&
                ScreenUtils.isNetworkAvailable(this)) {
             nativePred1.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                       GlobalMyApplication.openCustomTab(VideoSplitterActivity.this,GlobalMyApplication.getInstance().getAppDetails().getQurekaurl());
                 }
             });
        } else {
            nativePred1.setVisibility(View.GONE);
        }

        playIv = findViewById(R.id.iv_play);
        videoView = findViewById(R.id.vv_video_preview);
        clickLayout = findViewById(R.id.ll_click);
        // Both extras are read before videoCallBack and the seek bar setup below, which parse
        // videoDuration.
        videoDuration = getIntent().getStringExtra("videoDuration");
        videoPath = getIntent().getStringExtra("videoPath");
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        StatusUtils.setVideoLayout(this,videoPath, videoView);
        videoView.setVideoPath(videoPath);
        // Playback starts before the player is prepared, so the icon is set to playing right away.
        videoView.start();
        updatePlayPauseBtn(true);
        videoCallBack();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                try {
                    VideoSplitterActivity.this.layoutAnimation(true);
                    // Once prepared, the player shows the controls and seeks to 10 ms.
                    videoView.seekTo(10);
                } catch (Exception e) {

                }

            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                // When the video reaches its end, only the icon switches back to play. The
                // position is not reset.
                updatePlayPauseBtn(false);
            }
        });

        clickLayout.setOnClickListener(view -> setLayoutClick(view));

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
               
            }
        });

        // Each tab listener sets splitMode, shows its own panel, hides the other two, and
        // highlights its button with the fixed colour.
        singleSplitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                splitMode = "SingleSplit";
                singleSplitLayout.setVisibility(View.VISIBLE);
                whatSplitLayout.setVisibility(View.GONE);
                customSplitLayout.setVisibility(View.GONE);
                singleSplitButton.setBackgroundColor(Color.parseColor("#05685E"));
                customSplitButton.setBackgroundColor(Color.TRANSPARENT);
                 whatSplitButton.setBackgroundColor(Color.TRANSPARENT);
                  whatTab.setTextColor(ContextCompat.getColor(VideoSplitterActivity.this,R.color.white));
                  customTab.setTextColor(ContextCompat.getColor(VideoSplitterActivity.this,R.color.black));
                  singleTab.setTextColor(ContextCompat.getColor(VideoSplitterActivity.this,R.color.black));

            }
        });
        customSplitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                splitMode = "CustomSplit";
                singleSplitLayout.setVisibility(View.GONE);
                whatSplitLayout.setVisibility(View.GONE);
                customSplitLayout.setVisibility(View.VISIBLE);
                customTab.setTextColor(ContextCompat.getColor(VideoSplitterActivity.this,R.color.white));
                singleTab.setTextColor(ContextCompat.getColor(VideoSplitterActivity.this,R.color.black));
                whatTab.setTextColor(ContextCompat.getColor(VideoSplitterActivity.this,R.color.black));

                customSplitButton.setBackgroundColor(Color.parseColor("#05685E"));
                singleSplitButton.setBackgroundColor(Color.TRANSPARENT);
                whatSplitButton.setBackgroundColor(Color.TRANSPARENT);
            }
        });
        whatSplitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                splitMode = "WhrazSplit";
                singleSplitLayout.setVisibility(View.GONE);
                whatSplitLayout.setVisibility(View.VISIBLE);
                customSplitLayout.setVisibility(View.GONE);
                singleTab.setTextColor(ContextCompat.getColor(VideoSplitterActivity.this,R.color.white));
                customTab.setTextColor(ContextCompat.getColor(VideoSplitterActivity.this,R.color.black));
                whatTab.setTextColor(ContextCompat.getColor(VideoSplitterActivity.this,R.color.black));
                whatSplitButton.setBackgroundColor(Color.parseColor("#05685E"));
                singleSplitButton.setBackgroundColor(Color.TRANSPARENT);
                customSplitButton.setBackgroundColor(Color.TRANSPARENT);

            }
        });

        del10Tv.setOnClickListener(view -> tenBtnClick(view));
        del20Tv.setOnClickListener(view -> twentyBtnClick(view));
        del30Tv.setOnClickListener(view -> thirtyBtnClick(view));

        pauseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting hideCountdown restarts the auto-hide countdown, so the controls stay up for about
                // another 3 seconds after a tap.
                hideCountdown = 300;
                requestAudioFocus();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        videoView.pause();
                        updatePlayPauseBtn(false);
                    }
                }, 100);
            }
        });

        playIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset of hideCountdown and focus request as the pause button. Playback
                // starts after the same 100 ms delay.
                hideCountdown = 300;
                requestAudioFocus();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        VideoSplitterActivity.this.videoView.start();
                        updatePlayPauseBtn(true);
                    }
                }, 100);

            }
        });
        controlsLayout.setOnClickListener(view -> onControlsClick(view));
        // The custom length ranges from 0 to the full duration in milliseconds. It starts at
        // 10000, so the label first reads formatDuration(10).
        customSeekBar.setMax(Integer.parseInt(videoDuration));
        customSeekBar.setProgress(10000);
        customTv.setText("Split into " + StatusUtils.formatDuration(customSeekBar.getProgress()/1000) + " Second");

        customSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows every change in progress, whether from the user or from code,
                // in whole seconds.
                customTv.setText("Split into " + StatusUtils.formatDuration(seekBar.getProgress()/1000) + " Second");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // The range seek bar also works in milliseconds. Its right thumb starts at 10000, giving
        // an initial range of 0 to 10000.
        singleRangeSeekbar.setMaxValue(Float.parseFloat(videoDuration));
        singleRangeSeekbar.setMaxStartValue(10000);

        singleRangeSeekbar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                // Both thumbs are shown in whole seconds. For example, 12000 and 47000 become
                // formatDuration(12) and formatDuration(47).
                splitTimeText.setText("Start Time "+ StatusUtils.formatDuration(Integer.parseInt(String.valueOf(minValue))/1000) + "\nEnd Time " +StatusUtils.formatDuration(Integer.parseInt(String.valueOf(maxValue))/1000));
            }
        });

        startIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback pauses before splitting, whichever branch follows.
                videoView.pause();
                updatePlayPauseBtn(false);
                File file = new File(folderPath);
                if(!file.exists())
                {
                    file.mkdirs();
                    // StatusUtils.videoList is replaced with an empty list on every attempt that
                    // reaches this branch.
                    StatusUtils.videoList = new ArrayList<>();
                    int startTime, endTime, selectedTime;
                    Intent intent = new Intent(VideoSplitterActivity.this,SplitPreviewActivity.class);
                    intent.putExtra("videoPath", videoPath);
                    intent.putExtra("videoDuration", videoDuration);
                    intent.putExtra("splitMode", splitMode);


                    if(splitMode.equals("SingleSplit"))
                    {
                        // For example, thumbs at 5000 and 8000 give 3000, which is rejected as
                        // under 4000. A range covering the whole video is rejected as well.
                        long rangeLength = singleRangeSeekbar.getSelectedMaxValue().longValue() - singleRangeSeekbar.getSelectedMinValue().longValue();

                        if (rangeLength < 4000 || rangeLength == Integer.parseInt(videoDuration)) {
                            Toast.makeText(VideoSplitterActivity.this, "Please select start & and point of video.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        startTime = Integer.parseInt(String.valueOf(singleRangeSeekbar.getSelectedMinValue()));
                        endTime = Integer.parseInt(String.valueOf(singleRangeSeekbar.getSelectedMaxValue()));

                        intent.putExtra("startTime", startTime);
                        intent.putExtra("endTime", endTime);
                    }
                    else if(splitMode.equals("CustomSplit"))
                    {
                        // Progress below 5999 ms is refused, so 5999 is the shortest length
                        // accepted.
                        if (customSeekBar.getProgress()==0 || customSeekBar.getProgress()<5999)
                        {
                            Toast.makeText(VideoSplitterActivity.this, "Selected Time Must be grater than 5 sec.",Toast.LENGTH_SHORT).show();
                            return;

                        }
                        selectedTime = customSeekBar.getProgress();
                        intent.putExtra("selectedTime",selectedTime);

                    }
                    else if(splitMode.equals("WhrazSplit"))
                    {
                        selectedTime = selectedSplitTime;
                        intent.putExtra("selectedTime",selectedTime);
                        // The video must be longer than the chosen length. A 25-second video with
                        // 30 seconds selected is refused, and one exactly 30 seconds long is
                        // refused too.
                        if (videoView.getDuration()<=selectedSplitTime)
                        {
                            Toast.makeText(VideoSplitterActivity.this, "Selected Time Must be grater than ."+ selectedTime/1000 + " Sec.",Toast.LENGTH_SHORT).show();
                            return;
                        }

                    }
                    // The preview activity is started only from the callback passed to dispatch,
                    // not directly.
                    ActionDispatcher.getInstance().dispatch(VideoSplitterActivity.this, token -> {
                        startActivity(intent);
                    });
                    // The folder made above remains even when validation returns early, so the
                    // next tap takes the delete-and-retry path below.
                    return;
                }
                // Clear the old output folder, then retry.
                StatusUtils.deleteFile(file);
                // performClick runs this handler again. The folder is now gone, so that run takes
                // the first branch.
                startIv.performClick();

            }
        });

    }
}
