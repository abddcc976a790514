/*
 * Second registration step, where the newly signed-up user picks an avatar before entering the
 * app. Tapping the photo opens a single-image gallery picker with cropping, and the chosen file is
 * previewed and kept in photoFile. Continue uploads that file, copies the returned fields onto the
 * owner profile, then logs in to the chat service. Only after that login succeeds is the session
 * saved, a LOGIN event posted and the main screen opened.
 */
package com.quavarix.module_user.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavarix.module_base.activity.BaseActivity;
import com.quavarix.module_common.route.service.interfaces.msg.ChatService;
import com.quavarix.module_user.databinding.UserActivityRegisterStep2Binding;

import com.permission.core.helper.PermissionHelper;
import app.core.base.manager.AppManager;
import app.core.base.util.ClickUtils;
import app.core.base.ui.toast.ToastUtils;
import app.auth.SessionAction;
import app.auth.UpdateType;
import app.core.common.callback.Callback;
import app.response.BasicResponse;
import app.remote.model.Product;
import app.remote.model.Tab;
import app.remote.model.UserProfile;
import app.net.callback.RequestCallback2;
import app.browser.ImageLoader;
import app.browser.UserManager;
import app.picture.PictureSelectionConfigurer;
import app.picture.PictureUiStyles;
import app.user.Resources;
import app.api.service.ServiceApi;
import app.browser.ImageOptions;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

import retrofit2.Response;

/**
 * Register: input avatar
 */
@Route(name = "Register Step 2", path = "/user/register/step2/activity")
public class RegisterStep2Activity extends BaseActivity<UserActivityRegisterStep2Binding> implements View.OnClickListener {
    /**
     * Required: onCreate closes the screen when injection leaves this null, so every later method
     * can dereference it.
     */
    @Autowired(name = "loginResponse", desc = "Login Response", required = true)
    public Product loginResponse;

    /**
     * Avatar chosen in the picker; it stays null until a pick succeeds, and uploadAvatar refuses
     * to proceed while it is null.
     */
    public File photoFile;
    /**
     * Set only after chat login succeeds, so finish uses the fade transition when leaving after
     * login and the default one on back.
     */
    public boolean loggedIn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the null check below, since loginResponse is only assigned by
        // it.
        ARouter.getInstance().inject(this);
        if (loginResponse == null) {
            finish();
            return;
        }

