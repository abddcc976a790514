/*
 * Pauses and resumes ImageLoader requests as a RecyclerView's scroll state changes, then forwards
 * every scroll callback to an optional wrapped listener. The two flags choose which of states 1
 * and 2 pause loading, and state 0 always resumes it.
 */
package com.quavarix.module_common.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.ImageLoader;

public class RecyclerViewPauseOnScrollListener extends RecyclerView.OnScrollListener {

    public final boolean pauseOnDragging;
    public final boolean pauseOnSettling;
    public final RecyclerView.OnScrollListener userListener;

    /**
     * With no wrapped listener, only the image-loading side of each callback runs.
     */
    public RecyclerViewPauseOnScrollListener(boolean pauseOnDragging, boolean pauseOnSettling) {
        this(pauseOnDragging, pauseOnSettling, (RecyclerView.OnScrollListener) null);
    }

    public RecyclerViewPauseOnScrollListener(boolean pauseOnDragging, boolean pauseOnSettling, RecyclerView.OnScrollListener userListener) {
        this.pauseOnDragging = pauseOnDragging;
        this.pauseOnSettling = pauseOnSettling;
        this.userListener = userListener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView view, int scrollState) {
        switch (scrollState) {
            // Requests resume only here, so once paused they stay paused until the state returns
            // to 0.
            case 0:
                ImageLoader.with(view.getContext()).resumeRequests();
                break;
            case 1:
                if (this.pauseOnDragging) {
                    ImageLoader.with(view.getContext()).pauseRequests();
                }
                break;
            case 2:
                if (this.pauseOnSettling) {
                    ImageLoader.with(view.getContext()).pauseRequests();
                }
                break;
        }

        // The wrapped listener is called after the pause or resume step, for every state value,
        // including values the switch ignores.
        if (this.userListener != null) {
            this.userListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        if (this.userListener != null) {
            this.userListener.onScrolled(view, dx, dy);
        }
    }
}
