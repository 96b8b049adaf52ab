/*
 * Wraps one ask_nrm_message row: inflate creates the row and bind finds the avatar and text views,
 * keeping them with the LinearLayout root. Whoever holds a binding sets the avatar and message
 * through its fields with no further search.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

/**
 * Binding for ask_nrm_message, one row of the Ask NRM chat: the sender's avatar and the message
 * text.
 */
public final class AskNrmMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView textMessage;

  private AskNrmMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskNrmMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskNrmMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attaching off gives the row layout params suited to that parent
    // while leaving the adding to the caller.
    View root = inflater.inflate(R.layout.ask_nrm_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskNrmMessageBinding bind(@NonNull View rootView) {
    int id;
    // avatar is checked first, so a row missing both views reports avatar.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // Assumes the row's root is a LinearLayout; any other root throws ClassCastException.
      return new AskNrmMessageBinding((LinearLayout) rootView, avatar, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
