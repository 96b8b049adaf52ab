/*
 * Binds the single_slide_image layout, a LinearLayout root holding one KenBurnsView, to a typed
 * field. Both inflate overloads build the tree and hand it to bind, which returns the holder or
 * throws a NullPointerException naming slide_image if that view is absent.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.flaviofaria.kenburnsview.KenBurnsView;

public final class SingleSlideImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KenBurnsView slideImage;

  private SingleSlideImageBinding(@NonNull LinearLayout rootView,
      @NonNull KenBurnsView slideImage) {
    this.rootView = rootView;
    this.slideImage = slideImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSlideImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleSlideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true the addView below does, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.single_slide_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSlideImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With one required child, id can only be R.id.slide_image when the block is left by break.
    missingId: {
      id = R.id.slide_image;
      KenBurnsView slideImage = ViewBindings.findChildViewById(rootView, id);
      if (slideImage == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; other root types throw ClassCastException.
      return new SingleSlideImageBinding((LinearLayout) rootView, slideImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
