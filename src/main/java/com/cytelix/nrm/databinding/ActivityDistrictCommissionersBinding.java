/*
 * Gives typed access to the five views of the activity_district_commissioners layout, under a
 * CoordinatorLayout root. The inflate overloads build that layout and pass its root to bind. bind
 * looks up each id in turn and builds the instance only when all five are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class ActivityDistrictCommissionersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText commissionerSearchText;

  @NonNull
  public final SwipeRefreshLayout commissionerSwipe;

  @NonNull
  public final RecyclerView commissionersRv;

  @NonNull
  public final Button drdcBtn;

  @NonNull
  public final Button rdcBtn;

  /**
   * Private and reached only from bind, which has already checked each view for null.
   */
  private ActivityDistrictCommissionersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText commissionerSearchText,
      @NonNull SwipeRefreshLayout commissionerSwipe, @NonNull RecyclerView commissionersRv,
      @NonNull Button drdcBtn, @NonNull Button rdcBtn) {
    this.rootView = rootView;
    this.commissionerSearchText = commissionerSearchText;
    this.commissionerSwipe = commissionerSwipe;
    this.commissionersRv = commissionersRv;
    this.drdcBtn = drdcBtn;
    this.rdcBtn = rdcBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistrictCommissionersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistrictCommissionersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is never attached here, so bind receives the layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_district_commissioners, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistrictCommissionersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a null result breaks out with id still naming the
    // view that was not found.
    missingId: {
      id = R.id.commissioner_search_text;
      EditText commissionerSearchText = ViewBindings.findChildViewById(rootView, id);
      if (commissionerSearchText == null) {
        break missingId;
      }

      id = R.id.commissioner_swipe;
      SwipeRefreshLayout commissionerSwipe = ViewBindings.findChildViewById(rootView, id);
      if (commissionerSwipe == null) {
        break missingId;
      }

      id = R.id.commissioners_rv;
      RecyclerView commissionersRv = ViewBindings.findChildViewById(rootView, id);
      if (commissionersRv == null) {
        break missingId;
      }

      id = R.id.drdc_btn;
      Button drdcBtn = ViewBindings.findChildViewById(rootView, id);
      if (drdcBtn == null) {
        break missingId;
      }

      id = R.id.rdc_btn;
      Button rdcBtn = ViewBindings.findChildViewById(rootView, id);
      if (rdcBtn == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; a root of another class fails with
      // ClassCastException even though every child lookup succeeded.
      return new ActivityDistrictCommissionersBinding((CoordinatorLayout) rootView,
          commissionerSearchText, commissionerSwipe, commissionersRv, drdcBtn,
          rdcBtn);
    }
    // Converts the failing int id into its resource name for the exception message; an id with no
    // resource would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
