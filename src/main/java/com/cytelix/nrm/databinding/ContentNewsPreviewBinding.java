/*
 * Wraps a news-preview layout whose root is a NestedScrollView and exposes its one text view as a
 * field. Instances come only from bind: inflate builds the layout and passes its root to bind, or
 * a caller passes bind a view tree it already has. bind looks the text view up under that root and
 * either returns a filled instance or throws.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class ContentNewsPreviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView previewBody;

  /**
   * Private, so the only caller is bind, which has already rejected a null previewBody.
   */
  private ContentNewsPreviewBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView previewBody) {
    this.rootView = rootView;
    this.previewBody = previewBody;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNewsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNewsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching is left to
    // addView below, which throws a NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.content_news_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNewsPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.preview_body;
      TextView previewBody = ViewBindings.findChildViewById(rootView, id);
      if (previewBody == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails here with a ClassCastException, not with the
      // missing-view error below.
      return new ContentNewsPreviewBinding((NestedScrollView) rootView, previewBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
