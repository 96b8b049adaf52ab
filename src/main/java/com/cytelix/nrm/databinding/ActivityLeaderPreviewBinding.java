/*
 * Gives the leader preview screen's layout an object whose final fields point straight at its
 * child views, so callers avoid repeated id lookups. Callers get an instance from inflate, which
 * inflates the layout and passes its root to bind, or call bind on a root they already hold. bind
 * resolves each child by id and either builds the object or throws, naming the first id it could
 * not find. The root must be a CoordinatorLayout, because bind casts it to that type and getRoot
 * returns it as one.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityLeaderPreviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView aboutLeader;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RoundedImageView ldImage;

  @NonNull
  public final TextView ldName;

  @NonNull
  public final TextView ldPosition;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field of a
   * finished instance is null.
   */
  private ActivityLeaderPreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView aboutLeader, @NonNull ImageView imageView2,
      @NonNull RoundedImageView ldImage, @NonNull TextView ldName, @NonNull TextView ldPosition,
      @NonNull LinearLayout linearLayout5) {
    this.rootView = rootView;
    this.aboutLeader = aboutLeader;
    this.imageView2 = imageView2;
    this.ldImage = ldImage;
    this.ldName = ldName;
    this.ldPosition = ldPosition;
    this.linearLayout5 = linearLayout5;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root gets no layout params from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false, so it returns the layout's own root rather than parent,
    // which is the view bind needs. Passing parent still lets it build the root's layout params.
    // Attaching then happens by hand, so a true flag with a null parent makes parent.addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_leader_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the failing one. For
    // example, if ld_name were absent, the three earlier lookups succeed and the message names
    // ld_name.
    missingId: {
      id = R.id.about_leader;
      TextView aboutLeader = ViewBindings.findChildViewById(rootView, id);
      if (aboutLeader == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ld_image;
      RoundedImageView ldImage = ViewBindings.findChildViewById(rootView, id);
      if (ldImage == null) {
        break missingId;
      }

      id = R.id.ld_name;
      TextView ldName = ViewBindings.findChildViewById(rootView, id);
      if (ldName == null) {
        break missingId;
      }

      id = R.id.ld_position;
      TextView ldPosition = ViewBindings.findChildViewById(rootView, id);
      if (ldPosition == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      return new ActivityLeaderPreviewBinding((CoordinatorLayout) rootView, aboutLeader, imageView2,
          ldImage, ldName, ldPosition, linearLayout5);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
