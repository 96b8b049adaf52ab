/*
 * Gives typed access to three views of the activity_districts layout: a SwipeRefreshLayout, an
 * EditText and a RecyclerView, under a CoordinatorLayout root. inflate builds the layout and
 * passes its root to bind. bind looks up each id in order and builds the instance only when all
 * three are found. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class ActivityDistrictsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as SwipeRefreshLayout, the type bind requests for the district_pb id, despite the
   * field's name.
   */
  @NonNull
  public final SwipeRefreshLayout districtPb;

  @NonNull
  public final EditText districtSearchText;

  @NonNull
  public final RecyclerView districtsRv;

  private ActivityDistrictsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwipeRefreshLayout districtPb, @NonNull EditText districtSearchText,
      @NonNull RecyclerView districtsRv) {
    this.rootView = rootView;
    this.districtPb = districtPb;
    this.districtSearchText = districtSearchText;
    this.districtsRv = districtsRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistrictsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistrictsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's own root for bind; when asked, attaching
    // is done afterwards with addView.
    View root = inflater.inflate(R.layout.activity_districts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistrictsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id set to that view's id; the return inside runs
    // only when all three lookups succeed.
    missingId: {
      id = R.id.district_pb;
      SwipeRefreshLayout districtPb = ViewBindings.findChildViewById(rootView, id);
      if (districtPb == null) {
        break missingId;
      }

      id = R.id.district_search_text;
      EditText districtSearchText = ViewBindings.findChildViewById(rootView, id);
      if (districtSearchText == null) {
        break missingId;
      }

      id = R.id.districts_rv;
      RecyclerView districtsRv = ViewBindings.findChildViewById(rootView, id);
      if (districtsRv == null) {
        break missingId;
      }

      // Requires the layout's root to be a CoordinatorLayout; any other root class fails this
      // cast.
      return new ActivityDistrictsBinding((CoordinatorLayout) rootView, districtPb,
          districtSearchText, districtsRv);
    }
    // The error names the first id that was not found, as a "package:type/entry" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
