/*
 * Holds typed references to the near-you screen: a MaterialSearchBar and a bottom sheet section
 * inside a CoordinatorLayout root. bind looks up the search bar, then finds the sheet view and
 * wraps it in its own MapsBottomSheetBinding, so the sheet's children are reached through sheet.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.mancj.materialsearchbar.MaterialSearchBar;

public final class ActivityNrmNearYouBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialSearchBar searchBar;

  /**
   * A nested binding created in bind from the view under R.id.sheet, not a view itself.
   */
  @NonNull
  public final MapsBottomSheetBinding sheet;

  private ActivityNrmNearYouBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialSearchBar searchBar, @NonNull MapsBottomSheetBinding sheet) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.sheet = sheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrmNearYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrmNearYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nrm_near_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrmNearYouBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.search_bar;
      MaterialSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.sheet;
      View sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }
      // The sheet's own bind runs only after the search bar and the sheet view are both found; any
      // exception it throws propagates out of this bind before the return below.
      MapsBottomSheetBinding binding_sheet = MapsBottomSheetBinding.bind(sheet);

      return new ActivityNrmNearYouBinding((CoordinatorLayout) rootView, searchBar, binding_sheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
