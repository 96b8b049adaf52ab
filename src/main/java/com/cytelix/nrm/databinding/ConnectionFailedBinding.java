/*
 * Holds the views of the retry panel: inflate builds the layout and bind keeps the root and the
 * retry button. Only the button is searched for; the layout field comes straight from the root.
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
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of R.layout.connection_failed, the panel shown when a download fails. The root
 * carries the connection_failed_layout id, so it appears both as rootView and as
 * connectionFailedLayout.
 */
public final class ConnectionFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout connectionFailedLayout;

  @NonNull
  public final MaterialButton tryAgainConnectionButton;

  private ConnectionFailedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout connectionFailedLayout,
      @NonNull MaterialButton tryAgainConnectionButton) {
    this.rootView = rootView;
    this.connectionFailedLayout = connectionFailedLayout;
    this.tryAgainConnectionButton = tryAgainConnectionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the panel is added to it when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.connection_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionFailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast rather than by lookup, because findChildViewById searches only below the
      // root; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout connectionFailedLayout = (LinearLayout) rootView;

      id = R.id.try_again_connection_button;
      MaterialButton tryAgainConnectionButton = ViewBindings.findChildViewById(rootView, id);
      // The only check that can break out, so any error from bind names
      // try_again_connection_button.
      if (tryAgainConnectionButton == null) {
        break missingId;
      }

      // rootView and connectionFailedLayout are the same object, so hiding either one hides the
      // whole panel.
      return new ConnectionFailedBinding((LinearLayout) rootView, connectionFailedLayout,
          tryAgainConnectionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
