/*
 * Holds typed references to the single_job_layout views: a title, a place, a deadline and an
 * extended floating action button, all inside a MaterialCardView root. Both inflate overloads
 * inflate the layout and pass the root to bind, which fetches each child by id and builds the
 * holder. If any child is missing, bind throws, naming the first id that failed, and no binding is
 * returned.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class SingleJobLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The action button is exposed as ExtendedFloatingActionButton, so the view under check_out_btn
   * must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ExtendedFloatingActionButton checkOutBtn;

  @NonNull
  public final TextView jobDeadline;

  @NonNull
  public final TextView jobPlace;

  @NonNull
  public final TextView jobTitle;

  private SingleJobLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ExtendedFloatingActionButton checkOutBtn, @NonNull TextView jobDeadline,
      @NonNull TextView jobPlace, @NonNull TextView jobTitle) {
    this.rootView = rootView;
    this.checkOutBtn = checkOutBtn;
    this.jobDeadline = jobDeadline;
    this.jobPlace = jobPlace;
    this.jobTitle = jobTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleJobLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleJobLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the inflater never attaches; the flag decides whether
    // addView runs, and true needs a non-null parent.
    View root = inflater.inflate(R.layout.single_job_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order check_out_btn, job_deadline, job_place, job_title, and the first null
   * ends the search.
   */
  @NonNull
  public static SingleJobLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id doubles as the error detail. If job_place is missing, check_out_btn and job_deadline are
    // found, id is set to R.id.job_place, and the break exits with that value.
    missingId: {
      id = R.id.check_out_btn;
      ExtendedFloatingActionButton checkOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkOutBtn == null) {
        break missingId;
      }

      id = R.id.job_deadline;
      TextView jobDeadline = ViewBindings.findChildViewById(rootView, id);
      if (jobDeadline == null) {
        break missingId;
      }

      id = R.id.job_place;
      TextView jobPlace = ViewBindings.findChildViewById(rootView, id);
      if (jobPlace == null) {
        break missingId;
      }

      id = R.id.job_title;
      TextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      // Reached only with all four references non-null; a root that is not a MaterialCardView
      // still fails here on the cast.
      return new SingleJobLayoutBinding((MaterialCardView) rootView, checkOutBtn, jobDeadline,
          jobPlace, jobTitle);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
