/*
 * The month count passes from newInstance through the fragment arguments to the buyMonth field in
 * onCreate, and onViewCreated formats it into the VIP label. BaseBuyDialog owns the countdown, and
 * its onDismiss cancels the timer before this class posts its event.
 */
package com.quavarix.module_user.dialog;

import org.greenrobot.eventbus.EventBus;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavarix.module_user.databinding.UserPopBuyVipSuccessBinding;

import app.auth.GooglePaySuccessEvent;
import app.ui.options.DisplayOptions;
import app.base.res.R;

/**
 * Shows the VIP months bought, closes itself after 5 seconds, and posts a GooglePaySuccessEvent on dismissal.
 */
public class BuyVipSuccessDialog extends BaseBuyDialog<UserPopBuyVipSuccessBinding> {
    public static BuyVipSuccessDialog newInstance(int buyMonth) {
        BuyVipSuccessDialog dialog = new BuyVipSuccessDialog();
        Bundle bundle = new Bundle();
        // onCreate reads this key back, so the dialog has to be created through newInstance for
        // the argument to exist.
        bundle.putInt("buyMonth", buyMonth);
        dialog.setArguments(bundle);
        return dialog;
    }

    public int buyMonth;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set before the dialog window is created.
        setStyle(STYLE_NORMAL, R.style.transparentFrameWindowStyle);
        buyMonth = getArguments().getInt("buyMonth");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs on every dismissal path (OK button, timer end or cancel), and it runs after
        // super has stopped the timer.
        EventBus.getDefault().post(new GooglePaySuccessEvent());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvOk.setOnClickListener(v -> dismiss());

        startCountdown(5, binding.tvSecond);

        // The month number is styled with radius 20 and a highlight color, the same way the
        // diamond success dialog styles the bought amount.
        binding.ftvGetVip.setFormatText(R.string.VIP_duration_is_for_x_month, DisplayOptions.create().setText(String.valueOf(buyMonth)).setRadius(20).setColorRes(R.color.color_fcff2a));
    }

    @Override
    public UserPopBuyVipSuccessBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserPopBuyVipSuccessBinding.inflate(inflater, container, false);
    }
}
