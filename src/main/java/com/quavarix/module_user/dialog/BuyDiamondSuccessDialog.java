/*
 * Confirms a diamond purchase and closes itself after 5 seconds. newInstance stores the bought
 * amount and the new balance as arguments, onCreate reads them back into fields, and onViewCreated
 * puts them in two formatted labels while the countdown runs. Every dismissal, whether by the OK
 * button, the timer ending or a cancel, first stops the timer in the superclass and then posts a
 * GooglePaySuccessEvent on the default EventBus.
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

import com.quavarix.module_user.databinding.UserPopBuyDiamondSuccessBinding;

import app.auth.GooglePaySuccessEvent;
import app.ui.options.DisplayOptions;
import app.base.res.R;

public class BuyDiamondSuccessDialog extends BaseBuyDialog<UserPopBuyDiamondSuccessBinding> {
    public static BuyDiamondSuccessDialog newInstance(int buyDiamond, int diamondBalance) {
        BuyDiamondSuccessDialog dialog = new BuyDiamondSuccessDialog();
        Bundle bundle = new Bundle();
        // onCreate reads the arguments back with these same keys, so the dialog has to be created
        // through newInstance for getArguments to hold them.
        bundle.putInt("buyDiamond", buyDiamond);
        bundle.putInt("diamondBalance", diamondBalance);
        dialog.setArguments(bundle);
        return dialog;
    }

    public int buyDiamond;
    public int diamondBalance;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle runs in onCreate, before the dialog window is built, so the transparent frame
        // style applies to it.
        setStyle(STYLE_NORMAL, R.style.transparentFrameWindowStyle);
        buyDiamond = getArguments().getInt("buyDiamond");
        diamondBalance = getArguments().getInt("diamondBalance");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.getDefault().post(new GooglePaySuccessEvent());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvOk.setOnClickListener(v -> dismiss());

        startCountdown(5, binding.tvSecond);

        // The bought amount is passed as DisplayOptions with radius 20 and a highlight color,
        // while the balance is passed as a plain string.
        binding.ftvGetDiamond.setFormatText(R.string.Get_x_diamonds, DisplayOptions.create().setText(String.valueOf(buyDiamond)).setRadius(20).setColorRes(R.color.color_fcff2a));
        binding.ftvDiamondBalance.setFormatText(R.string.Current_diamond_x, String.valueOf(diamondBalance));
    }

    @Override
    public UserPopBuyDiamondSuccessBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserPopBuyDiamondSuccessBinding.inflate(inflater, container, false);
    }
}
