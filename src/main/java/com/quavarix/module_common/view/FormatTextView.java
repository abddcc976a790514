/*
 * Fills a format string's placeholders with arguments, each wrapped as an HTML anchor whose href
 * is its index, and styles each argument separately. Every setFormatText overload ends in the
 * DisplayOptions overload, which unpacks per-argument text, color, bold, italics, underline and
 * size into parallel arrays. applyFormatString turns these into HTML, runs String.format and
 * parses the result. buildSpannableText then swaps each URLSpan for a ClickableSpan that reports
 * the index. Link taps and other taps share clickHandled: a link span sets it, and the view click
 * listener from setOnFormatClickListener skips onFormatClick for that tap and clears it.
 */
package com.quavarix.module_common.view;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.options.DisplayOptions;

/**
 * 文件介绍：支持 HTML、文本格式化的 TextView。
 *
 * <p>格式化字符串中的每个参数都会被包裹在一个 <em>{@code href}</em> 为参数序号的
 * 可点击链接中，并可设置颜色、粗体、斜体、下划线和字号。
 * <h3><em>应用逻辑</em></h3>{@link #setOnFormatClickListener(OnFormatClickListener)}
 * 方法用于设置点击回调。 interface {@link OnFormatClickListener} 有两个需要实现的方法。
 *
 * <ul>
 *  <li>{@link OnFormatClickListener#onLinkClick(int)}-- 用户点击某个参数链接时运行，
 *    参数为该链接的序号。
 *  </li>
 *  <li>{@link OnFormatClickListener#onFormatClick(View)}-- 用户点击链接以外的文本时运行。
 *  </li>
 * </ul>
 */
public class FormatTextView extends AppCompatTextView {
    /**
     * A link tap sets this so that the view click listener, which always clears it, skips
     * onFormatClick for that same tap.
     */
    public boolean clickHandled = false;
    /**
     * Read by the link spans at click time, so links report nothing until a listener is set.
     */
    public OnFormatClickListener listener;

    public FormatTextView(@NonNull Context context) {
        super(context);
    }

    public FormatTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FormatTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 使用格式字符串资源 {@code formattedText}，以 {@code textResIds}
     * 中的文本资源替换其中的格式参数。
     */
    public void setFormatText(@StringRes int formattedText,
                              @StringRes final int... textResIds) {
        setFormatText(getResources().getString(formattedText), textResIds);
    }

    /**
     * 将格式化字符串中的格式参数替换为
     * {@code textResIds} 中的文本资源。
     */
    public void setFormatText(String formattedText,
                              final int... textResIds) {
        // Each resource ID becomes a DisplayOptions carrying only its text resource, with the
        // other options left at their defaults.
        DisplayOptions[] displayOptionsArray = new DisplayOptions[textResIds.length];

        for (int i = 0; i < textResIds.length; i++) {
            displayOptionsArray[i] = DisplayOptions.create().setTextRes(textResIds[i]);
        }
        setFormatText(formattedText, displayOptionsArray);
    }

    /**
     * 使用格式字符串资源 {@code formattedText}，以 {@code text}
     * 中的字符串替换其中的格式参数。
     */
    public void setFormatText(@StringRes int formattedText,
                              String... text) {
        setFormatText(getResources().getString(formattedText), text);
    }

    /**
     * 将格式化字符串中的格式参数替换为
     * <em>{@code text}</em> 中的文本字符串。
     *
     * @param text 替换格式参数的字符串，每个字符串都位于可点击的 <em>
     *             {@code href}</em> 标签中。
     */
    public void setFormatText(String formattedText,
                              String... text) {
        DisplayOptions[] displayOptionsArray = new DisplayOptions[text.length];

        for (int i = 0; i < text.length; i++) {
            displayOptionsArray[i] = DisplayOptions.create().setText(text[i]);
        }

        setFormatText(formattedText, displayOptionsArray);
    }

    /**
     * 使用格式字符串资源设置格式化文本，每个参数的文本、颜色、粗体、斜体、下划线和字号
     * 由对应的格式选项决定。
     */
    public void setFormatText(@StringRes int formattedText, DisplayOptions... options) {
        setFormatText(getResources().getString(formattedText), options);
    }

    /**
     * 设置格式化文本，每个参数的文本、颜色、粗体、斜体、下划线和字号
     * 由对应的格式选项决定。
     */
    public void setFormatText(String formattedText, DisplayOptions... options) {
        // Parallel arrays indexed by argument position; index i also becomes the href of argument
        // i.
        String[] text = new String[options.length];
        int[] colors = new int[options.length];
        boolean[] bold = new boolean[options.length];
        boolean[] italics = new boolean[options.length];
        boolean[] underline = new boolean[options.length];
        int[] size = new int[options.length];
        for (int i = 0; i < options.length; i++) {
            // A nonzero textRes takes priority over the plain text.
            if (options[i].textRes != 0) {
                text[i] = getResources().getString(options[i].textRes);
            } else {
                text[i] = options[i].text;
            }
            // The DisplayOptions fields are reused as named: centerCrop becomes bold, roundCorners
            // becomes underline, crossFade becomes italics, radius becomes size, and colorRes
            // becomes color.
            colors[i] = options[i].colorRes;
            bold[i] = options[i].centerCrop;
            underline[i] = options[i].roundCorners;
            italics[i] = options[i].crossFade;
            size[i] = options[i].radius;
        }
        applyFormatString(colors, bold, italics, underline, size, formattedText, text);
    }

