/*
 * Wraps the groups screen layout, whose root is a CoordinatorLayout, and exposes its eight child
 * views as final fields so callers never repeat the lookups. Either inflate overload builds the
 * view tree and passes it to bind. bind resolves each child by id in a fixed order and constructs
 * the holder only when every one is found. A failed lookup becomes a NullPointerException naming
 * the missing id, so no holder exists with a null field. Nothing changes after construction.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentNrmGroupsBinding implements ViewBinding {
  /**
   * The exact object given to bind, cast to CoordinatorLayout, and returned unchanged by getRoot
   * for the caller to place in a hierarchy.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton connectionButton;

  @NonNull
  public final TextView connectionComment;

  @NonNull
  public final LinearLayout connectionLayout;

  @NonNull
  public final ProgressBar groupsPb;

  @NonNull
  public final Toolbar groupsToolbar;

  @NonNull
  public final LinearLayout joinedEmpty;

  @NonNull
  public final RecyclerView joinedGroupsRv;

  @NonNull
  public final RecyclerView mainGroupsRv;

  private FragmentNrmGroupsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton connectionButton, @NonNull TextView connectionComment,
      @NonNull LinearLayout connectionLayout, @NonNull ProgressBar groupsPb,
      @NonNull Toolbar groupsToolbar, @NonNull LinearLayout joinedEmpty,
      @NonNull RecyclerView joinedGroupsRv, @NonNull RecyclerView mainGroupsRv) {
    this.rootView = rootView;
    this.connectionButton = connectionButton;
    this.connectionComment = connectionComment;
    this.connectionLayout = connectionLayout;
    this.groupsPb = groupsPb;
    this.groupsToolbar = groupsToolbar;
    this.joinedEmpty = joinedEmpty;
    this.joinedGroupsRv = joinedGroupsRv;
    this.mainGroupsRv = mainGroupsRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNrmGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNrmGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false still lets the parent supply layout params for the
    // root, and the add stays under this method's control. When attachToParent is true, parent
    // must be non-null or addView throws, and the root goes in as the parent's last child.
    View root = inflater.inflate(R.layout.fragment_nrm_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNrmGroupsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the code after the block report the right
      // view. Failures are reported in this order, so if connection_comment and groups_pb are both
      // absent the message names connection_comment.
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

      id = R.id.groups_pb;
      ProgressBar groupsPb = ViewBindings.findChildViewById(rootView, id);
      if (groupsPb == null) {
        break missingId;
      }

      id = R.id.groups_toolbar;
      Toolbar groupsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (groupsToolbar == null) {
        break missingId;
      }

      id = R.id.joined_empty;
      LinearLayout joinedEmpty = ViewBindings.findChildViewById(rootView, id);
      if (joinedEmpty == null) {
        break missingId;
      }

      id = R.id.joined_groups_rv;
      RecyclerView joinedGroupsRv = ViewBindings.findChildViewById(rootView, id);
      if (joinedGroupsRv == null) {
        break missingId;
      }

      id = R.id.main_groups_rv;
      RecyclerView mainGroupsRv = ViewBindings.findChildViewById(rootView, id);
      if (mainGroupsRv == null) {
        break missingId;
      }

      // This cast runs only after all eight lookups succeed, and it throws ClassCastException if
      // the layout's root is not a CoordinatorLayout.
      return new FragmentNrmGroupsBinding((CoordinatorLayout) rootView, connectionButton,
          connectionComment, connectionLayout, groupsPb, groupsToolbar, joinedEmpty, joinedGroupsRv,
          mainGroupsRv);
    }
    // getResourceName maps the numeric id back to its full resource name for the message, for
    // example one ending in id/main_groups_rv when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
