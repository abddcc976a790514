/*
 * Shows HTML text and passes anchor taps to an OnHtmlClickListener with the anchor's href.
 * setHtmlText turns raw line breaks into br tags, parses the HTML, may remove newlines, and swaps
 * each URLSpan for a ClickableSpan that calls the listener. A link tap sets clickHandled; the
 * wrapper installed by setOnClickListener then skips the outer listener for that tap and clears
 * the flag. Links respond only after setOnHtmlClickListener installs LinkMovementMethod.
 */
package com.quavarix.module_common.view;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文件介绍：支持 HTML <a href/> 标签点击的 TextView。
 */
public class HtmlTextView extends AppCompatTextView {
    public boolean clickHandled = false;
    public OnHtmlClickListener listener;

    public HtmlTextView(@NonNull Context context) {
        super(context);
    }

    public HtmlTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHtmlText(String htmlText) {
        setHtmlText(htmlText, false);
    }

    /**
     * 将 HTML 格式字符串应用到此视图。
     *
     * @param removeNewlines 是否删除解析后文本中的所有换行符
     */
    public void setHtmlText(String htmlText, boolean removeNewlines) {
        // CRLF is replaced before single CR or LF, so each CRLF becomes a single br tag.
        htmlText = htmlText.replaceAll("\\r\\n", "<br>");
        htmlText = htmlText.replaceAll("\\n", "<br>");
        htmlText = htmlText.replaceAll("\\r", "<br>");
        setText(buildText(htmlText, removeNewlines));
        setHighlightColor(getResources().getColor(android.R.color.transparent));
        setAutoLinkMask(Linkify.WEB_URLS);
    }

    /**
     * 将 OnHtmlClickListener 附加到此 HtmlTextView。当用户单击任何 <em>{@code href}</em> 标签时，将运行
     * {@link OnHtmlClickListener#onLinkClick(String)} 代码。
     */
    public void setOnHtmlClickListener(OnHtmlClickListener onDialogClickListener) {
        setMovementMethod(LinkMovementMethod.getInstance());
        this.listener = onDialogClickListener;
    }

    /**
     * 这是用于将事件处理程序附加到非链接元素的唯一方法。
     *
     * @param l 事件处理程序
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Always installs a wrapper, even for a null listener, so the flag is still cleared after
        // each tap.
        super.setOnClickListener(v -> {
            /* 当任何链接事件处理程序未运行此事件处理程序时进行处理 */
            if (!clickHandled) {
                /* 这不是链接; 因此，运行正常的事件处理 */
                if (l != null) {
                    l.onClick(HtmlTextView.this);
                }
            }
            clickHandled = false;
        });
    }

    //-----------------------------辅助函数开始---------------------------------------

    /**
     * 删除所有 \r 和 \n 字符。
     */
    public static SpannableStringBuilder removeNewlines(SpannableStringBuilder spannableStringBuilder) {
        // Deletes the first CR or LF found, then recurses on the shortened builder, which restarts
        // the scan from index 0; for "a\nb\n" the first call deletes index 1, the second deletes
        // index 2, and the third finds none. The builder passed in is changed in place and
        // returned.
        final int spanLength = spannableStringBuilder.length();
        boolean truncateChar;
        for (int charNum = 0; charNum < spanLength; charNum++) {
            truncateChar = (spannableStringBuilder.charAt(charNum) == '\r') ||
                    (spannableStringBuilder.charAt(charNum) == '\n');
            if (truncateChar) {
                spannableStringBuilder.delete(charNum, charNum + 1);
                spannableStringBuilder = removeNewlines(spannableStringBuilder);
                break;
            }
        }
        return spannableStringBuilder;
    }

    private CharSequence buildText(String formattedString, boolean removeNewlines) {
        final Spanned formattedText = Html.fromHtml(formattedString);
        SpannableStringBuilder linkText = new SpannableStringBuilder(formattedText);
        // Runs after parsing, so newlines produced from br tags are removed as well.
        if (removeNewlines) {
            linkText = removeNewlines(linkText);
        }
        URLSpan[] urlSpans = linkText.getSpans(0, formattedText.length(), URLSpan.class);
        for (int i = 0; i < urlSpans.length; i++) {
            final URLSpan span = urlSpans[i];
            applyLinkSpan(linkText, span);
        }
        return linkText;

    }

    private void applyLinkSpan(SpannableStringBuilder linkText, URLSpan span) {
        int start = linkText.getSpanStart(span);
        int end = linkText.getSpanEnd(span);
        int flags = linkText.getSpanFlags(span);
        // The ClickableSpan takes the URLSpan's exact range and flags before the URLSpan is
        // removed, so the listener is the only handler of a link tap.
        linkText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String url = span.getURL();
                // Without a listener a link tap does nothing and the flag stays clear, so the view
                // click wrapper still runs the outer listener.
                if (listener != null) {
                    listener.onLinkClick(url);
                    clickHandled = true;
                }
            }
        }, start, end, flags);
        linkText.removeSpan(span);
    }

    //---------------------------------辅助函数结束-----------------------------------

    /**
     * 当点击 HtmlTextView 时用于回调的侦听器接口。
     */
    public interface OnHtmlClickListener {
        /**
         * 当用户点击链接时调用该方法。
         *
         * @param linkString   被点击链接的 <em>{@code href}</em> 值
         */
        void onLinkClick(String linkString);
    }
}
