/*
 * Gives typed, non-null handles to the image and video views of the activity_file layout. inflate
 * inflates the layout, optionally adds it to a parent and delegates to bind. bind checks both ids
 * and throws if either view is missing, so an instance always holds both.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class ActivityFileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageFile;

  @NonNull
  public final VideoView videoFile;

  private ActivityFileBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imageFile,
      @NonNull VideoView videoFile) {
    this.rootView = rootView;
    this.imageFile = imageFile;
    this.videoFile = videoFile;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image lookup runs first, so if both views are missing, the message names image_file. On
    // any break, id holds the id whose lookup failed.
    missingId: {
      id = R.id.image_file;
      ImageView imageFile = ViewBindings.findChildViewById(rootView, id);
      if (imageFile == null) {
        break missingId;
      }

      id = R.id.video_file;
      VideoView videoFile = ViewBindings.findChildViewById(rootView, id);
      if (videoFile == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityFileBinding((CoordinatorLayout) rootView, imageFile, videoFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
