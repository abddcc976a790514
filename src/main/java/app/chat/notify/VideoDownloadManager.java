/*
 * While observeNotifications(true) holds, each received message with a CoverCallAttachment starts
 * a download of its video into StorageManager's video directory, saved under the attachment's
 * video name. The downloads map holds the videos in flight by that name. Each entry maps keys to
 * listeners added with addListener, so removeListener can drop one. When VideoDownloader reports
 * success or fallback, the entry leaves the map and each listener still in it hears onReady or
 * onFailed once.
 */
package app.chat.notify;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chat.attachment.CoverCallAttachment;
import app.chat.manager.StorageManager;
import app.core.base.util.VideoDownloader;

/**
 * Fetches the cover video of each cover call that arrives into the video folder (under its
 * videoName), and tells those waiting for it when it is ready or failed.
 */
public class VideoDownloadManager {
    private static final VideoDownloadManager INSTANCE = new VideoDownloadManager();
    /** The videos being fetched, each with its waiting listeners by key. */
    private final Map<String, Map<Object, DownloadListener2>> downloads = new HashMap<>();

    private final Observer<List<IMMessage>> observer = messages -> {
        for (IMMessage message : messages) {
            if (message.getAttachment() instanceof CoverCallAttachment) {
                CoverCallAttachment attachment = (CoverCallAttachment) message.getAttachment();
                preload(attachment.getVideoName(), attachment.getVideoUrl());
            }
        }
    };

    public static VideoDownloadManager getInstance() {
        return INSTANCE;
    }

    /** Starts or stops fetching the cover videos of arriving calls. */
    public void observeNotifications(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, register);
    }

    public boolean isDownloading(String videoName) {
        return downloads.containsKey(videoName);
    }

    /**
     * A listener is kept only while its video is in flight. For a video already on disk or never
     * started, the call does nothing and no callback ever comes.
     */
    public void addListener(String videoName, Object key, DownloadListener2 listener) {
        Map<Object, DownloadListener2> listeners = downloads.get(videoName);
        if (listeners != null) {
            listeners.put(key, listener);
        }
    }

    public void removeListener(String videoName, Object key) {
        Map<Object, DownloadListener2> listeners = downloads.get(videoName);
        if (listeners != null) {
            listeners.remove(key);
        }
    }

    private void preload(String videoName, String url) {
        File target = new File(StorageManager.getInstance().getVideoDir(), videoName);
        // A video already on disk or already in flight is not fetched again. Two cover calls with
        // the same videoName therefore share one download.
        if (target.exists() || isDownloading(videoName)) {
            return;
        }
        // The entry goes in before the download starts, so isDownloading reports true and
        // listeners added from now on are kept.
        downloads.put(videoName, new HashMap<>());
        VideoDownloader.getInstance().download(url, target, new VideoDownloader.DownloadListener() {
            @Override
            public void onFallback() {
                for (DownloadListener2 listener : done(videoName)) {
                    listener.onFailed();
                }
            }

            @Override
            public void onDownloaded(String localPath) {
                for (DownloadListener2 listener : done(videoName)) {
                    listener.onReady();
                }
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    private DownloadListener2[] done(String videoName) {
        // Removing the entry first lets the same name be fetched again after a failure, and it
        // drops later addListener calls. Copying to an array leaves the loop independent of the
        // map.
        Map<Object, DownloadListener2> listeners = downloads.remove(videoName);
        return listeners.values().toArray(new DownloadListener2[0]);
    }

    public interface DownloadListener2 {
        void onReady();

        void onFailed();
    }
}
