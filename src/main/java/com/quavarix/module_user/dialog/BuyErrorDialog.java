/*
 * Tells the user a purchase failed and closes after a 5-second countdown or when OK is tapped. It
 * takes no arguments, so newInstance only calls the constructor. The timer and its cleanup on
 * dismissal come from BaseBuyDialog.
 */
package com.quavarix.module_user.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavarix.module_user.databinding.UserPopBuyFailedBinding;

import app.base.res.R;

public class BuyErrorDialog extends BaseBuyDialog<UserPopBuyFailedBinding> {
    public static BuyErrorDialog newInstance() {
        return new BuyErrorDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same transparent frame style as the purchase-success dialogs, set before the
        // window is created.
        setStyle(STYLE_NORMAL, R.style.transparentFrameWindowStyle);
    }

    /**
     * The super call keeps the countdown cancel from BaseBuyDialog. Unlike the success dialogs,
     * this one posts no GooglePaySuccessEvent.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvOk.setOnClickListener(v -> dismiss());
        // tvSecond counts down from 5s, and when the timer finishes it dismisses the dialog
        // through BaseBuyDialog.
        startCountdown(5, binding.tvSecond);
    }

    @Override
    public UserPopBuyFailedBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserPopBuyFailedBinding.inflate(inflater, container, false);
    }
}
