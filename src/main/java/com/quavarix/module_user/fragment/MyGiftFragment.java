/*
 * Shows one tab of the user's gift records as a two-column grid, either the received gifts or the
 * sent gifts. newInstance stores the tab type in the arguments, and onCreate reads it back. Both
 * tabs get their data from the same GiftRecordViewModel, which is scoped to the hosting activity,
 * so one result fills both tabs. An empty view covers the grid while loading, when the list is
 * empty and after an error. Tapping it in the error state shows loading again and gives the view
 * model a new timestamp.
 */
package com.quavarix.module_user.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.quavarix.module_base.fragment.BaseFragment;
import com.quavarix.module_common.view.EmptyView;
import com.quavarix.module_user.activity.MyGiftActivity;
import com.quavarix.module_user.adapter.GiftRecordAdapter;
import com.quavarix.module_user.databinding.UserFragmentMyGiftBinding;

public class MyGiftFragment extends BaseFragment<UserFragmentMyGiftBinding> {

    /**
     * Tab selectors kept in the arguments under ARG_TYPE. Any value other than TYPE_SENT is
     * treated as received.
     */
    public static final int TYPE_RECEIVED = 1;
    public static final int TYPE_SENT = 2;

    public static final String ARG_TYPE = "type";

    public GiftRecordAdapter adapter;

    public int type;

    /**
     * Use this factory: onCreate reads getArguments() without a null check, so a fragment built
     * any other way has no arguments.
     */
    public static MyGiftFragment newInstance(int type) {
        MyGiftFragment fragment = new MyGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no type is stored, the tab falls back to TYPE_RECEIVED.
        type = getArguments().getInt(ARG_TYPE, TYPE_RECEIVED);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new GiftRecordAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);

        // Passing requireActivity() instead of this scopes the view model to the activity, so the
        // sent tab and the received tab share one instance and one result.
        MyGiftActivity.GiftRecordViewModel viewModel = new ViewModelProvider(requireActivity()).get(MyGiftActivity.GiftRecordViewModel.class);
        binding.emptyView.showLoading();
        // Each result picks the list for this tab. A list of size 0 shows the default no-data
        // state, and any larger size hides the empty view.
        viewModel.getGifts().observe(getViewLifecycleOwner(), response -> {
            if (type == TYPE_SENT) {
                adapter.setList(response.sent.records);
                if (response.sent.records.size() > 0) {
                    binding.emptyView.hide();
                } else {
                    binding.emptyView.showNoDataDefault();
                }
            } else {
                adapter.setList(response.received.records);
                if (response.received.records.size() > 0) {
                    binding.emptyView.hide();
                } else {
                    binding.emptyView.showNoDataDefault();
                }
            }
        });

        // Any error code switches the view to its error state, whatever its value. Only the error
        // state reacts to taps below.
        viewModel.getErrorCode().observe(getViewLifecycleOwner(), s -> {
            binding.emptyView.showError();
        });

        binding.emptyView.setOnClickStatusListener((v, status) -> {
            if (status == EmptyView.Status.error) {
                binding.emptyView.showLoading();
                // SystemClock.uptimeMillis() makes the value differ from one retry to the next.
                viewModel.setTimestamp(SystemClock.uptimeMillis());
            }
        });
    }

    @Override
    public UserFragmentMyGiftBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserFragmentMyGiftBinding.inflate(inflater, container, false);
    }
}
