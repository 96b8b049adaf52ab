/*
 * Holds typed references to the single_main_groups_layout views, a LinearLayout root with a group
 * image, a group name and a join button. Each inflate overload inflates the layout and hands the
 * result to bind. bind finds the three children by id and either returns a fully populated holder
 * or throws. The thrown error names the first view in lookup order that the layout lacks.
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SingleMainGroupsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView groupImage;

  @NonNull
  public final TextView groupName;

  /**
   * Exposed as ExtendedFloatingActionButton, so the view under join_group_btn must be of that type
   * for the lookup result to be assigned.
   */
  @NonNull
  public final ExtendedFloatingActionButton joinGroupBtn;

  private SingleMainGroupsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView groupImage, @NonNull TextView groupName,
      @NonNull ExtendedFloatingActionButton joinGroupBtn) {
    this.rootView = rootView;
    this.groupImage = groupImage;
    this.groupName = groupName;
    this.joinGroupBtn = joinGroupBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleMainGroupsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleMainGroupsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params, while the inflater's false keeps it detached. When
    // attachToParent is true, addView is called on parent, so it must not be null.
    View root = inflater.inflate(R.layout.single_main_groups_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleMainGroupsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go group_image, group_name, join_group_btn. If only the button is missing, the first
    // two succeed, id ends as R.id.join_group_btn, and the break reports it.
    missingId: {
      id = R.id.group_image;
      RoundedImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.join_group_btn;
      ExtendedFloatingActionButton joinGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupBtn == null) {
        break missingId;
      }

      // Only reached when all three views were found; the cast requires the root to be a
      // LinearLayout.
      return new SingleMainGroupsLayoutBinding((LinearLayout) rootView, groupImage, groupName,
          joinGroupBtn);
    }
    // id keeps the value of the failed lookup, and it is converted to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
