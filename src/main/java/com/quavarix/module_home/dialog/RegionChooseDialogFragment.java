/*
 * Lets the user pick one region from a flow of tags and hands the chosen code back to a listener.
 * onViewCreated first builds the list and adapter in setupList, then fills it in loadRegions,
 * which relies on the adapter field that setupList sets. The list starts with a local "all" entry,
 * then gets the tags fetched from the home repository for the device language. Finally it
 * preselects the current user's saved filter unless the item loader reports an active status. The
 * select button passes the adapter's selected code to the listener, if one is set, and then
 * dismisses.
 */
package com.quavarix.module_home.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quavarix.module_base.dialog.BaseDialogFragment;
import com.quavarix.module_home.adapter.RegionChooseAdapter;
import com.quavarix.module_home.databinding.HomeDialogRegionChooseBinding;
import com.quavarix.module_home.utils.RegionChooseSpaceItemDecoration;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import app.core.library.util.DisplayUtil;
import app.core.common.callback.Callback;
import app.api.model.profile.ProfileNote;
import app.response.BasicResponse;
import app.response.session.TokenStatus;
import app.response.content.LinkItem;
import app.browser.ItemLoader;
import app.browser.UserManager;
import home.ModuleRes;
import home.repository.HomeRepository;

import java.util.List;
import java.util.Locale;

import retrofit2.Response;

public class RegionChooseDialogFragment extends BaseDialogFragment<HomeDialogRegionChooseBinding> {
    /**
     * Receives whatever the adapter reports as the selected code at the moment the select button
     * is pressed.
     */
    public interface RegionSelectListener {
        void onRegionSelected(String regionCode);
    }

    public static void showRegionChooser(FragmentManager fragmentManager, RegionSelectListener regionSelectListener) {
        RegionChooseDialogFragment fragment = new RegionChooseDialogFragment();
        fragment.setListener(regionSelectListener);
        fragment.show(fragmentManager, fragment.toString());
    }

    /**
     * Held only in memory: if the fragment is recreated from saved state this is null, and the
     * select button then just dismisses.
     */
    public RegionSelectListener listener;
    public RegionChooseAdapter adapter;

    @Override
    public HomeDialogRegionChooseBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return HomeDialogRegionChooseBinding.inflate(inflater);
    }

    @Override
    public int getThemeRes() {
        return ModuleRes.StyleRes.transparentFrameWindowStyle_windowFullscreen;
    }

    @Override
    public int getAnimationRes() {
        return ModuleRes.StyleRes.push_down_anim_style;
    }

    @Override
    public void configureWindow(Window window) {
        // 获取窗口参数对象
        WindowManager.LayoutParams wlp = window.getAttributes();

        // Full width with TOP gravity makes the dialog a panel across the top edge, paired with
        // the push-down animation from getAnimationRes.
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度占满全屏幕

        wlp.gravity = Gravity.TOP;

        // Keeps the keyboard hidden when the dialog opens and lets the window resize if the
        // keyboard appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void setupList() {
        // With no item animator, adapter updates such as a selection change are drawn without
        // change animations.
        binding.recyclerView.setItemAnimator(null);

        FlowLayoutManager layoutManager;
        // Vertical scrolling is turned off, so with auto-measure the list is laid out at its full
        // height inside svContent.
        layoutManager = new FlowLayoutManager() {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        FlowLayoutManager manager = (FlowLayoutManager) layoutManager;
        manager.setAutoMeasureEnabled(true);
        manager.setAlignment(Alignment.CENTER);
        binding.recyclerView.setLayoutManager(manager);
        // Spacing values of 5 dp and 16 dp are converted to pixels; which gap each one controls is
        // up to RegionChooseSpaceItemDecoration.
        binding.recyclerView
                .addItemDecoration(
                        new RegionChooseSpaceItemDecoration(
                                DisplayUtil.dpToPx(5),
                                DisplayUtil.dpToPx(16)
                        )
                );

        RegionChooseAdapter adapter = new RegionChooseAdapter();
        binding.recyclerView.setAdapter(adapter);

        binding.btnSelect.setOnClickListener(a -> {
            if (listener != null) {
                // The code is read at click time, so it reflects the latest selection.
                listener.onRegionSelected(adapter.getSelectedCode());
            }
            dismiss();
        });

        // loadRegions runs right after setupList and needs this field set.
        this.adapter = adapter;
    }

    private void loadRegions() {

        // The "all" entry, with an empty url, is added before the network call, so it comes first
        // and is present even if the fetch fails.
        LinkItem item = new LinkItem();
        item.setTitle(getString(ModuleRes.StringRes2.home_dialog_region_item_all));
        item.setUrl("");
        item.setSummary(null);
        adapter.addData(item);

        // The request carries the device's default language code, e.g. "en", so the tags come back
        // for that language.
        HomeRepository.fetchTags(this,
                new ProfileNote(Locale.getDefault().getLanguage()),
                new Callback<BasicResponse<List<LinkItem>>>(getContext()) {
                    @Override
                    public void onSuccess(Response<BasicResponse<List<LinkItem>>> e) {
                        super.onSuccess(e);
                        // With 12 or more tags the content container is fixed at 200 dp; with 11
                        // or fewer it keeps its layout height.
                        if (e.body().getData().size() > 11) {
                            ViewGroup.LayoutParams layoutParams = binding.svContent.getLayoutParams();
                            layoutParams.height = DisplayUtil.dpToPx(200);
                            binding.svContent.setLayoutParams(layoutParams);
                        }
                        adapter.addData(e.body().getData());

                        // Preselection starts only after the fetched tags are in the adapter,
                        // because it scans adapter.getData().
                        ItemLoader.getInstance().load(RegionChooseDialogFragment.this, new ItemLoader.LoadCallback() {
                            @Override
                            public void onLoaded(TokenStatus item) {
                                // If the status is active, no preselection is made; on a load
                                // error the saved filter is still applied.
                                if (!item.active) {
                                    selectSavedRegion();
                                }
                            }

                            @Override
                            public void onError(int errorCode) {
                                selectSavedRegion();
                            }

                            private void selectSavedRegion() {
                                try {
                                    // Selects the first item whose url equals the current user's
                                    // filter; an empty filter matches the "all" entry. Any
                                    // exception during the scan is printed and the selection stays
                                    // as it was.
                                    for (LinkItem linkItem : adapter.getData()) {
                                        if (linkItem.getUrl().equals(UserManager.getInstance().getCurrentUser().getFilter())) {
                                            adapter.setSelectedCode(linkItem.getUrl());
                                            break;
                                        }
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: loadRegions uses the adapter that setupList creates.
        setupList();
        loadRegions();
    }

    public void setListener(RegionSelectListener listener) {
        this.listener = listener;
    }
}
