/*
 * Base for purchase-result dialogs that close themselves after a countdown. Subclasses call
 * startCountdown during view setup and pass it a label. The timer rewrites that label every second
 * and dismisses the dialog when it ends, and onDismiss cancels any timer still running.
 */
package com.quavarix.module_user.dialog;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_base.dialog.BaseDialogFragment;

public abstract class BaseBuyDialog<VB extends ViewBinding> extends BaseDialogFragment<VB> {
    public CountDownTimer countDownTimer;

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        cancelCountdown();
    }

    public void startCountdown(int seconds, TextView textView) {
        // Cancelling first means a second call replaces the old timer instead of running alongside
        // it.
        cancelCountdown();
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so the +1 rounds the display up: 4999 ms left shows
                // "5s" and 999 ms shows "1s".
                textView.setText((millisUntilFinished / 1000 + 1) + "s");
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        countDownTimer.start();
    }

    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
