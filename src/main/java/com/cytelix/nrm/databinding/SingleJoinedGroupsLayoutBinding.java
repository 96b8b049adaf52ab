/*
 * Binds the single_joined_groups_layout, a LinearLayout root with a group image and a group name.
 * Both inflate overloads delegate to bind, which resolves the two children by id and returns a
 * holder only when both exist. When a child is missing, bind throws and reports the missing view
 * by its resource name.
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

public final class SingleJoinedGroupsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView joinedGroupImg;

  @NonNull
  public final TextView joinedGroupName;

  /**
   * Private, so every instance comes from bind with both child views already verified.
   */
  private SingleJoinedGroupsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView joinedGroupImg, @NonNull TextView joinedGroupName) {
    this.rootView = rootView;
    this.joinedGroupImg = joinedGroupImg;
    this.joinedGroupName = joinedGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleJoinedGroupsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleJoinedGroupsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.single_joined_groups_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleJoinedGroupsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // joined_group_img is checked before joined_group_name, so if both are absent the error names
    // the image.
    missingId: {
      id = R.id.joined_group_img;
      RoundedImageView joinedGroupImg = ViewBindings.findChildViewById(rootView, id);
      if (joinedGroupImg == null) {
        break missingId;
      }

      id = R.id.joined_group_name;
      TextView joinedGroupName = ViewBindings.findChildViewById(rootView, id);
      if (joinedGroupName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast here runs only after both lookups returned
      // views.
      return new SingleJoinedGroupsLayoutBinding((LinearLayout) rootView, joinedGroupImg,
          joinedGroupName);
    }
    // id holds whichever lookup failed last before the break, and getResourceName turns it into
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
