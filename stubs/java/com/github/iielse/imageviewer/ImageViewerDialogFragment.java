/* Stand-in for iielse imageviewer (see ImageViewerBuilder): the full-screen dialog with a page per photo. */
package com.github.iielse.imageviewer;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.iielse.imageviewer.core.Photo;

import java.util.List;

public class ImageViewerDialogFragment extends DialogFragment {
    private ImageViewerBuilder parts;
    private List<Photo> photos;
    private ViewPager2 pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        parts = ImageViewerBuilder.current;
        if (parts == null) {
            dismissAllowingStateLoss();
            return;
        }
        // The list is read once, from loadInitial only. Unlike the library, no further items are
        // ever paged in before or after it while the viewer is open.
        photos = parts.dataProvider.loadInitial();
        ImageViewerActionViewModel actions = new ViewModelProvider(requireActivity()).get(ImageViewerActionViewModel.class);
        actions.dismissRequests().observe(this, requested -> {
            if (Boolean.TRUE.equals(requested)) {
                actions.handled();
                close();
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        root.setBackgroundColor(Color.BLACK);
        if (parts == null) {
            return root;
        }
        pager = new ViewPager2(requireContext());
        pager.setAdapter(new PhotoAdapter());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (parts.overlayCustomizer != null) {
            View overlay = parts.overlayCustomizer.provideView(root);
            if (overlay != null) {
                root.addView(overlay);
            }
        }
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                pager.post(() -> {
                    RecyclerView.ViewHolder holder = holderAt(position);
                    if (holder != null && parts.viewerCallback != null) {
                        parts.viewerCallback.onPageSelected(position, holder);
                    }
                });
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (parts.viewerCallback != null) {
                    parts.viewerCallback.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (parts.viewerCallback != null) {
                    parts.viewerCallback.onPageScrollStateChanged(state);
                }
            }
        });
        int start = 0;
        for (int i = 0; i < photos.size(); i++) {
            if (photos.get(i).id() == parts.initKey) {
                start = i;
                break;
            }
        }
        pager.setCurrentItem(start, false);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            setWindow(getDialog().getWindow());
        }
    }

    /** Lays the dialog's window out full screen; subclasses adjust the system bars. */
    protected void setWindow(Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }

    private void close() {
        RecyclerView.ViewHolder holder = pager != null ? holderAt(pager.getCurrentItem()) : null;
        if (holder != null && parts.viewerCallback != null) {
            parts.viewerCallback.onRelease(holder, holder.itemView);
        }
        dismissAllowingStateLoss();
    }

    private RecyclerView.ViewHolder holderAt(int position) {
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
    }

    /** Makes the dialog the builder shows; the app may hand a subclass. */
    public static class Factory {
        public ImageViewerDialogFragment build() {
            return new ImageViewerDialogFragment();
        }
    }

    private class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return photos.get(position).itemType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout page = new FrameLayout(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView photoView = new ImageView(parent.getContext());
            int id = getResources().getIdentifier("photoView", "id", requireContext().getPackageName());
            photoView.setId(id != 0 ? id : View.generateViewId());
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(photoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(page) {
            };
            if (parts.vhCustomizer != null) {
                parts.vhCustomizer.initialize(viewType, holder);
            }
            if (parts.viewerCallback != null) {
                parts.viewerCallback.onInit(holder);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Photo photo = photos.get(position);
            ImageView photoView = (ImageView) ((ViewGroup) holder.itemView).getChildAt(0);
            parts.imageLoader.load(photoView, photo, holder);
            if (parts.vhCustomizer != null) {
                parts.vhCustomizer.bind(photo.itemType(), photo, holder);
            }
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
