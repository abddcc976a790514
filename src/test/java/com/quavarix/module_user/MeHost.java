package com.quavarix.module_user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavarix.module_user.activity.VipActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The user's side of the Me tab tests: the seed accounts, the VIP store they may be sent to, the photos they pick. */
public final class MeHost {
    public static final String USER = "10000001", USER_PASSWORD = "123456", VIP = "10000007", VIP_PASSWORD = "654321";
    /** The screen the VIP route ("/user/login/vip/activity") opens. */
    public static final String VIP_STORE = VipActivity.class.getName();

    private MeHost() {
    }

    /** Answers the photo picker that the screen opened with one picture (of three bytes). */
    public static void pickPicture(Activity screen) throws IOException {
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("picked", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
    }
}
