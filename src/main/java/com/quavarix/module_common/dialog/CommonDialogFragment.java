/*
 * Shows a confirm/cancel dialog whose only text arrives through the arguments bundle under
 * CONTENT_KEY. showWithContent builds the fragment, stores the text in its arguments, attaches the
 * listener and shows it. onCreate reads the text back and dismisses when it is missing, and
 * onViewCreated then wires the clicks and puts the text into tvTitle. A tap outside the content
 * box dismisses without calling the listener, while each button calls its listener method first
 * and then dismisses.
 */
package com.quavarix.module_common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quavarix.module_base.dialog.BaseDialogFragment;
import com.quavarix.module_common.databinding.CommonDialogCommonBinding;

import com.alibaba.android.arouter.utils.TextUtils;

public class CommonDialogFragment extends BaseDialogFragment<CommonDialogCommonBinding> {

    public static final String CONTENT_KEY = "intent_param_string_content";

    public String content;

    /**
     * Held only in this field and not in the arguments, so a fragment the system rebuilds from
     * saved state has no listener and its buttons just dismiss.
     */
    public Listener listener;

    public CommonDialogFragment() {}

    private void initListeners() {
        // A tap on the dimmed root area closes the dialog silently, with no listener call.
        binding.getRoot().setOnClickListener(v -> dismiss());
        binding.getRoot().setSoundEffectsEnabled(false);
        // Setting even a null listener makes the content box clickable, so taps inside it are
        // consumed and never reach the root's dismiss handler.
        binding.rlContent.setOnClickListener(null);
        binding.rlContent.setSoundEffectsEnabled(false);
        binding.btnCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });
        binding.btnConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        });
    }

    private void showContent() {
        binding.tvTitle.setText(content);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, bundle is null and getString throws, which lands in the catch and
        // also dismisses; a missing or empty string dismisses the same way.
        Bundle bundle = getArguments();
        try {
            content = bundle.getString(CONTENT_KEY);
            if (TextUtils.isEmpty(content)) {
                dismiss();
            }
        } catch (Exception e) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initListeners();

        showContent();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Returns without creating anything when content is empty. The listener is
     * stored only in the field; the arguments carry just the text.
     */
    public static void showWithContent(FragmentManager fragmentManager, String content, Listener listener) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        CommonDialogFragment commonDialogFragment = new CommonDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString(CONTENT_KEY, content);
        commonDialogFragment.setArguments(bundle);

        commonDialogFragment.setListener(listener);

        commonDialogFragment.show(fragmentManager, commonDialogFragment.toString());
    }

    public interface Listener {
        void onCancel();

        void onConfirm();
    }

    @Override
    public CommonDialogCommonBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated without a parent container.
        return CommonDialogCommonBinding.inflate(inflater);
    }
}
