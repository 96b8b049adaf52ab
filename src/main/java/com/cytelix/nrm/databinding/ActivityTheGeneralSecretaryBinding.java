/*
 * Turns an inflated activity_the_general_secretary tree into typed fields. inflate creates the
 * tree, bind finds the included content, the floating button and the toolbar, and the constructor
 * stores them beside the CoordinatorLayout root. The content field is itself a
 * ContentTheGeneralSecretaryBinding, so views inside the include are reached through content
 * rather than through this class.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the views of activity_the_general_secretary: the toolbar, the floating button and the
 * included content_the_general_secretary with the link rows.
 */
public final class ActivityTheGeneralSecretaryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentTheGeneralSecretaryBinding content;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTheGeneralSecretaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentTheGeneralSecretaryBinding content, @NonNull FloatingActionButton fab,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTheGeneralSecretaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTheGeneralSecretaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply; addView attaches it only on
    // request, and then the parent must not be null.
    View root = inflater.inflate(R.layout.activity_the_general_secretary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTheGeneralSecretaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The content id is the included layout, handed to its own binding.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before fab and toolbar are looked up, so
      // anything that bind throws comes ahead of a missing fab or toolbar.
      ContentTheGeneralSecretaryBinding binding_content =
          ContentTheGeneralSecretaryBinding.bind(content);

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

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityTheGeneralSecretaryBinding((CoordinatorLayout) rootView, binding_content,
          fab, toolbar);
    }
    // With the toolbar missing, id still holds R.id.toolbar and the message ends with a name of
    // the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
