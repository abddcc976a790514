/*
 * A single shared instance downloads a URL into a file on one background thread, so downloads run
 * one after another in the order they are asked for. Bytes go first to a ".part" file beside the
 * target and are renamed onto it only once the whole body has been read. Progress, success and
 * fallback are all posted to the main looper, so the listener never runs on the worker.
 */
package app.core.base.util;

import android.os.Handler;
import android.os.Looper;

import com.quavarix.module_base.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads the videos of strategy calls; results reach the listener on the main thread. */
public class VideoDownloader {
    private static final VideoDownloader INSTANCE = new VideoDownloader();
    private final OkHttpClient client = new OkHttpClient();
    /**
     * One worker thread, so a second download waits until the first has finished or failed.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static VideoDownloader getInstance() {
        return INSTANCE;
    }

    /** Into a new file of the app's cache; onFallback when it can't be had (then the url is played). */
    public void download(String url, DownloadListener listener) {
        File dir = new File(MyApplication.getContext().getCacheDir(), "call_video");
        // The name is the current time in milliseconds, an underscore and the absolute hash of the
        // URL, so two downloads of the same URL get different files.
        download(url, new File(dir, System.currentTimeMillis() + "_" + Math.abs(url.hashCode()) + ".mp4"), listener);
    }

    public void download(String url, File target, DownloadListener listener) {
        executor.execute(() -> {
            File part = new File(target.getPath() + ".part");
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body is turned into an IOException so that it ends
                // in the same fallback path as a network error.
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                // The result is ignored; if the folder can't be made, opening the stream throws
                // FileNotFoundException, which is an IOException and so leads to onFallback.
                target.getParentFile().mkdirs();
                // This is -1 when the server sends no length; progress is then never reported.
                long total = body.contentLength();
                long read = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        read += n;
                        if (total > 0) {
                            // Computed in long before the cast, e.g. 4096 of 16384 bytes gives 25;
                            // it is posted once per buffer, so the same percent can arrive several
                            // times.
                            int progress = (int) (read * 100 / total);
                            main.post(() -> listener.onProgress(progress));
                        }
                    }
                }
                // The rename runs after the streams are closed, so the target never holds a partly
                // written file.
                if (!part.renameTo(target)) {
                    throw new IOException("Cannot write " + target);
                }
                main.post(() -> listener.onDownloaded(target.getAbsolutePath()));
            } catch (IOException | IllegalArgumentException e) {
                part.delete();
                main.post(listener::onFallback);
            }
        });
    }

    /**
     * Every method runs on the main thread; onProgress values run from 0 to 100.
     */
    public interface DownloadListener {
        void onFallback();

        void onDownloaded(String localPath);

        void onProgress(int progress);
    }
}
