/*
 * Shows a prompt with a hint text and an unlock button, and forwards unlock and close taps to a
 * VipInterceptListener without dismissing itself. Title and subtitle can be set before or after
 * the view exists: each setter writes the field and, when a binding is present, the view, and
 * onViewCreated copies any non-null stored value into the views. Nothing goes through the
 * arguments bundle, so all of this state lives only in fields.
 */
package com.quavarix.module_common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavarix.module_base.dialog.BaseDialogFragment;
import com.quavarix.module_common.databinding.CommonPopInterceptBinding;

public class VipInterceptDialog extends BaseDialogFragment<CommonPopInterceptBinding> {

    public VipInterceptListener listener;
    public String title;
    public String subtitle;

    public VipInterceptDialog() {

    }

    public static VipInterceptDialog newInstance() {
        VipInterceptDialog fragment = new VipInterceptDialog();
        return fragment;
    }

    @Override
    public CommonPopInterceptBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return CommonPopInterceptBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (title != null) {
            binding.hint.setText(title);
        }

        if (subtitle != null) {
            // The subtitle text is written onto the unlock button itself.
            binding.unlockVip.setText(subtitle);
        }

        // Neither click handler dismisses, so closing the dialog is left to the listener.
        binding.unlockVip.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });

        binding.closeIcon.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
        });
    }

    public void setListener(VipInterceptListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        // When no binding exists yet, the value is only stored and onViewCreated applies it.
        if (binding != null) {
            binding.hint.setText(title);
        }
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        if (binding != null) {
            binding.unlockVip.setText(subtitle);
        }
        this.subtitle = subtitle;
    }

    public interface VipInterceptListener {

        void onConfirm();

        void onClose();
    }
}
