/*
 * Load-more footer for SmartRefreshLayout that inflates its own layout into itself. When told
 * there is no more data, it swaps the pulsing balls for a completion icon and text.
 */
package com.quavarix.module_base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.quavarix.module_base.databinding.ListviewBallFooterViewBinding;

/**
 * The lists' load-more footer (every SmartRefreshLayout's default): pulsing balls while more loads, "All
 * loaded" once there is no more.
 */
public class BallPulseFooter extends SimpleComponent implements RefreshFooter {
    public final ListviewBallFooterViewBinding binding;

    public BallPulseFooter(Context context) {
        super(context, null, 0);
        binding = ListviewBallFooterViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Translate makes the footer move along with the content as it is pulled, rather than stay
        // fixed.
        mSpinnerStyle = SpinnerStyle.Translate;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        binding.bpvView.setVisibility(noMoreData ? View.GONE : View.VISIBLE);
        binding.ivComplete.setVisibility(noMoreData ? View.VISIBLE : View.GONE);
        binding.tvComplete.setVisibility(noMoreData ? View.VISIBLE : View.GONE);
        // True tells the refresh layout that the footer shows the no-more state itself.
        return true;
    }
}
