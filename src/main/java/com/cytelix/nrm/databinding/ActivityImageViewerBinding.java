/*
 * Gives typed, non-null handles to the activity_image_viewer layout: an image preview and a share
 * button. inflate inflates the layout, optionally attaches it and calls bind. bind fails with
 * NullPointerException if either view is absent, so a returned instance holds both.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityImageViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final FloatingActionButton shareImage;

  private ActivityImageViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imagePreview, @NonNull FloatingActionButton shareImage) {
    this.rootView = rootView;
    this.imagePreview = imagePreview;
    this.shareImage = shareImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; adding the view is a separate step so the root that
    // bind receives is the layout's top view. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // image_preview is checked before share_image, so when both are missing the error names
    // image_preview. id holds the failing id on any break.
    missingId: {
      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.share_image;
      FloatingActionButton shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root.
      return new ActivityImageViewerBinding((CoordinatorLayout) rootView, imagePreview, shareImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
