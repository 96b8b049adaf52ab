// Stand-in for the StfalconImageViewer library (com.stfalcon.imageviewer), which no registry here
// serves: how the viewer gets a picture into each page's ImageView (the app loads it with Glide).
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
