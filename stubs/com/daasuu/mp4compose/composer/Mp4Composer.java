package com.daasuu.mp4compose.composer;

import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the Mp4Composer library (not served): a small replacement that hands the cutting
 * to mp4parser. start() writes the part [start, end] (ms) of the source MP4 to the destination on a
 * background thread, the start moved back to the key frame before it, and reports progress 0..1,
 * then completion, or failure (missing source, a range past the end), or cancel.
 */
public class Mp4Composer {
    public interface Listener {
        void onProgress(double progress);

        void onCurrentWrittenVideoTime(long timeUs);

        void onCanceled();

        void onCompleted();

        void onFailed(Exception e);
    }

    private final String src, dst;
    private long startMs, endMs;
    private Listener listener;
    private volatile boolean canceled;

    public Mp4Composer(String src, String dst) {
        this.src = src;
        this.dst = dst;
    }

    public Mp4Composer trim(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Mp4Composer start() {
        new Thread(this::run).start();
        return this;
    }

    public void cancel() {
        canceled = true;
    }

    /**
     * Cuts by copying whole samples without re-encoding; the library decodes and re-encodes the
     * video instead.
     */
    private void run() {
        File out = new File(dst);
        try (FileDataSourceImpl source = new FileDataSourceImpl(src)) {
            listener.onProgress(0);
            Movie movie = MovieCreator.build(source);
            double start = startMs / 1000.0, end = endMs / 1000.0;
            for (Track track : movie.getTracks()) {
                long[] sync = track.getSyncSamples();
                if (sync != null && sync.length > 0) start = Math.min(start, keyFrameTime(track, sync, start));
            }
            Movie part = new Movie();
            for (Track track : movie.getTracks()) {
                long[] durations = track.getSampleDurations();
                double scale = track.getTrackMetaData().getTimescale(), time = 0;
                int from = -1, to = 0;
                for (int i = 0; i < durations.length; time += durations[i++] / scale) {
                    if (from < 0 && time >= start - 1e-6) from = i;
                    if (time < end - 1e-6) to = i + 1;
                }
                if (from < 0 || to <= from) throw new IOException("Range " + startMs + "-" + endMs + " ms is past the end of the video");
                part.addTrack(new CroppedTrack(track, from, to));
            }
            // Cancel is only checked before and after writing here, so a write that has begun
            // always finishes; the library checks it while encoding.
            if (canceled) throw new InterruptedException();
            // Progress comes only as 0, 0.5 and 1 here, while the library reports it as frames are
            // encoded.
            listener.onProgress(0.5);
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                new DefaultMp4Builder().build(part).writeContainer(stream.getChannel());
            }
            if (canceled) throw new InterruptedException();
        } catch (InterruptedException e) {
            out.delete();
            listener.onCanceled();
            return;
        } catch (Exception e) {
            out.delete();
            listener.onFailed(e);
            return;
        }
        listener.onProgress(1);
        // Reported once, at the end, and with the requested length rather than the length actually
        // written.
        listener.onCurrentWrittenVideoTime((endMs - startMs) * 1000);
        listener.onCompleted();
    }

    /** Time (s) of the last key frame at or before the given time; the time itself when past the end. */
    private static double keyFrameTime(Track track, long[] sync, double at) {
        long[] durations = track.getSampleDurations();
        double scale = track.getTrackMetaData().getTimescale(), time = 0, key = 0;
        for (int i = 0, s = 0; i < durations.length && time <= at + 1e-6; time += durations[i++] / scale) {
            if (s < sync.length && sync[s] == i + 1) {
                key = time;
                s++;
            }
        }
        return time <= at + 1e-6 ? at : key;
    }
}
