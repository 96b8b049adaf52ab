/*
 * Binds the organ executive details layout to typed view fields. Either inflate method builds
 * R.layout.activity_organ_executive_details and passes its root to bind. bind looks up each
 * required child by id, then either returns a binding over the root and those views or throws
 * naming the first id it could not find. The fields are final, so a binding stays tied to the one
 * tree it was built from.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class ActivityOrganExecutiveDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView executiveDetails;

  @NonNull
  public final TextView executiveName;

  @NonNull
  public final TextView executivePosition;

  /**
   * Refers to the root view itself, which carries this id, so bind takes it by cast instead of a
   * child lookup.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final ImageView picture;

  private ActivityOrganExecutiveDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView executiveDetails, @NonNull TextView executiveName,
      @NonNull TextView executivePosition, @NonNull CoordinatorLayout main,
      @NonNull ImageView picture) {
    this.rootView = rootView;
    this.executiveDetails = executiveDetails;
    this.executiveName = executiveName;
    this.executivePosition = executivePosition;
    this.main = main;
    this.picture = picture;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganExecutiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganExecutiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for it. Attaching is left
    // to the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_organ_executive_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganExecutiveDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.executive_details;
      TextView executiveDetails = ViewBindings.findChildViewById(rootView, id);
      if (executiveDetails == null) {
        break missingId;
      }

      id = R.id.executive_name;
      TextView executiveName = ViewBindings.findChildViewById(rootView, id);
      if (executiveName == null) {
        break missingId;
      }

      id = R.id.executive_position;
      TextView executivePosition = ViewBindings.findChildViewById(rootView, id);
      if (executivePosition == null) {
        break missingId;
      }

      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      return new ActivityOrganExecutiveDetailsBinding((CoordinatorLayout) rootView,
          executiveDetails, executiveName, executivePosition, main, picture);
    }
    // Reached only through a break, so id holds the first view that was missing. If picture alone
    // were absent, the message would end in its package:type/entry resource name, finishing with
    // id/picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
