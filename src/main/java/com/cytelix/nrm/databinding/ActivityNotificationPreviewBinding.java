/*
 * Holds typed references to the notification preview screen: title, message, picture, a link
 * button and a WYSIWYG view, all found inside a CoordinatorLayout root. The inflate overloads
 * build the view tree and pass its root to bind, which checks each child by id and throws naming
 * the first one missing.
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
import com.github.onecode369.wysiwyg.WYSIWYG;
import com.google.android.material.button.MaterialButton;

public final class ActivityNotificationPreviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton linkButton;

  /**
   * The same object as the private root and getRoot(): bind takes it from rootView itself, so it
   * needs no lookup.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView title;

  @NonNull
  public final WYSIWYG webView;

  private ActivityNotificationPreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton linkButton, @NonNull CoordinatorLayout main,
      @NonNull TextView message, @NonNull ImageView picture, @NonNull TextView title,
      @NonNull WYSIWYG webView) {
    this.rootView = rootView;
    this.linkButton = linkButton;
    this.main = main;
    this.message = message;
    this.picture = picture;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params; the root is added to it below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.link_button;
      MaterialButton linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      // Unlike the other fields this one is not searched for and cannot trigger the missing-view
      // error; it is the root cast to CoordinatorLayout, which throws ClassCastException if the
      // layout root is another type.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webView;
      // The generic lookup's type comes from this declaration, so a view under this id of another
      // class fails with ClassCastException rather than the missing-view error.
      WYSIWYG webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityNotificationPreviewBinding((CoordinatorLayout) rootView, linkButton, main,
          message, picture, title, webView);
    }
    // If only webView is absent, id still holds R.id.webView here and the message ends with
    // id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