        showDescription();
    }

    @Override
    public UserActivityRegisterStep2Binding createBinding() {
        return UserActivityRegisterStep2Binding.inflate(getLayoutInflater());
    }

    @Override
    public void finish() {
        super.finish();
        // The transition override comes after super.finish() so that it replaces this activity's
        // exit animation.
        if (loggedIn) {
            overridePendingTransition(Resources.Anim.common_activity_fade_in, Resources.Anim.common_activity_fade_out);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves photoFile and the preview as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 188 is the request code pickPhoto passes; both codes share the same handling.
                case 188:
                case 909:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    // An empty result keeps the previous photoFile, which the preview below then
                    // shows again.
                    if (result.size() != 0) {
                        LocalMedia localMedia = result.get(0);
                        // A cropped image is preferred; otherwise the Android Q copy path is used
                        // when present, falling back to the original path.
                        if (localMedia.isCut()) {
                            photoFile = new File(localMedia.getCutPath());
                        } else {
                            photoFile = new File(TextUtils.isEmpty(localMedia.getAndroidQToPath()) ? localMedia.getPath() : localMedia.getAndroidQToPath());
                        }
                    }

                    if (photoFile != null) {
                        ImageLoader.with(this)
                                .load(photoFile.getAbsolutePath())
                                .apply(ImageOptions.addPhotoOptions())
                                .into(binding.ivPhoto);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps in quick succession are dropped, so one double tap cannot start two pickers or two
        // uploads.
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (v.getId() == Resources.Id.iv_back) {
            finish();
        } else if (v.getId() == Resources.Id.iv_photo) {
            // Without storage permission the tap only requests it; the user must tap again after
            // granting to open the picker.
            if (PermissionHelper.with(this).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                pickPhoto();
            } else {
                PermissionHelper.with(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else if (v.getId() == Resources.Id.btn_continue) {
            uploadAvatar();
        }
    }

    private void pickPhoto() {
        PictureSelectionModel pictureSelectionModel = PictureSelectionConfigurer.applyPictureConfig(PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .setPictureUIStyle(PictureUiStyles.createCheckStyle(RegisterStep2Activity.this)));
        // Single selection with direct return sends the first pick straight back to
        // onActivityResult, with no preview and no camera option.
        pictureSelectionModel
                .selectionMode(1)
                .isSingleDirectReturn(true)
                .isPreviewImage(false)
                .isCamera(false);

        // Crop settings are applied last, and the result comes back with request code 188.
        PictureSelectionConfigurer.applyCropConfig(this, pictureSelectionModel)
                .forResult(188);
    }

    private void showDescription() {
        // The title the sign-in screen kept for this registration fills the placeholder in the step description.
        binding.tvDesc.setText(getString(Resources.Strings.user_register_step_2_desc_param, UserManager.getInstance().getPendingTitle()));
    }

    private void uploadAvatar() {
        // Uploading without a picked photo only shows a prompt.
        if (photoFile == null) {
            ToastUtils.info(this, getString(Resources.Strings.user_register_step_2_photo_choose_prompt)).show();
            return;
        }

        // Loading stays visible across both the upload and the chat login, and each outcome
        // handled below hides it.
        showLoading();
        ServiceApi.uploadIcon(this, photoFile, new Callback<BasicResponse<Tab>>(this) {
            @Override
            public void onSuccess(Response<BasicResponse<Tab>> response) {
                super.onSuccess(response);
                // Profile updates are wrapped so that a null body, data or owner is printed and
                // skipped, and the chat login still runs.
                try {
                    UserProfile userProfile = loginResponse.getOwner();
                    // The upload response's type2, title and icon values are copied onto the
                    // owner's avatar, status and province, and the avatar change is broadcast.
                    userProfile.setAvatar(response.body().getData().getType2());
                    userProfile.setStatus(response.body().getData().getTitle());
                    userProfile.setProvince(response.body().getData().getIcon());
                    loginResponse.setOwner(userProfile);
                    EventBus.getDefault().post(UpdateType.UPDATE_AVATAR);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The chat service is resolved by route path; if none is found the flow stops with
                // only the loading hidden, leaving the user on this screen.
                ChatService chatService = (ChatService) ARouter.getInstance().build("/chat/service").navigation(RegisterStep2Activity.this);
                if (chatService != null) {
                    // Chat credentials come from the owner's phone and the login response's
                    // subtitle.
                    chatService.login(loginResponse.getOwner().getPhone(), loginResponse.getSubtitle(), new RequestCallback2() {
                        @Override
                        public void onSuccess() {
                            // Set first so that any later finish of this activity uses the fade
                            // transition.
                            loggedIn = true;
                            UserManager.getInstance().saveLoginResult(loginResponse, false);
                            EventBus.getDefault().post(SessionAction.LOGIN);
                            ARouter.getInstance().build("/main/activity")
                                    .navigation(RegisterStep2Activity.this, new NavigationCallback() {
                                        @Override
                                        public void onFound(Postcard postcard) {
                                        }

                                        @Override
                                        public void onLost(Postcard postcard) {
                                        }

                                        @Override
                                        public void onArrival(Postcard postcard) {
                                            // Runs only when the main screen arrives, so a lost or
                                            // interrupted navigation leaves the current activities
                                            // in place.
                                            AppManager.getInstance().finishAll();
                                        }

                                        @Override
                                        public void onInterrupt(Postcard postcard) {
                                        }
                                    });
                            hideLoading();
                        }

                        @Override
                        public void onFailed(int errorCode) {
                            // A failed or thrown chat login only hides loading; the user stays
                            // here and can tap Continue to upload again.
                            hideLoading();
                        }

                        @Override
                        public void onException(Throwable exception) {
                            hideLoading();
                        }
                    });
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                hideLoading();
                // Upload failures show a fixed failure message rather than errorMessage.
                ToastUtils.error(RegisterStep2Activity.this, getString(Resources.Strings.user_register_step_2_photo_failure_prompt)).show();
            }
        });
    }
}
