package com.quavarix.module_chat.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quavarix.module_base.MyApplication;

import java.io.File;

import app.chat.manager.StorageManager;
import app.chat.util.UserRepository;
import app.core.base.util.VideoDownloader;

/**
 * An incoming cover-video call: the strategy call screen with the host's recorded video playing,
 * muted, behind the ringing screen from the start.
 */
public class FakeVideoCoverPlayActivity extends FakeVideoActivity {

    /** Opens with the video already in the video folder, once the host's profile is known. */
    public static void startWithLocalFile(String account, String localPath, int durationSec, Intent intent, OnVideoReadyListener listener) {
        UserRepository.getInstance().loadProfile(account, MyApplication.getContext(), null, user -> {
            if (user != null) {
                putArgs(user, intent, localPath, durationSec, listener);
            }
        });
    }

    /** Fetches the video into the video folder under videoName first (or plays the url when that fails). */
    public static void startWithRemote(String account, String url, String videoName, int durationSec, Intent intent, OnVideoReadyListener listener) {
        UserRepository.getInstance().loadProfile(account, MyApplication.getContext(), null, user -> {
            if (user == null) {
                return;
            }
            File target = new File(StorageManager.getInstance().getVideoDir(), videoName);
            VideoDownloader.getInstance().download(url, target, new VideoDownloader.DownloadListener() {
                @Override
                public void onFallback() {
                    putArgs(user, intent, url, durationSec, listener);
                }

                @Override
                public void onDownloaded(String localPath) {
                    putArgs(user, intent, localPath, durationSec, listener);
                }

                @Override
                public void onProgress(int progress) {
                }
            });
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.videoPlayer.setMute(true);
        binding.videoPlayer.startPlayLogic();
    }
}
