/*
 * Shows an HTML message with two buttons forwarded to a listener, in the same way as
 * DiamondInterceptDialog. Neither button dismisses, and the message can be set before or after the
 * view exists. setMessage writes to tvHint only when the binding is present, and otherwise
 * onViewCreated applies the stored text.
 */
package com.quavarix.module_user.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavarix.module_base.dialog.BaseDialogFragment;
import com.quavarix.module_user.databinding.UserPopVipInterceptBinding;

public class VipInterceptDialog extends BaseDialogFragment<UserPopVipInterceptBinding> {
    /**
     * The field is typed with DiamondInterceptDialog's listener interface, so one listener
     * implementation can serve both intercept dialogs.
     */
    public DiamondInterceptDialog.ActionListener listener;
    public String message;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The close icon reports onConfirm and tvAgain reports onCancel. Without a listener, a tap
        // has no effect.
        binding.ivClose.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        binding.tvAgain.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        // A null message keeps the layout's default hint text.
        if (message != null) {
            binding.tvHint.setHtmlText(message);
        }
    }

    public void setListener(DiamondInterceptDialog.ActionListener listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        this.message = message;
        // Calling this before the view exists only stores the text, and after that it updates
        // tvHint at once.
        if (binding != null) {
            binding.tvHint.setHtmlText(message);
        }
    }

    @Override
    public UserPopVipInterceptBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserPopVipInterceptBinding.inflate(inflater, container, false);
    }

    public interface ActionListener {
        void onConfirm();

        void onCancel();
    }
}
