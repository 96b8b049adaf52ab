/*
 * Gives typed, non-null handles to the views of the activity_event_preview layout, including a
 * nested binding for its included content section. Callers get an instance from inflate, which
 * inflates the layout, optionally attaches it and then hands the root to bind, or from bind on a
 * tree that is already inflated. bind looks up all eight required ids in a fixed order and throws
 * on the first one that is absent. A constructed instance therefore has every field set, and
 * getRoot returns the CoordinatorLayout that bind received.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityEventPreviewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the root it is given to
   * CoordinatorLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds a binding object rather than a raw view: bind finds the view under R.id.content and
   * passes it to ContentEventPreviewBinding.bind.
   */
  @NonNull
  public final ContentEventPreviewBinding content;

  @NonNull
  public final ImageView evImage;

  @NonNull
  public final TextView evTitle;

  @NonNull
  public final TextView evVenue;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ActivityEventPreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ContentEventPreviewBinding content,
      @NonNull ImageView evImage, @NonNull TextView evTitle, @NonNull TextView evVenue,
      @NonNull FloatingActionButton fab, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
    this.evImage = evImage;
    this.evTitle = evTitle;
    this.evVenue = evVenue;
    this.fab = fab;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no parent LayoutParams for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams from it while attachToRoot stays false,
    // so the returned root is the layout's own top view. Attaching happens afterwards, and when
    // attachToParent is true parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_event_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. If ev_title is absent, app_bar, content and ev_image are found and the exception names
    // ev_title.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      ContentEventPreviewBinding binding_content = ContentEventPreviewBinding.bind(content);

      id = R.id.ev_image;
      ImageView evImage = ViewBindings.findChildViewById(rootView, id);
      if (evImage == null) {
        break missingId;
      }

      id = R.id.ev_title;
      TextView evTitle = ViewBindings.findChildViewById(rootView, id);
      if (evTitle == null) {
        break missingId;
      }

      id = R.id.ev_venue;
      TextView evVenue = ViewBindings.findChildViewById(rootView, id);
      if (evVenue == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new ActivityEventPreviewBinding((CoordinatorLayout) rootView, appBar,
          binding_content, evImage, evTitle, evVenue, fab, toolbar, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
