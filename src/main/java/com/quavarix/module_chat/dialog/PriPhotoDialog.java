/*
 * Shows a full-screen dialog with no title whose description renders HTML text kept in a static
 * field, with close and confirm buttons. Each button dismisses and then reports onCancel or
 * onConfirm to an optional Listener. setContent writes the static field and, once the view exists,
 * the description as well, so content may be supplied before or after the dialog is shown.
 */
package com.quavarix.module_chat.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quavarix.module_chat.databinding.ChatPopPriPhotoBinding;

import app.core.chat.R;

public class PriPhotoDialog extends DialogFragment {

    /**
     * Static, so every instance shares one value that outlives any single dialog; setupViews reads
     * it each time a view is created.
     */
    public static String htmlContent = "";

    public ChatPopPriPhotoBinding binding;

    public Listener listener;

    private void setupViews() {
        binding.description.setText(Html.fromHtml(htmlContent));

        // Both buttons dismiss first and then call the listener; a null listener makes them plain
        // close buttons.
        binding.close.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });

        binding.confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setContent(String content) {
        // binding stays null until onCreateView, so before that only the static field changes and
        // setupViews applies it later.
        if (binding != null) {
            binding.description.setText(Html.fromHtml(content));
        }
        htmlContent = content;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the framework builds the dialog, which happens after
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.priPhotoStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = ChatPopPriPhotoBinding.inflate(inflater, container, false);
        // Runs right after inflation because setupViews dereferences binding.
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // A dim amount of 0 with FLAG_DIM_BEHIND leaves what is behind undimmed, and MATCH_PARENT
        // on both sides stretches the window over the whole screen.
        windowParams.dimAmount = 0.0f;
        windowParams.gravity = Gravity.CENTER;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
    }

    public interface Listener {

        void onConfirm();

        void onCancel();
    }
}
