/*
 * Hosts two pages, a HotFragment at index 0 and a NearbyFragment at index 1, in a ViewPager2 with
 * a radio-button tab bar and a region control above it. onViewCreated must build the fragments
 * list before the pager adapter is set, because the adapter reads it for its size and pages. Tabs
 * and pager drive each other: checking a tab moves the pager, and selecting a page checks the
 * matching tab. Page selection also shows the region control on page 0 only. A region picked in
 * the chooser dialog goes to the HotFragment's filter.
 */
package com.quavarix.module_home.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavarix.module_base.fragment.BaseFragment;
import com.quavarix.module_home.databinding.HomeFragmentHomeBinding;
import com.quavarix.module_home.dialog.RegionChooseDialogFragment;

import app.core.base.util.ScreenUtils;
import home.ModuleRes;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/fragment", name = "Home")
public class HomeFragment extends BaseFragment<HomeFragmentHomeBinding> implements RegionChooseDialogFragment.RegionSelectListener {
    /**
     * Two slots, indexes 0 and 1, matching the pager positions; each holds the page for that
     * position once it exists.
     */
    public List<BaseFragment> fragments;

    @Override
    public HomeFragmentHomeBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return HomeFragmentHomeBinding.inflate(inflater);
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        //初始化Fragment
        // Pages restored with this fragment are taken back under the pager's tags ("f" + index);
        // the others stay null until createFragment makes them.
        fragments.add((BaseFragment) getChildFragmentManager().findFragmentByTag("f0"));
        fragments.add((BaseFragment) getChildFragmentManager().findFragmentByTag("f1"));
    }


    private void setupTabs() {
        // Top padding equals the status bar height, so the action bar content sits below the
        // status bar.
        binding.homeIncludeFragmentHomeActionBar.getRoot().setPadding(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
        binding.homeIncludeFragmentHomeActionBar.tabGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // The checked tab gets the larger "check" text size and the other tab gets
                        // the normal size.
                        if (ModuleRes.IdRes.rb_tab_hot == checkedId) {
                            binding.homeIncludeFragmentHomeActionBar.hotTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(ModuleRes.DimenRes.common_tab_text_size_check));
                            binding.homeIncludeFragmentHomeActionBar.nearbyTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(ModuleRes.DimenRes.common_tab_text_size_normal));
                        } else {
                            binding.homeIncludeFragmentHomeActionBar.hotTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(ModuleRes.DimenRes.common_tab_text_size_normal));
                            binding.homeIncludeFragmentHomeActionBar.nearbyTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(ModuleRes.DimenRes.common_tab_text_size_check));
                        }
                        // Each radio button's tag holds its page index as text, e.g. "1" selects
                        // the second page. Re-checking an already checked button or moving to the
                        // current page fires no new callback, so the tab/pager updates do not
                        // loop.
                        int index = Integer.parseInt(binding.getRoot().findViewById(checkedId).getTag().toString());
                        binding.vp.setCurrentItem(index);

                    }
                }
        );
    }

    private void setupViewPager() {
        FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(this) {

            @NonNull
            @Override
            public Fragment createFragment(int index) {
                // A page restored by initFragments is reused; otherwise index 0 gets a new
                // HotFragment and any other index a NearbyFragment, stored so onRegionSelected can
                // reach it.
                if (fragments.get(index) == null) {
                    if (index == 0) fragments.set(index, new HotFragment());
                    else fragments.set(index, new NearbyFragment());
                }
                return fragments.get(index);
            }

            @Override
            public int getItemCount() {
                // Equals the fragments list size, which initFragments sets to 2.
                return fragments.size();
            }
        };
        binding.vp.setAdapter(fragmentStateAdapter);

        binding.vp.setCurrentItem(0);

        binding.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Region filtering applies only to page 0, so the control is hidden on the other
                // page.
                if (position == 0) {
                   binding.homeIncludeFragmentHomeActionBar.regionChooseLayout.setVisibility(View.VISIBLE);
                    binding.homeIncludeFragmentHomeActionBar.hotTab.setChecked(true);
                } else {
                    binding.homeIncludeFragmentHomeActionBar.regionChooseLayout.setVisibility(View.GONE);
                    binding.homeIncludeFragmentHomeActionBar.nearbyTab.setChecked(true);
                }
            }
        });

        /*  地区点击响应；   */
        binding.homeIncludeFragmentHomeActionBar.regionChooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The child fragment manager ties the dialog to this fragment, which also receives
                // the chosen region.
                RegionChooseDialogFragment.showRegionChooser(getChildFragmentManager(), HomeFragment.this);
            }
        });
    }

    @Override
    public void onRegionSelected(String regionCode) {
        // Does nothing until page 0 exists; slot 0 is filled with a HotFragment by createFragment
        // for index 0.
        if (fragments != null && fragments.get(0) != null) {
            ((HotFragment) fragments.get(0)).applyFilter(regionCode);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the adapter set in setupViewPager reads fragments, and setupTabs attaches
        // the tab listener before the pager's page callback starts checking tabs.
        initFragments();
        setupTabs();
        setupViewPager();
    }


}
