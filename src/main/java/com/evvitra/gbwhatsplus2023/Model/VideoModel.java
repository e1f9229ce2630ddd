/*
 * A plain mutable holder with one setter per field and no constructor, so each field is null until
 * it is set. Duration and resolution are kept as ready-made text, so sorting or arithmetic on them
 * needs parsing by the caller.
 */
package com.evvitra.gbwhatsplus2023.Model;

/**
 * One video of the device: its name, path, duration and resolution label, as the video screens list and share it.
 */
public class VideoModel {
    private String videoName;
    private String videoPath;
    private String videoDuration;
    private String resolution;

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }
}
