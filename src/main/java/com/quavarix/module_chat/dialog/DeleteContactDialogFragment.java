/*
 * Asks the user to confirm removing a contact. showIn creates and shows the dialog, and the caller
 * then attaches a ConfirmCallback. The confirm button runs that callback's confirm and then
 * dismisses; the cancel button only dismisses and never calls the callback.
 */
package com.quavarix.module_chat.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quavarix.module_base.dialog.BaseDialogFragment;
import com.quavarix.module_chat.databinding.ChatPopDeleteContactBinding;

import app.chat.dialog.ConfirmCallback;

public class DeleteContactDialogFragment extends BaseDialogFragment<ChatPopDeleteContactBinding> {

    /**
     * Read only when confirm is clicked, so it may be set after showIn has already shown the
     * dialog; when null, confirm just dismisses.
     */
    public ConfirmCallback listener;

    public static DeleteContactDialogFragment showIn(FragmentManager manager) {
        DeleteContactDialogFragment fragment = new DeleteContactDialogFragment();
        fragment.show(manager, fragment.toString());
        return fragment;
    }

    @Override
    public ChatPopDeleteContactBinding createBinding(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container) {
        return ChatPopDeleteContactBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The callback runs before dismiss.
        binding.confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.confirm();
            }
            dismiss();
        });

        binding.cancel.setOnClickListener(v -> dismiss());
    }

    public void setListener(ConfirmCallback listener) {
        this.listener = listener;
    }
}
