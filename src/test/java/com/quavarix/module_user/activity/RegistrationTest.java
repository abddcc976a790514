package com.quavarix.module_user.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.remote.model.Product;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    @Test
    public void aNewGoogleUserGivesGenderAgeAndPhotoThenReachesMain() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        AppHost.settle();
        AppHost.tap(signIn.binding.btnGoogle);
        Intent google = shadowOf(signIn).getNextStartedActivityForResult().intent;
        shadowOf(signIn).receiveResult(google, Activity.RESULT_OK, google);

        RegisterStep1Activity step1 = (RegisterStep1Activity) AppHost.open(AppHost.nextStarted());
        step1.binding.genderGroup.check(R.id.rb_gender_female);
        AppHost.tap(step1.binding.continueButton);
        Intent toStep2 = AppHost.nextStarted();
        Product registering = (Product) toStep2.getSerializableExtra("loginResponse");
        assertEquals("2", registering.getOwner().getIntro());
        assertEquals(25, registering.getOwner().getScore());

        RegisterStep2Activity step2 = (RegisterStep2Activity) AppHost.open(toStep2);
        assertEquals(step2.getString(R.string.user_register_step_2_desc_param, registering.getOwner().getPhone()), step2.binding.tvDesc.getText().toString());
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.tap(step2.binding.ivPhoto);
        Intent gallery = shadowOf(step2).getNextStartedActivityForResult().intent;
        LocalMedia photo = new LocalMedia();
        photo.setPath(photo(step2).getPath());
        shadowOf(step2).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(photo))));
        AppHost.tap(step2.binding.btnContinue);

        assertEquals(true, step2.loginResponse.getOwner().getAvatar().endsWith(".png"));
    }

    private static File photo(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
