/*
 * Finds the two child views of activity_sub_organ_details in bind and keeps them, with the
 * NestedScrollView root, in final fields. Both inflate forms build the tree first and then go
 * through bind. A screen inflates once, shows getRoot() and then works on aboutInfo and
 * executivesRv directly.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.github.onecode369.wysiwyg.WYSIWYG;

/**
 * Binding for activity_sub_organ_details: the sub-organ's "about" HTML in a read-only editor and
 * the list of its executives.
 */
public final class ActivitySubOrganDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WYSIWYG aboutInfo;

  @NonNull
  public final RecyclerView executivesRv;

  private ActivitySubOrganDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull WYSIWYG aboutInfo, @NonNull RecyclerView executivesRv) {
    this.rootView = rootView;
    this.aboutInfo = aboutInfo;
    this.executivesRv = executivesRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubOrganDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubOrganDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the tree joins it through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sub_organ_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubOrganDetailsBinding bind(@NonNull View rootView) {
    int id;
    // about_info is checked before executives_rv, so if both are missing the error names
    // about_info; a break carries the failing id down to the throw.
    missingId: {
      id = R.id.about_info;
      WYSIWYG aboutInfo = ViewBindings.findChildViewById(rootView, id);
      if (aboutInfo == null) {
        break missingId;
      }

      id = R.id.executives_rv;
      RecyclerView executivesRv = ViewBindings.findChildViewById(rootView, id);
      if (executivesRv == null) {
        break missingId;
      }

      // Requires the layout root to be a NestedScrollView, or the cast throws ClassCastException.
      return new ActivitySubOrganDetailsBinding((NestedScrollView) rootView, aboutInfo,
          executivesRv);
    }
    // The resource name, of the form package:id/executives_rv when only the list is missing, makes
    // the error say which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
