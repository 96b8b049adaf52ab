/*
 * Gives typed access to the activity_documents layout: a RecyclerView and a SwipeRefreshLayout
 * under a CoordinatorLayout root. inflate builds the layout and passes its root to bind. bind
 * looks up both ids in order. It throws a NullPointerException naming the first id it cannot find,
 * so a built instance always holds both views.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class ActivityDocumentsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView documentsRv;

  /**
   * Typed as SwipeRefreshLayout, which is what bind requests for the progress_bar id.
   */
  @NonNull
  public final SwipeRefreshLayout progressBar;

  private ActivityDocumentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView documentsRv, @NonNull SwipeRefreshLayout progressBar) {
    this.rootView = rootView;
    this.documentsRv = documentsRv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind searches from the new root; the attaching, if requested,
    // follows with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If documents_rv is missing, progress_bar is never looked up and the error names
    // documents_rv.
    missingId: {
      id = R.id.documents_rv;
      RecyclerView documentsRv = ViewBindings.findChildViewById(rootView, id);
      if (documentsRv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SwipeRefreshLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout requires the layout's root to be of that class.
      return new ActivityDocumentsBinding((CoordinatorLayout) rootView, documentsRv, progressBar);
    }
    // id holds whichever of the two lookups returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
