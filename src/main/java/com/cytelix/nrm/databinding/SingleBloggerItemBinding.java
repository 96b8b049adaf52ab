/*
 * Holds typed references to three TextViews and two Buttons inside an inflated single_blogger_item
 * tree whose root is a LinearLayout. The inflate overloads inflate the layout and forward its root
 * to bind. bind resolves the five IDs in a fixed order, and the first one it cannot find ends the
 * method with an exception naming that ID.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class SingleBloggerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bloggerContact;

  @NonNull
  public final TextView bloggerLocation;

  @NonNull
  public final TextView bloggerName;

  @NonNull
  public final Button followBloggerBtn;

  @NonNull
  public final Button whatsappBloggerBtn;

  /**
   * Called only by bind, after every lookup has returned a view.
   */
  private SingleBloggerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bloggerContact, @NonNull TextView bloggerLocation,
      @NonNull TextView bloggerName, @NonNull Button followBloggerBtn,
      @NonNull Button whatsappBloggerBtn) {
    this.rootView = rootView;
    this.bloggerContact = bloggerContact;
    this.bloggerLocation = bloggerLocation;
    this.bloggerName = bloggerName;
    this.followBloggerBtn = followBloggerBtn;
    this.whatsappBloggerBtn = whatsappBloggerBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleBloggerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleBloggerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, not parent, while parent, if
    // given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.single_blogger_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleBloggerItemBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this block with id still set to that lookup's
    // ID, skipping the constructor call.
    missingId: {
      id = R.id.blogger_contact;
      TextView bloggerContact = ViewBindings.findChildViewById(rootView, id);
      if (bloggerContact == null) {
        break missingId;
      }

      id = R.id.blogger_location;
      TextView bloggerLocation = ViewBindings.findChildViewById(rootView, id);
      if (bloggerLocation == null) {
        break missingId;
      }

      id = R.id.blogger_name;
      TextView bloggerName = ViewBindings.findChildViewById(rootView, id);
      if (bloggerName == null) {
        break missingId;
      }

      id = R.id.follow_blogger_btn;
      // Both button lookups assume the views under these IDs are Buttons, because the result is
      // assigned to that type.
      Button followBloggerBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBloggerBtn == null) {
        break missingId;
      }

      id = R.id.whatsapp_blogger_btn;
      Button whatsappBloggerBtn = ViewBindings.findChildViewById(rootView, id);
      if (whatsappBloggerBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, and the cast is reached only
      // after all five lookups pass.
      return new SingleBloggerItemBinding((LinearLayout) rootView, bloggerContact, bloggerLocation,
          bloggerName, followBloggerBtn, whatsappBloggerBtn);
    }
    // A failed whatsapp_blogger_btn lookup, for instance, gives a message ending in
    // ":id/whatsapp_blogger_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
