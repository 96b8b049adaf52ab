/*
 * Binds the views of the community screen layout. inflate builds the view tree and hands it to
 * bind, which finds each required child by id and wraps the included connection layout in its own
 * binding. Each result is stored in a final public field. A missing view stops bind with an
 * exception naming that id rather than returning a partial binding.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Holds onto the layout xml variables.
 */
public final class FragmentCommunityBinding implements ViewBinding {
  /**
   * This is the inflated root, which getRoot returns typed as a CoordinatorLayout, so bind
   * requires the layout's top element to be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView communityChatRv;

  @NonNull
  public final SwipeRefreshLayout communityPb;

  @NonNull
  public final Toolbar communityToolbar;

  /**
   * Wraps the included connection layout, so its inner views are reached through this nested
   * binding rather than as fields here.
   */
  @NonNull
  public final ConnectionFailedBinding connection;

  @NonNull
  public final ExtendedFloatingActionButton postBtn;

  /**
   * The constructor is private so that only bind creates instances, and it does so only after
   * every lookup has found its view.
   */
  private FragmentCommunityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView communityChatRv, @NonNull SwipeRefreshLayout communityPb,
      @NonNull Toolbar communityToolbar, @NonNull ConnectionFailedBinding connection,
      @NonNull ExtendedFloatingActionButton postBtn) {
    this.rootView = rootView;
    this.communityChatRv = communityChatRv;
    this.communityPb = communityPb;
    this.communityToolbar = communityToolbar;
    this.connection = connection;
    this.postBtn = postBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from the XML get no layout parameters; use
    // the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters match its type, and attaching is
    // done separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Each break skips the return and goes to the error path, with id still holding the lookup
    // that failed; for example, if community_chat_rv is found but community_pb is not, the message
    // names community_pb.
    missingId: {
      id = R.id.community_chat_rv;
      RecyclerView communityChatRv = ViewBindings.findChildViewById(rootView, id);
      if (communityChatRv == null) {
        break missingId;
      }

      id = R.id.community_pb;
      SwipeRefreshLayout communityPb = ViewBindings.findChildViewById(rootView, id);
      if (communityPb == null) {
        break missingId;
      }

      id = R.id.community_toolbar;
      Toolbar communityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (communityToolbar == null) {
        break missingId;
      }

      id = R.id.connection;
      View connection = ViewBindings.findChildViewById(rootView, id);
      if (connection == null) {
        break missingId;
      }
      ConnectionFailedBinding binding_connection = ConnectionFailedBinding.bind(connection);

      id = R.id.post_btn;
      ExtendedFloatingActionButton postBtn = ViewBindings.findChildViewById(rootView, id);
      if (postBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentCommunityBinding((CoordinatorLayout) rootView, communityChatRv,
          communityPb, communityToolbar, binding_connection, postBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