    /**
     * 将 OnFormatClickListener 附加到此 FormatTextView。点击序号为 <em>{@code n}</em>
     * 的参数链接时运行 {@link OnFormatClickListener#onLinkClick(int)}；
     * 点击链接以外的文本时运行 {@link OnFormatClickListener#onFormatClick(View)}。
     */
    public void setOnFormatClickListener(OnFormatClickListener onFormatClickListener) {
        // LinkMovementMethod lets the ClickableSpans receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        this.listener = onFormatClickListener;
        // Goes to super because this class's own setOnClickListener ignores its argument.
        super.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!clickHandled) {
                    /* 如果任一链接事件处理程序未运行此事件处理程序，则处理 */
                    listener.onFormatClick(FormatTextView.this);
                }
                clickHandled = false;
            }
        });
    }

    /**
     * 忽略外部设置的点击监听器，请使用 {@link #setOnFormatClickListener(OnFormatClickListener)}。
     *
     * @param l 被忽略的点击监听器
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        /* 有意留空 */
    }

    //---------------------------辅助函数开始---------------------------
    private void applyFormatResource
            (int[] colors, boolean[] bold, boolean[] italics,
             boolean[] underline, int[] sizes,
             @StringRes int formattedText, String[] args) {
        // Resolves the string resource, then formats it exactly as applyFormatString does.
        String formattedString = getResources().getString(formattedText);
        applyFormatString(colors, bold, italics, underline, sizes, formattedString, args);
    }

    private void applyFormatString
            (int[] colors, boolean[] bold, boolean[] italics,
             boolean[] underline, int[] sizes,
             String formattedString, String[] args) {
        // Html.fromHtml treats raw line breaks as spaces, so they become br tags first; CRLF is
        // replaced before single CR or LF, so one CRLF yields one break, not two.
        formattedString = formattedString.replaceAll("\\r\\n", "<br>");
        formattedString = formattedString.replaceAll("\\n", "<br>");
        formattedString = formattedString.replaceAll("\\r", "<br>");
        String[] finalArgs = new String[args.length];

        for (int i = 0; i < args.length; i++) {
            // The href is the argument index, e.g. "1" for the second argument, so a click can be
            // mapped back to it.
            String linkStart = ("<font color=\"" + colors[i] + "\">") +
                    "<a href=\"" + i + "\">";
            if (italics[i]) {
                // Italic arguments also get a trailing space after the closing em tag.
                finalArgs[i] = "<em>" + args[i] + "</em> ";
            } else {
                finalArgs[i] = args[i];
            }
            if (bold[i]) {
                finalArgs[i] = "<b>" + finalArgs[i] + "</b>";
            }
            finalArgs[i] = linkStart + finalArgs[i] + "</a>" + "</font>";
        }
        // Each placeholder is replaced by its HTML-wrapped argument; for "Read %1$s and %2$s" with
        // two arguments, the result holds anchors with href 0 and 1.
        formattedString = String.format(formattedString, (Object[]) finalArgs);
        setText(buildSpannableText(formattedString, colors, underline, sizes));
        // A transparent highlight keeps a tapped link from showing a colored background.
        setHighlightColor(getResources().getColor(android.R.color.transparent));
        setAutoLinkMask(Linkify.WEB_URLS);
    }

    private CharSequence buildSpannableText
            (String formattedString, int[] colors, boolean[] underline, int[] sizes) {
        final Spanned formattedText = Html.fromHtml(formattedString);
        SpannableStringBuilder linkText = new SpannableStringBuilder(formattedText);

        // Every anchor's href must parse as an integer below the argument count, so the format
        // string must not contain anchors of its own.
        URLSpan[] urlSpans = linkText.getSpans(0, formattedText.length(), URLSpan.class);
        for (int i = 0; i < urlSpans.length; i++) {
            final URLSpan span = urlSpans[i];
            final int position = Integer.parseInt(span.getURL());
            applyLinkSpan(linkText, span, colors[position], underline[position], sizes[position]);
        }
        return linkText;
    }

    private void applyLinkSpan
            (SpannableStringBuilder linkText, URLSpan span, final int colorRId, final boolean underlineText, int size) {
        int start = linkText.getSpanStart(span);
        int end = linkText.getSpanEnd(span);
        // Position and flags are read before removeSpan, because a removed span no longer has a
        // position.
        int flags = linkText.getSpanFlags(span);
        linkText.removeSpan(span);
        linkText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String url = span.getURL();
                if (listener != null) {
                    // Reports the index parsed from the href, then sets the flag the view click
                    // listener checks.
                    listener.onLinkClick(Integer.parseInt(url));
                    clickHandled = true;
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // A nonzero value is looked up as a color resource; 0 falls back to the view's
                // current text color.
                if (colorRId != 0) {
                    ds.setColor(getResources().getColor(colorRId));
                } else {
                    ds.setColor(getCurrentTextColor());
                }
                ds.setUnderlineText(underlineText);
            }
        }, start, end, flags);
        if (size > 0) {
            // The true flag makes the size dip-based; a size of 0 or less keeps the surrounding
            // text size.
            linkText.setSpan(new AbsoluteSizeSpan(size, true), start, end, flags);
        }
    }

    //---------------------------辅助函数结束---------------------------

    /**
     * 当点击 FormatTextView 时，用于回调的侦听器接口。
     */
    public interface OnFormatClickListener {
        /**
         * 当用户点击链接时调用该方法。
         *
         * @param linkIndex 被点击链接对应的格式参数序号（从 0 开始）。
         */
        void onLinkClick(int linkIndex);

        /**
         * 当用户点击此 FormatTextView 中的非链接上的文本时，调用此方法。
         *
         * @param v 此 FormatTextView 被视为事件处理程序的来源。
         */
        void onFormatClick(View v);
    }
}
