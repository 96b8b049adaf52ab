/*
 * Binds the user_menu_profile layout, a FrameLayout root holding one rounded image, to a typed
 * field. Each inflate overload builds the view and calls bind, which looks up toolbar_profile and
 * throws a NullPointerException naming it if absent, so a returned binding always has both fields
 * set.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class UserMenuProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView toolbarProfile;

  private UserMenuProfileBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView toolbarProfile) {
    this.rootView = rootView;
    this.toolbarProfile = toolbarProfile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMenuProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMenuProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView below. The parent is used only for layout
    // params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.user_menu_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMenuProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id holds R.id.toolbar_profile whenever the block exits by break.
    missingId: {
      id = R.id.toolbar_profile;
      RoundedImageView toolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfile == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; any other root type throws ClassCastException.
      return new UserMenuProfileBinding((FrameLayout) rootView, toolbarProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
