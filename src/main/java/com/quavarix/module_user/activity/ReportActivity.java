/*
 * Lets the user report another user, identified by the injected userStringId and position, by
 * choosing a reason chip, writing a comment and attaching one gallery image. Reasons sit in a
 * non-scrolling flow layout aligned to the locale's reading direction, and the picked image is
 * previewed and held in reportImage. Submit checks that the comment and the image are present,
 * then sends them with the reason index. On success it posts a BlockEvent for the reported id and
 * closes, and loading is hidden whatever the result.
 */
package com.quavarix.module_user.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavarix.module_base.activity.BaseActivity;
import com.quavarix.module_user.adapter.ReportReasonAdapter;
import com.quavarix.module_user.databinding.UserActivityReportBinding;
import com.quavarix.module_user.utils.ReportReasonSpaceItemDecoration;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import com.permission.core.helper.PermissionHelper;
import app.core.base.util.ClickUtils;
import app.core.library.util.DisplayUtil;
import app.core.base.ui.toast.ToastUtils;
import app.auth.BlockEvent;
import app.core.common.callback.Callback;
import app.response.BasicResponse;
import app.browser.ImageLoader;
import app.picture.PictureSelectionConfigurer;
import app.picture.PictureUiStyles;
import app.user.Resources;
import app.api.service.ServiceApi;
import app.browser.ImageOptions;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

/**
 * Activity for user to submit report for another user.
 */
@Route(path = "/user/report/activity", name = "Report")
public class ReportActivity extends BaseActivity<UserActivityReportBinding> implements View.OnClickListener {
    @Autowired(name = "userStringId", desc = "userStringId", required = true)
    public String userStringId;

    /**
     * Required and non-zero; it is passed unchanged to the report request.
     */
    @Autowired(name = "position", desc = "Report Position", required = true)
    public int position;

    public ReportReasonAdapter adapter;
    /**
     * Attachment picked in the gallery; it stays null until a pick succeeds, and submission is
     * refused while it is null.
     */
    public File reportImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // An empty id or a zero position closes the screen before any view setup, so later methods
        // rely on both being valid.
        if (TextUtils.isEmpty(userStringId) || position == 0) {
            finish();
            return;
        }

        getTitleBar().setTitle(getString(Resources.Strings.report));
        initView();
    }

    @Override
    public UserActivityReportBinding createBinding() {
        return UserActivityReportBinding.inflate(getLayoutInflater());
    }

    private void initView() {
        // Vertical scrolling is turned off and auto-measure is on, so the list measures to the
        // height of all its chips instead of scrolling on its own.
        FlowLayoutManager layoutManager = new FlowLayoutManager() {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setAutoMeasureEnabled(true);
        // Right-to-left locales, such as Arabic, align the chips to the right edge, and all other
        // locales to the left.
        layoutManager.setAlignment(TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL ? Alignment.RIGHT : Alignment.LEFT);
        binding.rvReason.setLayoutManager(layoutManager);
        // Spacing of 15dp and 16dp is converted to pixels for the current screen density.
        binding.rvReason.addItemDecoration(new ReportReasonSpaceItemDecoration(DisplayUtil.dpToPx(15), DisplayUtil.dpToPx(16)));
        adapter = new ReportReasonAdapter();
        binding.rvReason.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                case 909:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    // An empty pick keeps the previous image; a cropped path wins over the Android
                    // Q copy path, which wins over the original path.
                    if (result.size() != 0) {
                        LocalMedia localMedia = result.get(0);
                        if (localMedia.isCut()) {
                            reportImage = new File(localMedia.getCutPath());
                        } else {
                            reportImage = new File(TextUtils.isEmpty(localMedia.getAndroidQToPath()) ? localMedia.getPath() : localMedia.getAndroidQToPath());
                        }
                    }

                    if (reportImage != null) {
                        ImageLoader.with(this)
                                .load(reportImage.getAbsolutePath())
                                .apply(ImageOptions.addPhotoOptions())
                                .into(binding.ivPhoto);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (v.getId() == Resources.Id.iv_photo) {
            // Without storage permission the tap only requests it, and the picker opens on a later
            // tap.
            if (PermissionHelper.with(this).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                pickImage();
            } else {
                PermissionHelper.with(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else if (v.getId() == Resources.Id.btn_submit) {
            submitReport();
        }
    }

    private void pickImage() {
        PictureSelectionModel pictureSelectionModel = PictureSelectionConfigurer.applyPictureConfig(PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .setPictureUIStyle(PictureUiStyles.createCheckStyle(ReportActivity.this)));
        // No crop configuration is applied here, unlike the avatar picker; the single pick returns
        // with request code 188.
        pictureSelectionModel
                .selectionMode(1)
                .isSingleDirectReturn(true)
                .isPreviewImage(false)
                .isCamera(false)
                .forResult(188);
    }

    private void submitReport() {
        // The reason sent is the adapter's selected position plus one: the chip at position 0 is
        // sent as reason 1, and position 2 as reason 3.
        int reason = adapter.getSelectedPosition() + 1;
        String comment = binding.etContent.getText().toString().trim();
        // The comment is trimmed first, so a comment made only of spaces counts as empty.
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.showWarning(Resources.Strings.user_report_content_empty_prompt);
            return;
        }

        if (reportImage == null) {
            ToastUtils.showWarning(Resources.Strings.user_report_image_empty_prompt);
            return;
        }

        // Loading is shown only after both checks pass, and the callback's onFinish hides it.
        showLoading();
        if (reportImage != null) {
            ServiceApi.submitUserReportWithFile(this, userStringId, position, reason, comment, reportImage, createReportCallback());
        } else {
            ServiceApi.submitUserReport(this, userStringId, position, reason, comment, createReportCallback());
        }
    }

    @NotNull
    private Callback<BasicResponse<Void>> createReportCallback() {
        // A fresh callback bound to this activity is built for each submission.
        return new Callback<BasicResponse<Void>>(this) {
            @Override
            public void onSuccess(Response<BasicResponse<Void>> response) {
                super.onSuccess(response);
                ToastUtils.showSuccess(Resources.Strings.user_report_success_prompt);
                // The event posted to the default event bus carries the reported id; the screen
                // closes after it.
                EventBus.getDefault().post(new BlockEvent(userStringId));
                ReportActivity.this.finish();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                // Failures show a fixed message and keep the screen open with the comment and
                // image, so Submit can be tapped again.
                ToastUtils.showError(Resources.Strings.user_report_failure_prompt);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        };
    }
}
