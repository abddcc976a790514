/*
 * Shows an HTML message with two buttons and hands each click to an ActionListener. Neither button
 * dismisses the dialog. setMessage stores the text and writes it to the view only when the binding
 * exists, and onViewCreated applies any stored message once the view is built, so the message can
 * be set before or after showing.
 */
package com.quavarix.module_user.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavarix.module_base.dialog.BaseDialogFragment;
import com.quavarix.module_user.databinding.UserPopDiamondInterceptBinding;

public class DiamondInterceptDialog extends BaseDialogFragment<UserPopDiamondInterceptBinding> {
    public ActionListener listener;
    public String message;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The close icon reports onConfirm and tvAgain reports onCancel. With no listener set, a
        // tap does nothing and the dialog stays open.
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
        // A null message leaves the layout's default text in tvHint.
        if (message != null) {
            binding.tvHint.setHtmlText(message);
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        this.message = message;
        // Before the view exists, the text is only stored here and onViewCreated picks it up
        // later.
        if (binding != null) {
            binding.tvHint.setHtmlText(message);
        }
    }

    @Override
    public UserPopDiamondInterceptBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserPopDiamondInterceptBinding.inflate(inflater, container, false);
    }

    public interface ActionListener {
        void onConfirm();

        void onCancel();
    }
}
