/*
 * Plays a video whose file path and length in milliseconds come from the launching intent, under
 * an overlay of play, pause, share and seek controls. onCreate starts playback and a handler loop
 * that runs about every 10 ms, copying the player's position into the seek bar and time labels and
 * counting hideCountdown down to fade the controls out. Dragging the seek bar sets seeking, which
 * pauses those updates until release seeks the player. Play and pause request audio focus and act
 * 100 ms later, while any focus change, sharing or leaving the screen pauses playback.
 */
package com.evvitra.gbwhatsplus2023.Activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.evvitra.gbwhatsplus2023.GlobalMyApplication;
import com.evvitra.gbwhatsplus2023.R;

import app.util.ScreenUtils;
import app.util.StatusUtils;

public class VideoPreviewActivity extends AppCompatActivity implements AudioManager.OnAudioFocusChangeListener {

    
    LinearLayout controlsLayout;
    ImageView playButton;
    ImageView pauseButton;
    TextView startTimeText;
     TextView endTimeText;
    SeekBar seekBar;
    ImageView shareButton;

    /**
     * Time of the last accepted share tap, used by shareVideo to drop repeated taps.
     */
    private long lastShareTime = 0;
    Runnable progressRunnable;

    Animation controlsAnimation;
    AudioManager audioManager;
    Handler progressHandler;
    /**
     * True while the user drags the seek bar; the progress loop skips its updates while it is set.
     */
    boolean seeking;

    String videoPath;
    String videoDuration;
    VideoView videoView;
    LinearLayout clickLayout;
    /**
     * Progress-loop ticks left before the controls fade out; at one tick per 10 ms post, 300 ticks
     * is about three seconds or a little more. Play and pause taps reset it to 300, but
     * toggleControls doesn't, so once it reaches 0 the controls stay up after a tap until a play
     * or pause tap.
     */
    int hideCountdown = 300;


    /**
     * A controls layout that is INVISIBLE rather than GONE counts as hidden here and gets shown.
     */
    private void toggleControls(View view) {
        if (this.controlsLayout.getVisibility() == View.VISIBLE) {
            setControlsVisible(false);
        } else {
            setControlsVisible(true);
        }
    }

    /**
     * Registers this activity as the focus listener, so onAudioFocusChange hears every later
     * change of focus.
     */
    public void requestAudioFocus() {
        try {
            this.audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the self-reposting progress loop after the screen starts closing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            if (this.progressHandler != null) {
                this.progressHandler.removeCallbacks(this.progressRunnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Taps closer than 1300 ms to the last accepted one are ignored: with taps at 5000, 6000 and
     * 6300 ms, the 6000 tap is dropped (1000 < 1300) and 6300 is accepted (exactly 1300). Playback
     * is paused before sharing, and any exception during sharing is swallowed.
     */
    private void shareVideo(final View view) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastShareTime < 1300) {
            return;
        }
        lastShareTime = currentTimeMillis;
        try {
            this.videoView.pause();
            setPlaybackState(false);
            StatusUtils.shareMedia(this, this.videoPath);

        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        this.controlsLayout = findViewById(R.id.ll_buttons);
        this.seekBar = findViewById(R.id.sb_video);
        this.endTimeText = findViewById(R.id.tv_end);
        this.startTimeText = findViewById(R.id.tv_start);
        this.pauseButton = findViewById(R.id.iv_pause);
        this.playButton = findViewById(R.id.iv_play);
        this.shareButton = findViewById(R.id.iv_share);
        this.videoView = findViewById(R.id.vv_video_preview);
        this.clickLayout = findViewById(R.id.ll_click);
        // Must hold a whole number of milliseconds, because setupProgressUpdates parses it with
        // Integer.parseInt; a missing or non-numeric extra throws NumberFormatException during
        // onCreate.
        this.videoDuration = getIntent().getStringExtra("videoDuration");
        videoPath = getIntent().getStringExtra("videoPath");
        StatusUtils.setVideoLayout(this, videoPath, videoView);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        ImageView ads = findViewById(R.id.nativePred1);
        // The ad image stays clickable only when ads aren't disabled, the admob3appopen value is
        // non-empty and a network is available; otherwise it is hidden. TextUtils.isEmpty also
        // returns true for null.
        if (!GlobalMyApplication.getInstance().isAdDisabled() && GlobalMyApplication.getInstance().getAppDetails().getAdmob3appopen() != null && !TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob3appopen()) && ScreenUtils.isNetworkAvailable(this)) {
            ads.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalMyApplication.openCustomTab(VideoPreviewActivity.this, GlobalMyApplication.getInstance().getAppDetails().getAdmob3appopen());
                }
            });
        } else {
            ads.setVisibility(View.GONE);
        }

