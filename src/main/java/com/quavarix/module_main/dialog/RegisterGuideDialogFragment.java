/*
 * Fetches guide data and shows it in a dialog: a title, a description and a grid of members.
 * showGuide calls MainRepository.fetchMainTabs, serializes the returned ChatThread to JSON under
 * RESPONSE_PARAM_KEY, and shows a new fragment. onCreate parses that JSON back into response.
 * onViewCreated first sets up the views and the adapter, then binds the data, so the adapter
 * exists before setList is called. If parsing fails or yields null, the dialog dismisses itself
 * rather than show empty content.
 */
package com.quavarix.module_main.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.quavarix.module_base.dialog.BaseDialogFragment;
import com.quavarix.module_main.adapter.RegisterGuideAdapter;
import com.quavarix.module_main.databinding.MainDialogRegisterGuideBinding;
import com.quavarix.module_main.utils.RegisterGuideSpaceItemDecoration;

import app.response.BasicResponse;
import app.response.chat.ChatThread;
import app.core.library.util.DisplayUtil;
import app.core.common.callback.Callback;
import main.repository.MainRepository;
import retrofit2.Response;

public class RegisterGuideDialogFragment extends BaseDialogFragment<MainDialogRegisterGuideBinding> {

    public ChatThread response;
    public RegisterGuideAdapter adapter;

    private void initViews() {
        binding.getRoot().setOnClickListener(v -> {
            dismiss();
        });
        binding.getRoot().setSoundEffectsEnabled(false);

        binding.llContent.setOnClickListener(null);
        binding.llContent.setSoundEffectsEnabled(false);
        // Three columns with vertical scrolling turned off, so every member is laid out at once
        // inside the dialog's own height.
        binding.rvUser.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Columns are 8dp apart with 5dp below each row, and includeEdge is false, so the outer
        // columns get no gap against the grid's sides.
        binding.rvUser.addItemDecoration(new RegisterGuideSpaceItemDecoration(3, DisplayUtil.dpToPx(8.0F), DisplayUtil.dpToPx(5.0F),false));

        adapter = new RegisterGuideAdapter();
        binding.rvUser.setAdapter(adapter);
        // The main button only closes the dialog; it triggers no other action.
        binding.btnGo.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void bindData() {
        // response is null here when parsing failed in onCreate or returned null.
        if (response != null) {
            binding.tvTitle.setText(response.getTitle());
            binding.tvDesc.setText(response.getContent());
            adapter.setList(response.getMembers());
        } else {
            dismiss();
        }
    }

    public static void showGuide(FragmentActivity activity, FragmentManager fragmentManager) {
        MainRepository.fetchMainTabs(activity, new Callback<BasicResponse<ChatThread>>(activity) {
            @Override
            public void onSuccess(Response<BasicResponse<ChatThread>> response) {
                super.onSuccess(response);
                // Any exception while building or showing the dialog, such as a missing body or
                // data, is printed and no dialog appears.
                try {
                    RegisterGuideDialogFragment fragment = new RegisterGuideDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString(RESPONSE_PARAM_KEY, new Gson().toJson(response.body().getData()));
                    fragment.setArguments(bundle);
                    fragment.show(fragmentManager, fragment.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        try {
            // Missing arguments or a bad string throw here and end in dismiss, leaving response
            // null for bindData to handle.
            response = ChatThread.parse(arguments.getString(RESPONSE_PARAM_KEY));
        } catch (Exception e) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        bindData();
    }

    @Override
    public MainDialogRegisterGuideBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return MainDialogRegisterGuideBinding.inflate(inflater);
    }

    /**
     * This key is shared by showGuide, which writes the JSON, and onCreate, which reads it.
     */
    public static final String RESPONSE_PARAM_KEY = "intent_param_string_response";
}
