/*
 * Holds typed references to the gallery screen under a CoordinatorLayout root: a RecyclerView, a
 * SwipeRefreshLayout, and a connection layout, comment text and button. Both inflate overloads end
 * in bind, which finds each of the five by id and constructs the binding only if every lookup
 * succeeds.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityNrmGalleryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton connectionButton;

  @NonNull
  public final TextView connectionComment;

  @NonNull
  public final LinearLayout connectionLayout;

  @NonNull
  public final SwipeRefreshLayout galleryRefreshLayout;

  @NonNull
  public final RecyclerView galleryRv;

  private ActivityNrmGalleryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton connectionButton, @NonNull TextView connectionComment,
      @NonNull LinearLayout connectionLayout,
      @NonNull SwipeRefreshLayout galleryRefreshLayout, @NonNull RecyclerView galleryRv) {
    this.rootView = rootView;
    this.connectionButton = connectionButton;
    this.connectionComment = connectionComment;
    this.connectionLayout = connectionLayout;
    this.galleryRefreshLayout = galleryRefreshLayout;
    this.galleryRv = galleryRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrmGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrmGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; it is added to parent
    // below only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nrm_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrmGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id tracks the current lookup so the throw below can name it; the connection views are
    // checked before the gallery views, so a layout missing both connection_layout and gallery_rv
    // reports connection_layout.
    missingId: {
      id = R.id.connection_button;
      MaterialButton connectionButton = ViewBindings.findChildViewById(rootView, id);
      if (connectionButton == null) {
        break missingId;
      }

      id = R.id.connection_comment;
      TextView connectionComment = ViewBindings.findChildViewById(rootView, id);
      if (connectionComment == null) {
        break missingId;
      }

      id = R.id.connection_layout;
      LinearLayout connectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionLayout == null) {
        break missingId;
      }

      id = R.id.gallery_refresh_layout;
      SwipeRefreshLayout galleryRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryRefreshLayout == null) {
        break missingId;
      }

      id = R.id.gallery_rv;
      RecyclerView galleryRv = ViewBindings.findChildViewById(rootView, id);
      if (galleryRv == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the layout root to be a CoordinatorLayout or it
      // throws ClassCastException.
      return new ActivityNrmGalleryBinding((CoordinatorLayout) rootView, connectionButton,
          connectionComment, connectionLayout, galleryRefreshLayout, galleryRv);
    }
    // Reached only by a break, with id still holding the failed lookup; the message gives its
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
