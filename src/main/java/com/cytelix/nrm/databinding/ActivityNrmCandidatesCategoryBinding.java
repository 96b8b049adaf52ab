/*
 * Holds typed references to the candidates-category screen inside a CoordinatorLayout root: a
 * progress bar, a RecyclerView, and a connection-error layout with a retry button. The inflate
 * overloads create the tree and pass its root to bind, which looks up all four by id in a fixed
 * order and builds the instance only if none is missing.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityNrmCandidatesCategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar candidateCategoryPb;

  @NonNull
  public final RecyclerView candidateCategoryRv;

  @NonNull
  public final LinearLayout connectionErrorLayout;

  @NonNull
  public final MaterialButton connectionTryAgain;

  private ActivityNrmCandidatesCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar candidateCategoryPb, @NonNull RecyclerView candidateCategoryRv,
      @NonNull LinearLayout connectionErrorLayout, @NonNull MaterialButton connectionTryAgain) {
    this.rootView = rootView;
    this.candidateCategoryPb = candidateCategoryPb;
    this.candidateCategoryRv = candidateCategoryRv;
    this.connectionErrorLayout = connectionErrorLayout;
    this.connectionTryAgain = connectionTryAgain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrmCandidatesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrmCandidatesCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; attaching to
    // parent happens only below, when asked.
    View root = inflater.inflate(R.layout.activity_nrm_candidates_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrmCandidatesCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The label exits with id set to the view that failed; for example, if the progress bar is
    // found but candidate_category_rv is not, the remaining lookups are skipped and the message
    // names candidate_category_rv.
    missingId: {
      id = R.id.candidate_category_pb;
      ProgressBar candidateCategoryPb = ViewBindings.findChildViewById(rootView, id);
      if (candidateCategoryPb == null) {
        break missingId;
      }

      id = R.id.candidate_category_rv;
      RecyclerView candidateCategoryRv = ViewBindings.findChildViewById(rootView, id);
      if (candidateCategoryRv == null) {
        break missingId;
      }

      id = R.id.connection_error_layout;
      LinearLayout connectionErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorLayout == null) {
        break missingId;
      }

      id = R.id.connection_try_again;
      MaterialButton connectionTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (connectionTryAgain == null) {
        break missingId;
      }

      // All four lookups succeeded; the root is cast to CoordinatorLayout, so a layout with a
      // different root type throws ClassCastException here.
      return new ActivityNrmCandidatesCategoryBinding((CoordinatorLayout) rootView, candidateCategoryPb,
          candidateCategoryRv, connectionErrorLayout, connectionTryAgain);
    }
    // The message carries the resource name, for example ending in id/connection_try_again when
    // the retry button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
