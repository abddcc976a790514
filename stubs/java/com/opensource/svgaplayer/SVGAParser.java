/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served), whose animation renderer can't be
 * rebuilt: the parser fetches the animation file from its URL on a worker thread and reports it, undecoded,
 * to ParseCompletion.onComplete on the main thread (onError when it can't be fetched or is empty).
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class SVGAParser {
    public SVGAParser(Context context) {
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            byte[] data = fetch(url);
            main.post(() -> {
                if (data == null || data.length == 0) {
                    callback.onError();
                } else {
                    callback.onComplete(new SVGAVideoEntity());
                }
            });
        }, "svga-parser").start();
    }

    private static byte[] fetch(URL url) {
        try (InputStream in = url.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Hands the audio files of an animation (none here). */
    public interface PlayCallback {
        void onPlay(List<File> files);
    }
}
