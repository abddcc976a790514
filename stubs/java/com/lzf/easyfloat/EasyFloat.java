/*
 * Stand-in for EasyFloat (com.lzf.easyfloat, not served): app-level floating windows. A float is the
 * builder's layout in an overlay window (only with the overlay permission, see
 * permission.PermissionUtils), kept by its tag until dismissAppFloat. It can be dragged and then settles
 * at the nearer side; it hides while an activity of its filter list is in front (init watches the
 * activities). Enter/exit animations are not played.
 */
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnAppFloatAnimator;
import com.lzf.easyfloat.interfaces.OnFloatAnimator;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.lzf.easyfloat.permission.PermissionUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EasyFloat {
    private static final Map<String, Builder> FLOATS = new LinkedHashMap<>();
    private static Application application;
    private static Activity front;

    private EasyFloat() {
    }

    /**
     * The isDebug flag is ignored in this stub, while EasyFloat uses it to switch its own logging
     * on.
     */
    public static void init(Application app, boolean isDebug) {
        if (application == app) {
            return;
        }
        application = app;
        FLOATS.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                front = activity;
                for (Builder window : FLOATS.values()) {
                    window.applyFilter();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                front = null;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static void dismissAppFloat(String tag) {
        Builder window = FLOATS.remove(tag);
        if (window != null) {
            window.dismiss();
        }
    }

    public static final class Builder {
        private final Activity activity;
        private int layoutId;
        private OnInvokeView invokeView;
        private String tag;
        private boolean dragEnable = true;
        private boolean hasEditText;
        private boolean located;
        private int x;
        private int y;
        private int gravity = Gravity.START | Gravity.TOP;
        private boolean widthMatch;
        private boolean heightMatch;
        private SidePattern sidePattern;
        private final Set<Class<?>> filter = new HashSet<>();
        private OnFloatCallbacks callbacks;
        private View view;
        private WindowManager.LayoutParams params;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        /**
         * The show pattern is ignored in this stub, so a float stays up whether or not the app is
         * in front (only the filter list hides it). EasyFloat uses the pattern to show a float
         * only in the foreground, only in the background or at all times.
         */
        public Builder setShowPattern(ShowPattern showPattern) {
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        public Builder hasEditText(boolean hasEditText) {
            this.hasEditText = hasEditText;
            return this;
        }

        /** Where the float starts; it wins over setGravity. */
        public Builder setLocation(int x, int y) {
            located = true;
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            if (!located) {
                x = offsetX;
                y = offsetY;
            }
            return this;
        }

        public Builder setMatchParent(boolean widthMatch, boolean heightMatch) {
            this.widthMatch = widthMatch;
            this.heightMatch = heightMatch;
            return this;
        }

        public Builder setAnimator(OnFloatAnimator animator) {
            return this;
        }

        public Builder setAppFloatAnimator(OnAppFloatAnimator animator) {
            return this;
        }

        /** Activities in front of which the float hides. */
        public Builder setFilter(Class<?>... activities) {
            filter.addAll(Arrays.asList(activities));
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public void show() {
            if (!PermissionUtils.checkPermission(activity)) {
                created(false, "No permission to draw over other apps");
                return;
            }
            if (FLOATS.containsKey(tag)) {
                created(false, "A float with the tag " + tag + " exists");
                return;
            }
            Application app = activity.getApplication();
            view = LayoutInflater.from(app).inflate(layoutId, null, false);
            if (invokeView != null) {
                invokeView.invoke(view);
            }
            params = new WindowManager.LayoutParams(
                    widthMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    heightMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    hasEditText ? 0 : WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = located ? Gravity.START | Gravity.TOP : gravity;
            params.x = x;
            params.y = y;
            view.setOnTouchListener(new Dragger());
            windowManager().addView(view, params);
            FLOATS.put(tag, this);
            created(true, null);
            if (callbacks != null) {
                callbacks.show(view);
            }
            applyFilter();
        }

        void applyFilter() {
            boolean hide = front != null && filter.contains(front.getClass());
            int visibility = hide ? View.GONE : View.VISIBLE;
            if (view.getVisibility() != visibility) {
                view.setVisibility(visibility);
                if (callbacks != null) {
                    if (hide) {
                        callbacks.hide(view);
                    } else {
                        callbacks.show(view);
                    }
                }
            }
        }

        void dismiss() {
            windowManager().removeView(view);
            if (callbacks != null) {
                callbacks.dismiss();
            }
        }

        private void created(boolean isCreated, String msg) {
            if (callbacks != null) {
                callbacks.createdResult(isCreated, msg, view);
            }
        }

        private WindowManager windowManager() {
            return (WindowManager) activity.getApplication().getSystemService(Application.WINDOW_SERVICE);
        }

        private final class Dragger implements View.OnTouchListener {
            private float lastX;
            private float lastY;
            private boolean dragged;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (callbacks != null) {
                    callbacks.touchEvent(v, event);
                }
                if (!dragEnable) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        dragged = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        params.x += (int) (event.getRawX() - lastX);
                        params.y += (int) (event.getRawY() - lastY);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        dragged = true;
                        windowManager().updateViewLayout(v, params);
                        if (callbacks != null) {
                            callbacks.drag(v, event);
                        }
                        return true;
                    default:
                        if (dragged) {
                            if (sidePattern == SidePattern.RESULT_HORIZONTAL) {
                                int screen = v.getResources().getDisplayMetrics().widthPixels;
                                params.gravity = Gravity.START | Gravity.TOP;
                                // In this stub the float jumps straight to the nearer edge, while
                                // EasyFloat animates it there.
                                params.x = params.x + v.getWidth() / 2 < screen / 2 ? 0 : screen - v.getWidth();
                                windowManager().updateViewLayout(v, params);
                            }
                            if (callbacks != null) {
                                callbacks.dragEnd(v);
                            }
                        }
                        return dragged;
                }
            }
        }
    }
}
