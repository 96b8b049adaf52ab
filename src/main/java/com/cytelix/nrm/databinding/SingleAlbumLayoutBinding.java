/*
 * Holds typed references to an image and two TextViews inside an inflated single_album_layout
 * tree, whose root is a MaterialCardView. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up the three IDs in order and throws on the first one that is not
 * found, so a returned instance has no null field.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SingleAlbumLayoutBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot returns that type and bind's cast requires the layout
   * root to be one.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RoundedImageView albumImg;

  @NonNull
  public final TextView imageCount;

  @NonNull
  public final TextView title;

  private SingleAlbumLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull RoundedImageView albumImg, @NonNull TextView imageCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.albumImg = albumImg;
    this.imageCount = imageCount;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the new root instead of parent.
    // Attaching is then done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.single_album_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleAlbumLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.album_img;
      RoundedImageView albumImg = ViewBindings.findChildViewById(rootView, id);
      if (albumImg == null) {
        break missingId;
      }

      id = R.id.image_count;
      TextView imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed; a root of another type fails here with
      // a ClassCastException.
      return new SingleAlbumLayoutBinding((MaterialCardView) rootView, albumImg, imageCount, title);
    }
    // For example, if title is not found, the message ends in ":id/title", taken from the
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
