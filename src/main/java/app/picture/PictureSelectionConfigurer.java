/*
 * Applies the app's standard picture selector settings to a PictureSelectionModel through its
 * fluent setters. Each method returns the same model it was given, so callers can keep chaining.
 * applyPictureConfig installs the shared PictureImageLoader, the window animations and the gallery
 * behavior. applyCropConfig adds a fixed square crop under a circular mask.
 */
package app.picture;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;

import app.client.common.ResourceIds;

public class PictureSelectionConfigurer {
    public static PictureSelectionModel applyCropConfig(Context context, PictureSelectionModel model) {

        // Crops are locked to 1:1 under a circular mask, with a semi-transparent black dimmed
        // layer and a theme-colored border of width 4. The crop frame, grid, frame dragging and
        // rotation are off, while pinch scaling stays on. isMultipleSkipCrop is enabled, and the
        // result is written at 500 by 500 with quality 100.
        model.isEnableCrop(true)
                .withAspectRatio(1, 1)
                .isMultipleSkipCrop(true)
                .isMultipleRecyclerAnimation(true)
                .hideBottomControls(true)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .isDragFrame(false)
                .setCropDimmedColor(Color.parseColor("#80000000"))
                .setCircleDimmedBorderColor(ContextCompat.getColor(context, ResourceIds.color.theme_color))
                .setCircleStrokeWidth(4)
                .cutOutQuality(100)
                .cropImageWideHigh(500, 500)
                .rotateEnabled(false)
                .scaleEnabled(true);

        return model;
    }

    public static PictureSelectionModel applyPictureConfig(PictureSelectionModel model) {
        // Video width and height conversion is closed whenever SdkVersionUtils.checkedAndroid_Q()
        // returns false, while image width and height conversion is closed in every case.
        model.imageEngine(PictureImageLoader.getInstance())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(ResourceIds.anim.activity_common_anim_in,
                        ResourceIds.anim.activity_common_anim_out))
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isPageStrategy(true)// 是否开启分页策略
                .setRecyclerAnimationMode(-1)// 列表动画效果
                .isWithVideoImage(true)// 选择图片时是否显示视频
                .isMaxSelectEnabledMask(false)// 选择数到了时，是否开启蒙层
                .isAutomaticTitleRecyclerTop(true)// 连续点击标题栏RecyclerView是否自动回到顶部
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 是否关闭Android Q视频宽高转换
                .closeAndroidQChangeWH(true)// 是否关闭Android Q图片宽高转换
                .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，竖屏、横屏
                .isOriginalImageControl(false)// 是否显示原图控制按钮
                .setButtonFeatures(259)// 设置相册按钮功能
                .isOpenClickSound(false)// 是否开启点击声音
                .isSingleDirectReturn(false)// 单选且单独裁剪或压缩时是否直接返回
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .imageSpanCount(4);// 每行显示个数
        return model;
    }
}
