/*
 * Holds typed references to four views inside an inflated message_sent_layout tree, looked up
 * under the same four IDs that MessageReceivedLayoutBinding resolves first. The inflate overloads
 * inflate the layout and pass the root to bind. bind checks each ID in turn and throws on the
 * first one not found, so no field of a returned instance is null.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class MessageSentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatDate;

  @NonNull
  public final TextView groupChatMessage;

  @NonNull
  public final RoundedImageView imageFile;

  @NonNull
  public final ImageView playBtn;

  private MessageSentLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView chatDate,
      @NonNull TextView groupChatMessage, @NonNull RoundedImageView imageFile,
      @NonNull ImageView playBtn) {
    this.rootView = rootView;
    this.chatDate = chatDate;
    this.groupChatMessage = groupChatMessage;
    this.imageFile = imageFile;
    this.playBtn = playBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root itself instead of
    // parent, while parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.message_sent_layout, parent, false);
    // Attaching is done manually here, which requires a non-null parent when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every null result jumps past the constructor call to the exception below, carrying the ID
    // that failed in id.
    missingId: {
      id = R.id.chat_date;
      TextView chatDate = ViewBindings.findChildViewById(rootView, id);
      if (chatDate == null) {
        break missingId;
      }

      id = R.id.group_chat_message;
      TextView groupChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (groupChatMessage == null) {
        break missingId;
      }

      id = R.id.image_file;
      RoundedImageView imageFile = ViewBindings.findChildViewById(rootView, id);
      if (imageFile == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      // The cast runs after the lookups and requires the layout's root view to be a LinearLayout.
      return new MessageSentLayoutBinding((LinearLayout) rootView, chatDate, groupChatMessage,
          imageFile, playBtn);
    }
    // For example, if image_file is not found, id equals R.id.image_file and the message ends in
    // ":id/image_file".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
