/*
 * Holds typed references to six views inside an inflated message_received_layout tree, so callers
 * can reach them without repeated lookups. Both inflate overloads end in bind, and bind can also
 * be handed a root that is already inflated. bind resolves the IDs one after another, and the
 * first one it cannot find aborts construction with an exception naming it. A returned instance
 * therefore has every field set.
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

public final class MessageReceivedLayoutBinding implements ViewBinding {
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

  @NonNull
  public final RoundedImageView userChatImage;

  @NonNull
  public final TextView userChatName;

  private MessageReceivedLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView chatDate,
      @NonNull TextView groupChatMessage, @NonNull RoundedImageView imageFile,
      @NonNull ImageView playBtn, @NonNull RoundedImageView userChatImage,
      @NonNull TextView userChatName) {
    this.rootView = rootView;
    this.chatDate = chatDate;
    this.groupChatMessage = groupChatMessage;
    this.imageFile = imageFile;
    this.playBtn = playBtn;
    this.userChatImage = userChatImage;
    this.userChatName = userChatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageReceivedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageReceivedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root rather than the
    // parent. Passing parent still lets the root's layout parameters be built for that parent, and
    // the attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.message_received_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageReceivedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, and id then still holds the last ID
    // tried, which the code after the block reports.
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

      id = R.id.user_chat_image;
      RoundedImageView userChatImage = ViewBindings.findChildViewById(rootView, id);
      if (userChatImage == null) {
        break missingId;
      }

      id = R.id.user_chat_name;
      TextView userChatName = ViewBindings.findChildViewById(rootView, id);
      if (userChatName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast only after all six
      // lookups have passed.
      return new MessageReceivedLayoutBinding((LinearLayout) rootView, chatDate, groupChatMessage,
          imageFile, playBtn, userChatImage, userChatName);
    }
    // getResourceName gives the ID's package:type/entry form, so a failed play_btn lookup produces
    // a message ending in ":id/play_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
