/*
 * Lets the user pick a new avatar from the gallery, preview it, and upload it when the update text
 * is tapped. At start the current user's image loads into the head view. Tapping the head checks
 * storage permission and opens a single-image picker with cropping configured. The picker's result
 * arrives in onActivityResult and is kept in avatarFile. uploadAvatar will not run until
 * avatarFile is set, and it closes the screen once the upload succeeds.
 */
package com.quavarix.module_user.activity;

import com.permission.core.helper.PermissionHelper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavarix.module_base.activity.BaseActivity;
import com.quavarix.module_user.databinding.UserActivityUpdateAvatarBinding;

import app.core.base.ui.toast.ToastUtils;
import app.core.common.callback.Callback;

import app.browser.ImageLoader;
import app.browser.UserManager;
import app.picture.PictureSelectionConfigurer;
import app.picture.PictureUiStyles;
import app.response.BasicResponse;
import app.remote.model.Tab;
import app.remote.model.UserProfile;
import app.core.user.UserR;
import app.api.service.ServiceApi;
import app.browser.ImageOptions;

import java.io.File;
import java.util.List;

import retrofit2.Response;

public class UpdateAvatarActivity extends BaseActivity<UserActivityUpdateAvatarBinding> {
    /**
     * Null until an image is chosen; each later pick replaces it.
     */
    public File avatarFile;

    @Override
    public UserActivityUpdateAvatarBinding createBinding() {
        return UserActivityUpdateAvatarBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setTitle(getResources().getString(UserR.string.Avatar));
        UserProfile userProfile = UserManager.getInstance().getCurrentUser();
        if (userProfile != null) {
            // The current user's getProvince value is the image source for the head view; with no
            // current user the view keeps its default.
            ImageLoader.with(this).load(userProfile.getProvince()).apply(ImageOptions.avatarOptions()).into(binding.ivHead);
        }
        binding.ivHead.setOnClickListener(v -> {
            // Without the storage permission the tap only requests it; after granting, the user
            // taps again to open the picker.
            if (PermissionHelper.with(this).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                openImagePicker();
            } else {
                PermissionHelper.with(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
        binding.tvUpdateAvatar.setOnClickListener(v -> uploadAvatar());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both gallery and camera request codes are accepted, though the picker here is opened
        // with the camera turned off.
        if (resultCode == Activity.RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA))
        {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() != 0) {
                LocalMedia file = selectList.get(0);
                // A cropped image uses the crop output path; otherwise the Android Q copy path is
                // used, falling back to the original path when that is empty.
                if (file.isCut()) {
                    avatarFile = new File(file.getCutPath());
                } else {
                    avatarFile = new File(TextUtils.isEmpty(file.getAndroidQToPath()) ? file.getPath() : file.getAndroidQToPath());
                }
            }
            // Checked outside the size test, so an empty result keeps showing any previously
            // chosen file.
            if (avatarFile != null) {
                ImageLoader.with(this).load(avatarFile.getAbsolutePath()).apply(ImageOptions.addPhotoOptions()).into(binding.ivHead);
            }
        }
    }

    private void openImagePicker() {
        PictureSelectionModel selectionModel = PictureSelectionConfigurer.applyPictureConfig(PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .setPictureUIStyle(PictureUiStyles.createCheckStyle(this)));
        // Single mode with direct return ends the picker on the first tap, with no preview or
        // camera entry.
        selectionModel.selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isPreviewImage(false)
                .isCamera(false);
        // Crop settings are applied last, and the result comes back with CHOOSE_REQUEST, matched
        // in onActivityResult.
        PictureSelectionConfigurer.applyCropConfig(this, selectionModel).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void uploadAvatar() {
        // With no chosen image the upload only shows a prompt and no request is sent.
        if (avatarFile == null) {
            ToastUtils.info(this, getString(UserR.string.user_register_step_2_photo_choose_prompt)).show();
            return;
        }
        showLoading();
        ServiceApi.uploadIcon(this, avatarFile, new Callback<BasicResponse<Tab>>(this) {
            @Override
            public void onSuccess(Response<BasicResponse<Tab>> response) {
                super.onSuccess(response);
                // Success closes the screen; onFinish still hides the loading after success or
                // error.
                UpdateAvatarActivity.this.finish();
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                ToastUtils.error(UpdateAvatarActivity.this, getString(UserR.string.user_register_step_2_photo_failure_prompt)).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingAfterUpload(UpdateAvatarActivity.this);
            }
        });
    }

    public static void hideLoadingAfterUpload(UpdateAvatarActivity activity) {
        activity.hideLoading();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, UpdateAvatarActivity.class);
        context.startActivity(intent);
    }
}
