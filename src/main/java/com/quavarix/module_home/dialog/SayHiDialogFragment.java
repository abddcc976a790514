/*
 * Sends a greeting to a list of users and reports the text back to a listener. The user ids are
 * passed in the fragment arguments, so they survive recreation, and onCreate dismisses the dialog
 * at once if they are missing or empty. The view opens with a random phrase from a string array
 * and a live character counter. Submitting disables the button and posts the ids through the home
 * repository. On success it shows a toast, notifies the listener and closes; on error it
 * re-enables the button and shows an error toast.
 */
package com.quavarix.module_home.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quavarix.module_base.dialog.BaseDialogFragment;
import com.quavarix.module_home.databinding.HomeDialogSayHiBinding;

import app.core.base.ui.toast.ToastUtils;
import app.core.common.callback.Callback;
import app.api.model.profile.ProfileTags;
import app.response.BasicResponse;
import home.ModuleRes;
import home.repository.HomeRepository;

import java.util.ArrayList;
import java.util.Random;

import retrofit2.Response;

public class SayHiDialogFragment extends BaseDialogFragment<HomeDialogSayHiBinding> {

    /**
     * Bundle key under which showSayHi stores the user id list and onCreate reads it back.
     */
    public static final String ARG_USER_ID_LIST = "intent_param_list_user_string_id";

    public static void showSayHi(FragmentManager fragmentManager, ArrayList<String> userIds, SayHiListener sayHiListener) {
        SayHiDialogFragment sayHiDialogFragment = new SayHiDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(ARG_USER_ID_LIST, userIds);
        sayHiDialogFragment.setArguments(bundle);
        sayHiDialogFragment.setListener(sayHiListener);
        sayHiDialogFragment.show(fragmentManager, sayHiDialogFragment.toString());
    }

    public SayHiListener listener;
    public ArrayList<String> userIds;

    @Override
    public HomeDialogSayHiBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return HomeDialogSayHiBinding.inflate(inflater);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception here, such as getArguments() returning null when no bundle was set, also
        // dismisses the dialog.
        try {
            userIds = getArguments().getStringArrayList(ARG_USER_ID_LIST);
            if (userIds == null || userIds.size() <= 0) {
                dismiss();
            }
        } catch (Exception e) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed length is shown, so leading and trailing spaces are not counted; e.g. "
                // hi " shows "2/50".
                binding.tvNumber.setText(binding.etContent.getText().toString().trim().length() + "/50");
            }
        });

        String[] contents = getResources().getStringArray(ModuleRes.ArrayRes.home_dialog_say_hi_content_list);
        // nextInt(length) picks an index from 0 to length-1; the watcher is already attached, so
        // this setText also sets the counter from the start.
        binding.etContent.setText(contents[new Random().nextInt(contents.length)]);

        // Text is trimmed before sending, the same way the counter measures it.
        binding.btnSubmit.setOnClickListener(a -> sendSayHi(binding.etContent.getText().toString().trim()));
        binding.ivClose.setOnClickListener(a -> dismiss());
    }

    private void sendSayHi(String content) {
        // Stays disabled while the request runs so repeated taps don't send again; only the error
        // path turns it back on, and success dismisses instead.
        binding.btnSubmit.setEnabled(false);
        HomeRepository.submitAction(this, new ProfileTags(userIds), new Callback<BasicResponse<Void>>(getContext()) {
            @Override
            public void onSuccess(Response<BasicResponse<Void>> e) {
                super.onSuccess(e);

                ToastUtils.success(SayHiDialogFragment.this.getContext(),
                        SayHiDialogFragment.this.getString(ModuleRes.StringRes2.home_dialog_say_hi_success_prompt)).show();
                if (listener != null) {
                    // The listener gets the typed text, though the request itself carries only the
                    // user ids.
                    listener.onSayHiSent(content);
                }
                SayHiDialogFragment.this.dismiss();
            }

            @Override
            public void onError(int errorCode, String message) {
                super.onError(errorCode, message);

                binding.btnSubmit.setEnabled(true);

                ToastUtils.error(SayHiDialogFragment.this.getContext(),
                        SayHiDialogFragment.this.getString(ModuleRes.StringRes2.home_dialog_say_hi_failure_prompt)).show();
            }
        });

    }

    public void setListener(SayHiListener listener) {
        this.listener = listener;
    }

    public interface SayHiListener {
        void onSayHiSent(String content);
    }
}
