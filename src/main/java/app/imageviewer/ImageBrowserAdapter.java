/*
 * Customizes the image viewer's pages and overlay. It inflates the per-item image layout into each
 * view holder, supplies a position indicator as the overlay, and updates that indicator when a
 * page is selected. It holds the ImageViewerActionViewModel fetched from the context, so a tap on
 * any photo asks the viewer to close. provideView must run before onPageSelected and onRelease,
 * because it creates the indicatorBinding they use.
 */
package app.imageviewer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.github.iielse.imageviewer.ImageViewerActionViewModel;
import com.quavarix.module_common.databinding.CommonImageBrowserIndicatorBinding;
import com.quavarix.module_common.databinding.CommonItemImageBrowserBinding;

import app.module.common.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.github.iielse.imageviewer.core.OverlayCustomizer;
import com.github.iielse.imageviewer.core.Photo;
import com.github.iielse.imageviewer.core.VHCustomizer;
import com.github.iielse.imageviewer.core.ViewerCallback;

import java.util.List;

/**
 * 图片浏览器相关的图标创建、事件分发等
 */
public class ImageBrowserAdapter implements OverlayCustomizer, ViewerCallback, VHCustomizer {

    public CommonImageBrowserIndicatorBinding indicatorBinding;
    public Context context;

    public List<Photo> images;

    public ImageViewerActionViewModel viewModel;

    public ImageBrowserAdapter(Context context, List<Photo> images) {
        this.context = context;
        this.images = images;
        // The cast throws ClassCastException unless the context is a ViewModelStoreOwner. Fetching
        // by class returns the instance already stored in that owner, if any, rather than a new
        // one.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(ImageViewerActionViewModel.class);
    }

    /**
     * 关闭浏览界面的时候回调，隐藏指示器和容器布局
     *
     * @param holder
     * @param rootView
     */
    @Override
    public void onRelease(@NotNull RecyclerView.ViewHolder holder, @NotNull View rootView) {
        // Hides the indicator and this page's container so neither stays visible while the viewer
        // closes.
        indicatorBinding.getRoot().setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.fl_container).setVisibility(View.GONE);
    }

    /**
     * 向 ViewHolder 加入图片布局，点击图片时通知 ViewModel
     *
     * @param holder
     * @param viewType
     */
    @Override
    public void initialize(int viewType, @NotNull RecyclerView.ViewHolder holder) {
        // Inflated without a parent and then added to the holder's root view, which must be a
        // ViewGroup for the cast.
        CommonItemImageBrowserBinding binding = CommonItemImageBrowserBinding.inflate(LayoutInflater.from(context));
        ((ViewGroup) holder.itemView).addView(binding.getRoot());
        // photoView must be present in the holder's item view, or the listener call below throws.
        View view = holder.itemView.findViewById(R.id.photoView);
        view.setOnClickListener(v -> {
            // Dismissing through the ViewModel closes the viewer from any page.
            viewModel.dismiss();
        });
    }

    /**
     * 创建指示器布局
     *
     * @param parent
     * @return
     */
    @Nullable
    @Override
    public View provideView(@NotNull ViewGroup parent) {
        indicatorBinding = CommonImageBrowserIndicatorBinding.inflate(LayoutInflater.from(context), parent, false);
        // 仅展示一张图片，隐藏指示器
        if (images.size() <= 1) {
            indicatorBinding.getRoot().setVisibility(View.GONE);
        }
        return indicatorBinding.getRoot();
    }

    @Override
    public void onDrag(@NotNull RecyclerView.ViewHolder holder, @NotNull View rootView, float offset) {

    }

    @Override
    public void onRestore(@NotNull RecyclerView.ViewHolder holder, @NotNull View rootView, float offset) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * 图片浏览页
     *
     * @param position
     * @param item
     * @param holder
     */
    @Override
    public void bind(final int position, @NotNull Photo item, @NotNull RecyclerView.ViewHolder holder) {
    }


    @Override
    public void onInit(@NotNull RecyclerView.ViewHolder holder) {
    }


    /**
     * 用户看到新的图片
     *
     * @param position
     * @param holder
     */
    @Override
    public void onPageSelected(int position, @NotNull RecyclerView.ViewHolder holder) {
        // position is zero-based, so the third of five images shows 3/5.
        indicatorBinding.tvIndicator.setText((position + 1) + "/" + images.size());
    }
}
