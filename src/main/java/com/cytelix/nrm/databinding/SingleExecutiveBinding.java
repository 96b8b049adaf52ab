/*
 * Holds typed references to the name, picture and position views of the single_executive layout,
 * whose root is a MaterialCardView. Both inflate methods create the view tree and then hand it to
 * bind, which can also be called on a view inflated elsewhere. bind resolves the three children by
 * id in a fixed order and throws on the first one it cannot find, so a returned binding always has
 * every field set.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.card.MaterialCardView;

public final class SingleExecutiveBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView position;

  /**
   * Private, so bind is the only way to obtain an instance with its views already checked.
   */
  private SingleExecutiveBinding(@NonNull MaterialCardView rootView, @NonNull TextView name,
      @NonNull ImageView picture, @NonNull TextView position) {
    this.rootView = rootView;
    this.name = name;
    this.picture = picture;
    this.position = position;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleExecutiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleExecutiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done separately by addView;
    // attachToParent true with a null parent would fail at that call.
    View root = inflater.inflate(R.layout.single_executive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to MaterialCardView only after all lookups succeed, so a missing child is
   * reported before a wrong root type would be.
   */
  @NonNull
  public static SingleExecutiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves its id in id. If picture is missing, name is found, id becomes
    // R.id.picture, the lookup returns null, and the break skips position entirely.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      return new SingleExecutiveBinding((MaterialCardView) rootView, name, picture, position);
    }
    // Builds the error from the id left by the failed lookup, and throws NullPointerException with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