        // VideoView defers start until the file is prepared, so setPlaybackState(true) shows the
        // pause icon before playback actually begins.
        this.videoView.setVideoPath(videoPath);
        this.videoView.start();
        setPlaybackState(true);
        setupProgressUpdates();
        this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                setPlaybackState(false);
            }
        });
        this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                try {
                    // Once prepared, the player jumps to the 10 ms position.
                    VideoPreviewActivity.this.videoView.seekTo(10);
                } catch (Exception e) {
                }
            }
        });
        this.clickLayout.setOnClickListener(this::toggleControls);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoPreviewActivity.this.onBackPressed();
            }
        });
        this.pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting the countdown keeps the controls up for another 300 ticks after the
                // tap; the pause itself runs 100 ms later on a new main-thread Handler.
                VideoPreviewActivity.this.hideCountdown = 300;
                VideoPreviewActivity.this.requestAudioFocus();
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        VideoPreviewActivity.this.videoView.pause();
                        VideoPreviewActivity.this.setPlaybackState(false);
                    }
                }, 100);
            }
        });
        this.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoPreviewActivity.this.hideCountdown = 300;
                VideoPreviewActivity.this.requestAudioFocus();
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        VideoPreviewActivity.this.videoView.start();
                        VideoPreviewActivity.this.setPlaybackState(true);
                    }
                }, 100);
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                VideoPreviewActivity.this.shareVideo(view);
            }
        });
        // Without this listener, taps on the controls bar would reach the views below it.
        this.controlsLayout.setOnClickListener(VideoPreviewActivity::consumeClick);
    }

    /**
     * The layout is made VISIBLE before either fade, so a fade-out has something to animate; its
     * final visibility is set only in onAnimationEnd.
     */
    public void setControlsVisible(final boolean isShow) {
        if (isShow) {
            this.controlsAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_player_btn);
        } else {
            this.controlsAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out_player_btn);
        }
        // Which of play or pause is shown follows videoView.isPlaying, and is checked again at the
        // end of the fade because the state can change while it runs.
        if (!this.videoView.isPlaying()) {
            this.pauseButton.setVisibility(View.GONE);
            this.playButton.setVisibility(View.VISIBLE);
        } else {
            this.pauseButton.setVisibility(View.VISIBLE);
            this.playButton.setVisibility(View.GONE);
        }
        this.controlsLayout.setVisibility(View.VISIBLE);
        this.controlsAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationRepeat(Animation animation) {
            }

            // Re-enabling all three views here ends the lock set in onAnimationStart.
            public void onAnimationEnd(Animation animation) {
                if (isShow) {
                    if (!VideoPreviewActivity.this.videoView.isPlaying()) {
                        VideoPreviewActivity.this.pauseButton.setVisibility(View.GONE);
                        VideoPreviewActivity.this.playButton.setVisibility(View.VISIBLE);
                    } else {
                        VideoPreviewActivity.this.pauseButton.setVisibility(View.VISIBLE);
                        VideoPreviewActivity.this.playButton.setVisibility(View.GONE);
                    }
                    VideoPreviewActivity.this.controlsLayout.setVisibility(View.VISIBLE);
                } else {
                    VideoPreviewActivity.this.controlsLayout.setVisibility(View.GONE);
                }
                VideoPreviewActivity.this.controlsLayout.setEnabled(true);
                VideoPreviewActivity.this.videoView.setEnabled(true);
                VideoPreviewActivity.this.clickLayout.setEnabled(true);
            }

            // Disabled views don't deliver clicks, so taps during the fade can't start another
            // toggle.
            public void onAnimationStart(Animation animation) {
                VideoPreviewActivity.this.controlsLayout.setEnabled(false);
                VideoPreviewActivity.this.videoView.setEnabled(false);
                VideoPreviewActivity.this.clickLayout.setEnabled(false);
            }
        });
        this.controlsLayout.startAnimation(this.controlsAnimation);
    }

    /**
     * Only swaps the play and pause icons; it never starts or pauses the player.
     */
    public void setPlaybackState(boolean isPlaying) {
        if (isPlaying) {
            this.playButton.setVisibility(View.GONE);
            this.pauseButton.setVisibility(View.VISIBLE);
        } else {
            this.playButton.setVisibility(View.VISIBLE);
            this.pauseButton.setVisibility(View.GONE);
        }
    }


    /**
     * Labels and seek bar start from the intent's duration: "65000" gives an end label for 65
     * seconds and a seek bar max of 65000. Once the player reports a duration over 1, the loop
     * replaces these with the player's own values. The previous runnable is removed before a new
     * Handler is made, so only one loop runs.
     */
    private void setupProgressUpdates() {
        this.startTimeText.setText(StatusUtils.formatDuration(0));
        this.endTimeText.setText(StatusUtils.formatDuration(Integer.parseInt(this.videoDuration) / 1000));
        this.seekBar.setMax(Integer.parseInt(this.videoDuration));
        this.seekBar.setProgress(0);
        if (this.progressHandler != null) {
            this.progressHandler.removeCallbacks(this.progressRunnable);
        }
        this.progressHandler = new Handler();
        this.progressRunnable = new Runnable() {
            public void run() {
                // While the user drags, the loop leaves the seek bar alone so the thumb isn't
                // pulled back to the playing position.
                if (!VideoPreviewActivity.this.seeking) {
                    if (VideoPreviewActivity.this.videoView.getDuration() > 1) {
                        VideoPreviewActivity.this.startTimeText.setText(StatusUtils.formatDuration(VideoPreviewActivity.this.videoView.getCurrentPosition() / 1000));
                        VideoPreviewActivity.this.endTimeText.setText(StatusUtils.formatDuration(VideoPreviewActivity.this.videoView.getDuration() / 1000));
                        VideoPreviewActivity.this.seekBar.setMax(VideoPreviewActivity.this.videoView.getDuration());
                        VideoPreviewActivity.this.seekBar.setProgress(VideoPreviewActivity.this.videoView.getCurrentPosition());
                    }
                    // Counts down only while above 0, so the hide fires once, on the tick that
                    // reaches 0, and only if the controls are VISIBLE.
                    if (VideoPreviewActivity.this.hideCountdown > 0) {
                        VideoPreviewActivity.this.hideCountdown = VideoPreviewActivity.this.hideCountdown - 1;
                        if (VideoPreviewActivity.this.hideCountdown == 0 && VideoPreviewActivity.this.controlsLayout.getVisibility() == View.VISIBLE) {
                            VideoPreviewActivity.this.setControlsVisible(false);
                        }
                    }
                }
                // The loop reposts itself every 10 ms even while seeking. It stops only when
                // removeCallbacks runs in onBackPressed, setupProgressUpdates or onDestroy.
                VideoPreviewActivity.this.progressHandler.postDelayed(this, 10);
            }
        };
        this.progressHandler.postDelayed(this.progressRunnable, 10);
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Progress set by the loop reports fromUser false, so only a drag sets seeking to
            // true.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                VideoPreviewActivity.this.seeking = fromUser;
            }

            // The player seeks once, on release; the seek bar max is the duration in ms, so its
            // progress maps straight to a position in ms.
            public void onStopTrackingTouch(SeekBar seekBar) {
                VideoPreviewActivity.this.seeking = false;
                VideoPreviewActivity.this.videoView.seekTo(seekBar.getProgress());
            }
        });
    }

    /**
     * Playback pauses and the controls are left showing, so a returning user sees the play icon.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            setPlaybackState(false);
            videoView.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            controlsLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // However the screen is left, the update loop stops and the audio focus is given back.
        if (this.progressHandler != null) {
            this.progressHandler.removeCallbacks(this.progressRunnable);
        }
        this.audioManager.abandonAudioFocus(this);
    }

    /**
     * Every focus change, including a gain, pauses playback and shows the play icon.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        try {
            if (videoView != null) {
                videoView.pause();
                setPlaybackState(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Swallows taps on the controls bar so they don't reach the views below.
    private static void consumeClick(View view) {
    }
}
