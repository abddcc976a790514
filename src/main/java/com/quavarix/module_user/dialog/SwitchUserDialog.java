/*
 * Confirms an account switch. The close icon dismisses, and tvSwitch reports onConfirm to a
 * SwitchListener set through setListener. The switch button never dismisses, so closing after
 * confirmation is left to the listener. The dialog uses the transparent frame style and overrides
 * the base animation resource with 0.
 */
package com.quavarix.module_user.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavarix.module_base.dialog.BaseDialogFragment;
import com.quavarix.module_user.databinding.UserPopSwitchAccountBinding;

import app.base.res.R;

public class SwitchUserDialog extends BaseDialogFragment<UserPopSwitchAccountBinding> {
    public SwitchListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so that it applies before the window is created.
        setStyle(STYLE_NORMAL, R.style.transparentFrameWindowStyle);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvSwitch.setOnClickListener(v -> {
            // With no listener set, tapping switch does nothing and the dialog stays open.
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public void setListener(SwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public UserPopSwitchAccountBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserPopSwitchAccountBinding.inflate(inflater, container, false);
    }

    @Override
    public int getAnimationRes() {
        return 0;
    }

    public interface SwitchListener {
        void onConfirm();
    }
}
