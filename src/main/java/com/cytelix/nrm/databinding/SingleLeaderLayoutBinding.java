/*
 * Holds typed references to the single_leader_layout views, a LinearLayout root carrying a
 * leader's image, name and position. The inflate overloads inflate the layout and hand the root to
 * bind. bind takes leaderCardLayout straight from the root and then looks up the three children in
 * order. It returns a complete holder, or throws naming the first missing id.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SingleLeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root: bind assigns the cast root here rather than finding a child by
   * id, so it and getRoot always match.
   */
  @NonNull
  public final LinearLayout leaderCardLayout;

  @NonNull
  public final RoundedImageView leaderImage;

  @NonNull
  public final TextView leaderName;

  @NonNull
  public final TextView leaderPosition;

  private SingleLeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout leaderCardLayout, @NonNull RoundedImageView leaderImage,
      @NonNull TextView leaderName, @NonNull TextView leaderPosition) {
    this.rootView = rootView;
    this.leaderCardLayout = leaderCardLayout;
    this.leaderImage = leaderImage;
    this.leaderName = leaderName;
    this.leaderPosition = leaderPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which runs only when attachToParent is true and then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.single_leader_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; it is cast before any lookup, so a different root type fails
   * immediately with ClassCastException.
   */
  @NonNull
  public static SingleLeaderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout leaderCardLayout = (LinearLayout) rootView;

    int id;
    // For example, if leader_name is missing, leader_image is found, id becomes R.id.leader_name,
    // and the null result breaks out before leader_position is looked up.
    missingId: {
      id = R.id.leader_image;
      RoundedImageView leaderImage = ViewBindings.findChildViewById(rootView, id);
      if (leaderImage == null) {
        break missingId;
      }

      id = R.id.leader_name;
      TextView leaderName = ViewBindings.findChildViewById(rootView, id);
      if (leaderName == null) {
        break missingId;
      }

      id = R.id.leader_position;
      TextView leaderPosition = ViewBindings.findChildViewById(rootView, id);
      if (leaderPosition == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as leaderCardLayout, which is the same
      // reference.
      return new SingleLeaderLayoutBinding((LinearLayout) rootView, leaderCardLayout, leaderImage,
          leaderName, leaderPosition);
    }
    // Reports the failed id by resource name through a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
