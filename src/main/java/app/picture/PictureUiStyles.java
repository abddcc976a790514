/*
 * Builds PictureSelectorUIStyle objects for the picture selector from app colors, drawables and
 * dimensions. createBaseStyle fills in the status bar, title bar, album list, bottom bar and
 * navigation bar. createNumberStyle and createCheckStyle each start from a fresh base style and
 * add their own checkbox drawable, done text and selection flag. Title colors depend on the static
 * darkStyle flag, and the class holds only static members.
 */
package app.picture;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.R;
import com.luck.picture.lib.style.PictureSelectorUIStyle;

import app.core.library.util.DisplayUtil;
import app.client.base.util.ThemeConfig;
import app.client.common.ResourceIds;

public class PictureUiStyles extends PictureSelectorUIStyle {
    /**
     * Copied from ThemeConfig.darkMode once, when the class is initialised. Every style built
     * afterwards uses this copy, so a later theme change applies only if this public field is
     * reassigned.
     */
    public static boolean darkStyle = ThemeConfig.darkMode;

    public static PictureSelectorUIStyle createBaseStyle(Context context) {
        // A new style object is made on every call, so the number and check variants never change
        // each other's settings. When darkStyle is true the title text is black and the right-hand
        // text is gray #666666; otherwise both are white.
        PictureSelectorUIStyle mStyle = new PictureSelectorUIStyle();

        // 状态栏背景色
        mStyle.picture_statusBarBackgroundColor = ContextCompat.getColor(context,
                ResourceIds.color.genuine_action_bar_background_color);
        // 是否改变状态栏字体颜色(黑白切换)
        mStyle.picture_statusBarChangeTextColor = darkStyle;
        // 标题栏背景色
        mStyle.picture_top_titleBarBackgroundColor = ContextCompat.getColor(context,
                ResourceIds.color.genuine_action_bar_background_color);
        // 标题栏高度
        mStyle.picture_top_titleBarHeight = context.getResources().getDimensionPixelSize(ResourceIds.dimen.base_action_bar_height);
        // 标题栏左边返回按钮
        mStyle.picture_top_leftBack = ResourceIds.mipmap.super_action_bar_back_black_bg;

        // 标题栏右边完成字体大小
        mStyle.picture_top_titleRightTextSize = 14;
        // 标题栏右边完成字体颜色
        mStyle.picture_top_titleRightTextColor = darkStyle ? new int[]{Color.parseColor("#666666"), Color.parseColor("#666666")}
                : new int[]{Color.WHITE, Color.WHITE};
        // 标题字体大小
        mStyle.picture_top_titleTextSize = 16;
        // 标题字体颜色
        mStyle.picture_top_titleTextColor = darkStyle ? Color.BLACK : Color.WHITE;
        // 标题右边箭头
        mStyle.picture_top_titleArrowLeftPadding = DisplayUtil.dpToPx(2.0f);
        mStyle.picture_top_titleArrowUpDrawable = ResourceIds.drawable.common_picture_icon_arrow_up_bitmap;
        mStyle.picture_top_titleArrowDownDrawable = ResourceIds.drawable.common_picture_icon_arrow_down_bitmap;
        // 专辑列表背景色
        mStyle.picture_container_backgroundColor = Color.WHITE;

        // 专辑列表文字大小
        mStyle.picture_album_textSize = 16;
        // 专辑列表选中背景色
        mStyle.picture_album_backgroundStyle = R.drawable.picture_item_select_bg;
        // 专辑列表字体颜色
        mStyle.picture_album_textColor = Color.parseColor("#4d4d4d");
        // 专辑列表选中角标
        mStyle.picture_album_checkDotStyle = ResourceIds.drawable.common_picture_oval_theme_shape;

        // 底部预览文字
        mStyle.picture_bottom_previewNormalText = R.string.picture_preview;
        mStyle.picture_bottom_previewTextSize = 14;
        // The preview and complete text colors are two-entry arrays, with gray #979797 first and
        // the theme color second.
        mStyle.picture_bottom_previewTextColor = new int[]{Color.parseColor("#979797"),
                ContextCompat.getColor(context, ResourceIds.color.theme_color)};
        // 选中图片数量字体大小
        mStyle.picture_bottom_completeRedDotTextSize = 12;
        mStyle.picture_bottom_completeRedDotBackground = ResourceIds.drawable.common_picture_num_oval_theme_bg_shape;
        mStyle.picture_bottom_completeRedDotTextColor = Color.WHITE;
        // 底部完成字体大小
        mStyle.picture_bottom_completeTextSize = 14;
        // 底部完成字体颜色
        mStyle.picture_bottom_completeTextColor = new int[]{Color.parseColor("#979797"),
                ContextCompat.getColor(context, ResourceIds.color.theme_color)};
        // 底部背景色
        mStyle.picture_bottom_barBackgroundColor = Color.WHITE;
        // Bottom bar height and title arrow padding go through DisplayUtil.dpToPx, while every
        // text size here is set as a plain number.
        mStyle.picture_bottom_barHeight = DisplayUtil.dpToPx(45.0f);

        // 导航栏颜色
        mStyle.picture_navBarColor = ContextCompat.getColor(context, ResourceIds.color.theme_color);

        return mStyle;
    }


    /**
     * 主题
     * 选择图片：右下角序号
     */
    public static PictureSelectorUIStyle createNumberStyle(Context context) {
        // Only the checkbox drawable, the done text and picture_switchSelectNumberStyle differ
        // from the base style.
        PictureSelectorUIStyle style = createBaseStyle(context);

        style.picture_check_style = ResourceIds.drawable.common_picture_checkbox_num_selector;

        // 底部完成字体设置
        style.picture_bottom_completeNormalText = R.string.picture_done;

        // 右下角手指画序号
        style.picture_switchSelectNumberStyle = true;

        return style;
    }

    /**
     * 主题
     * 选择图片：选中logo
     */
    public static PictureSelectorUIStyle createCheckStyle(Context context) {
        // Uses the same base as createNumberStyle. It differs only in the icon checkbox and in
        // setting picture_switchSelectTotalStyle instead of picture_switchSelectNumberStyle.
        PictureSelectorUIStyle style = createBaseStyle(context);

        style.picture_check_style = ResourceIds.drawable.common_picture_checkbox_icon_selector;

        // 底部完成字体设置
        style.picture_bottom_completeNormalText = R.string.picture_done;

        style.picture_switchSelectTotalStyle = true;

        return style;
    }


}
