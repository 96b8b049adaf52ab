/*
 * Binds the candidates layout, exposing a RecyclerView, an EditText, a LinearLayout and a
 * SwipeRefreshLayout found beneath a CoordinatorLayout root as non-null fields. Both inflate
 * overloads end in bind. bind checks the four ids in order and builds the binding only when all
 * are present.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class ActivityCandidatesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView candidateRv;

  @NonNull
  public final EditText candidateSearchText;

  @NonNull
  public final LinearLayout emptyCans;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityCandidatesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView candidateRv, @NonNull EditText candidateSearchText,
      @NonNull LinearLayout emptyCans, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.candidateRv = candidateRv;
    this.candidateSearchText = candidateSearchText;
    this.emptyCans = emptyCans;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCandidatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's own root; with true the inflater would hand
    // back the parent, and bind's cast and lookups would then act on the wrong view.
    View root = inflater.inflate(R.layout.activity_candidates, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws NullPointerException here, before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCandidatesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.candidate_rv;
      RecyclerView candidateRv = ViewBindings.findChildViewById(rootView, id);
      if (candidateRv == null) {
        break missingId;
      }

      id = R.id.candidate_search_text;
      EditText candidateSearchText = ViewBindings.findChildViewById(rootView, id);
      // Example: if candidate_rv is found but candidate_search_text is not, the break happens here
      // with id still set to R.id.candidate_search_text, so the message names that view.
      if (candidateSearchText == null) {
        break missingId;
      }

      id = R.id.empty_cans;
      LinearLayout emptyCans = ViewBindings.findChildViewById(rootView, id);
      if (emptyCans == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is some other kind of view.
      return new ActivityCandidatesBinding((CoordinatorLayout) rootView, candidateRv,
          candidateSearchText, emptyCans, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
