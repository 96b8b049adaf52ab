// Stand-in for the StfalconImageViewer library (com.stfalcon.imageviewer), which no registry here
// serves: a full-screen dialog that pages through the images (a ViewPager, each page an ImageView
// filled by the caller's ImageLoader), opens on the start position, closes with back or, when
// allowed, a vertical fling. It opens without the library's zoom from the tapped view.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.stfalcon.imageviewer.loader.ImageLoader;
import java.util.List;

public class StfalconImageViewer<T> {
    private final Dialog dialog;

    private StfalconImageViewer(Builder<T> builder) {
        dialog = new Dialog(builder.context, builder.hiddenStatusBar
                ? android.R.style.Theme_Black_NoTitleBar_Fullscreen
                : android.R.style.Theme_Black_NoTitleBar);
        ViewPager pager = new ViewPager(builder.context);
        pager.setBackgroundColor(Color.BLACK);
        GestureDetector swipe = new GestureDetector(builder.context,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(@NonNull MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onFling(MotionEvent start, @NonNull MotionEvent end,
                                           float velocityX, float velocityY) {
                        // The library lets the user drag the image up or down and closes the
                        // viewer once it has moved far enough; this stub closes only on a fling
                        // that is faster vertically than sideways, however short the movement.
                        if (!builder.swipeToDismiss
                                || Math.abs(velocityY) <= Math.abs(velocityX)) {
                            return false;
                        }
                        dialog.dismiss();
                        return true;
                    }
                });
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return builder.images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object item) {
                return view == item;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a bare ImageView, so the pinch and double-tap zoom that the library
                // gives its pages do not exist here.
                ImageView page = new ImageView(container.getContext());
                page.setScaleType(ImageView.ScaleType.FIT_CENTER);
                page.setOnTouchListener((view, event) -> swipe.onTouchEvent(event));
                container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                builder.imageLoader.loadImage(page, builder.images.get(position));
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position,
                                    @NonNull Object item) {
                container.removeView((View) item);
            }
        });
        pager.setCurrentItem(builder.startPosition, false);
        dialog.setContentView(pager);
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> imageLoader;
        private boolean hiddenStatusBar = true;
        private boolean swipeToDismiss = true;
        private int startPosition;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = images;
            this.imageLoader = imageLoader;
        }

        public Builder<T> withHiddenStatusBar(boolean hidden) {
            hiddenStatusBar = hidden;
            return this;
        }

        /** The library zooms the viewer out of this view; here it only opens over it. */
        public Builder<T> withTransitionFrom(ImageView view) {
            return this;
        }

        public Builder<T> withStartPosition(int position) {
            startPosition = position;
            return this;
        }

        public Builder<T> allowSwipeToDismiss(boolean allow) {
            swipeToDismiss = allow;
            return this;
        }

        public StfalconImageViewer<T> show() {
            StfalconImageViewer<T> viewer = new StfalconImageViewer<>(this);
            viewer.dialog.show();
            return viewer;
        }
    }
}
