/*
 * Holds typed references to the single_job_institution layout, whose root is a MaterialCardView
 * holding a colour view, a logo, a name and an address. Inflating goes through the two inflate
 * overloads, which both end in bind; bind can also wrap a view inflated elsewhere. bind looks up
 * the four children in a fixed order and stops at the first missing one, so a returned instance
 * always has all four references filled.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class SingleJobInstitutionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as plain View, so the lookup accepts whatever widget the layout places under color_view.
   */
  @NonNull
  public final View colorView;

  @NonNull
  public final TextView institutionAddress;

  @NonNull
  public final RoundedImageView institutionLogo;

  @NonNull
  public final TextView institutionName;

  /**
   * Called only from bind after every reference has been checked against null.
   */
  private SingleJobInstitutionBinding(@NonNull MaterialCardView rootView,
      @NonNull View colorView, @NonNull TextView institutionAddress,
      @NonNull RoundedImageView institutionLogo, @NonNull TextView institutionName) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.institutionAddress = institutionAddress;
    this.institutionLogo = institutionLogo;
    this.institutionName = institutionName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleJobInstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleJobInstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below through addView,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.single_job_institution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a root that is a MaterialCardView and contains all four ids; otherwise it throws
   * instead of returning.
   */
  @NonNull
  public static SingleJobInstitutionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order color_view, institution_address, institution_logo, institution_name decides which
    // id is reported. For example, if both the logo and the name are missing, the break happens at
    // institution_logo and the name is never checked.
    missingId: {
      id = R.id.color_view;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.institution_address;
      TextView institutionAddress = ViewBindings.findChildViewById(rootView, id);
      if (institutionAddress == null) {
        break missingId;
      }

      id = R.id.institution_logo;
      RoundedImageView institutionLogo = ViewBindings.findChildViewById(rootView, id);
      if (institutionLogo == null) {
        break missingId;
      }

      id = R.id.institution_name;
      TextView institutionName = ViewBindings.findChildViewById(rootView, id);
      if (institutionName == null) {
        break missingId;
      }

      // The cast to MaterialCardView runs only on this success path, after every child was found.
      return new SingleJobInstitutionBinding((MaterialCardView) rootView, colorView,
          institutionAddress, institutionLogo, institutionName);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
