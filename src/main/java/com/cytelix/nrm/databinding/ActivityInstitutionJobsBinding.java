/*
 * Gives typed, non-null handles to the activity_institution_jobs layout: a job list RecyclerView
 * inside a SwipeRefreshLayout and a connection section made of a LinearLayout, a comment TextView
 * and a button. inflate inflates the layout, attaches it on request and passes the root to bind.
 * bind resolves the five ids in order and throws for the first one not found. getRoot then returns
 * that root as a CoordinatorLayout.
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

public final class ActivityInstitutionJobsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton connectionButton;

  @NonNull
  public final TextView connectionComment;

  /**
   * Bound separately from the button and comment, so code can change the whole connection section
   * through this one view.
   */
  @NonNull
  public final LinearLayout connectionLayout;

  @NonNull
  public final RecyclerView jobListRv;

  /**
   * Looked up as its own field rather than reached through jobListRv, so refresh indicator state
   * is set here.
   */
  @NonNull
  public final SwipeRefreshLayout jobListSwipeLayout;

  private ActivityInstitutionJobsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton connectionButton, @NonNull TextView connectionComment,
      @NonNull LinearLayout connectionLayout, @NonNull RecyclerView jobListRv,
      @NonNull SwipeRefreshLayout jobListSwipeLayout) {
    this.rootView = rootView;
    this.connectionButton = connectionButton;
    this.connectionComment = connectionComment;
    this.connectionLayout = connectionLayout;
    this.jobListRv = jobListRv;
    this.jobListSwipeLayout = jobListSwipeLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstitutionJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstitutionJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for LayoutParams. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_institution_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstitutionJobsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so a break leaves the failing id in place. For
    // example, if job_list_rv is missing, the three connection views are found first and the
    // message names job_list_rv.
    missingId: {
      id = R.id.connection_button;
      // The lookup is generic, so a view of another class under this id throws ClassCastException
      // on assignment instead of yielding null.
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

      id = R.id.job_list_rv;
      RecyclerView jobListRv = ViewBindings.findChildViewById(rootView, id);
      if (jobListRv == null) {
        break missingId;
      }

      id = R.id.job_list_swipe_layout;
      SwipeRefreshLayout jobListSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobListSwipeLayout == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new ActivityInstitutionJobsBinding((CoordinatorLayout) rootView, connectionButton,
          connectionComment, connectionLayout, jobListRv, jobListSwipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
