/*
 * Binds the single_organ_layout layout, a LinearLayout root holding an arrow image, a RecyclerView
 * and a title, to typed fields. Each inflate overload builds the tree and ends in bind, which
 * checks the three children in order. It throws a NullPointerException naming the first missing
 * id, so a returned binding always has all fields set.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class SingleOrganLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowBtn;

  @NonNull
  public final RecyclerView organSubsRv;

  @NonNull
  public final TextView title;

  private SingleOrganLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowBtn,
      @NonNull RecyclerView organSubsRv, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrowBtn = arrowBtn;
    this.organSubsRv = organSubsRv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleOrganLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleOrganLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. When attachToParent is true the
    // addView below does it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.single_organ_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleOrganLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so that, after a break, it holds the id of the view that was
    // not found; getResourceName then turns it into a readable name.
    missingId: {
      id = R.id.arrowBtn;
      ImageView arrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (arrowBtn == null) {
        break missingId;
      }

      id = R.id.organ_subs_rv;
      RecyclerView organSubsRv = ViewBindings.findChildViewById(rootView, id);
      if (organSubsRv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout
      // throws ClassCastException here.
      return new SingleOrganLayoutBinding((LinearLayout) rootView, arrowBtn, organSubsRv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
