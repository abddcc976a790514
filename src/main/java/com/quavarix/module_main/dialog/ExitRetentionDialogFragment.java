/*
 * Shows a retention dialog built from one chat message: the sender's avatar, the message text, and
 * a choice between leaving and opening a chat with that sender. The caller must call
 * setRetentionData before showing it, because the message goes into the fragment arguments under
 * "data" and onCreate reads it back into retentionData. onViewCreated then wires the clicks and
 * fills the views. Both steps read retentionData without a null check. The exit choice is passed
 * out through the confirm listener.
 */
package com.quavarix.module_main.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.quavarix.module_base.dialog.BaseDialogFragment;
import com.quavarix.module_main.databinding.MainDialogExitRetentionBinding;

import app.browser.ImageLoader;
import app.browser.ImageOptions;
import app.response.chat.ChatMessage;

public class ExitRetentionDialogFragment extends BaseDialogFragment<MainDialogExitRetentionBinding> {

    public ChatMessage retentionData;

    public OnRetentionConfirmListener exitListener;

    private void initClickListeners() {
        // A tap on the dimmed area outside the content card closes the dialog.
        binding.getRoot().setOnClickListener(v -> dismiss());
        binding.getRoot().setSoundEffectsEnabled(false);

        // A null listener still makes the card clickable, so taps inside it are consumed and never
        // reach the root's dismiss handler.
        binding.rlContent.setOnClickListener(null);
        binding.rlContent.setSoundEffectsEnabled(false);

        binding.btnExit.setOnClickListener(v -> {
            // The dialog is dismissed first, then the listener is told the user chose to leave.
            dismiss();
            if (exitListener != null) exitListener.onConfirm();
        });
        binding.btnGoChat.setOnClickListener(v -> {
            // Opens the chat screen through ARouter, passing the sender as JSON under
            // "jump_into_chat_act", then closes the dialog.
            ARouter.getInstance().build("/chat/social_contact/activity")
                    .withString("jump_into_chat_act", new Gson().toJson(retentionData.getSender()))
                    .navigation(getContext());
            dismiss();
        });
    }

    private void bindContent() {
        // The sender's getProvince() value is loaded as the avatar image, using the shared avatar
        // options.
        ImageLoader.with(this).load(retentionData.getSender().getProvince()).apply(ImageOptions.avatarOptions()).into(binding.ivAvatar);

        binding.tvTitle.setText(retentionData.getText());
    }

    @Override
    public MainDialogExitRetentionBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return MainDialogExitRetentionBinding.inflate(inflater);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null) {
            // The arguments survive recreation, so the message is restored here after a
            // configuration change as well.
            retentionData = (ChatMessage) getArguments().getSerializable("data");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initClickListeners();
        bindContent();
    }

    public void setExitListener(OnRetentionConfirmListener listener) {
        this.exitListener = listener;
    }

    public void setRetentionData(ChatMessage data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        setArguments(bundle);
    }

    public interface OnRetentionConfirmListener {
        void onConfirm();
    }
}
