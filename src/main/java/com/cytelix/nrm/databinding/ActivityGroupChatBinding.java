/*
 * Gives typed, non-null handles to the activity_group_chat layout: a header with a group image and
 * name, a RecyclerView for messages, a text input, and back, exit, attachment and send controls.
 * inflate inflates the layout and passes the root to bind. bind checks eight ids in order and
 * throws on the first absent one. A returned instance therefore has every field set, and the root
 * is exposed as a CoordinatorLayout through getRoot.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityGroupChatBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView btnAttachment;

  /**
   * Typed as RoundedImageView, so the view under chat_group_image must be that class; otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView chatGroupImage;

  @NonNull
  public final TextView chatGroupName;

  @NonNull
  public final RecyclerView chatMessagingRv;

  @NonNull
  public final EditText chatTextInput;

  /**
   * A TextView rather than a button; the name alone does not make it clickable.
   */
  @NonNull
  public final TextView exitButton;

  @NonNull
  public final ImageView sendMessageBtn;

  private ActivityGroupChatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView btnAttachment,
      @NonNull RoundedImageView chatGroupImage, @NonNull TextView chatGroupName,
      @NonNull RecyclerView chatMessagingRv, @NonNull EditText chatTextInput,
      @NonNull TextView exitButton, @NonNull ImageView sendMessageBtn) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnAttachment = btnAttachment;
    this.chatGroupImage = chatGroupImage;
    this.chatGroupName = chatGroupName;
    this.chatMessagingRv = chatMessagingRv;
    this.chatTextInput = chatTextInput;
    this.exitButton = exitButton;
    this.sendMessageBtn = sendMessageBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller must place the root itself, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached so bind always gets the layout's own top view. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from back_button to send_message_btn, and each first writes its id, so a break
    // leaves id naming the first missing view. If only chat_text_input is absent, five lookups
    // succeed and the message names chat_text_input.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_attachment;
      ImageView btnAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachment == null) {
        break missingId;
      }

      id = R.id.chat_group_image;
      RoundedImageView chatGroupImage = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupImage == null) {
        break missingId;
      }

      id = R.id.chat_group_name;
      TextView chatGroupName = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupName == null) {
        break missingId;
      }

      id = R.id.chat_messaging_rv;
      RecyclerView chatMessagingRv = ViewBindings.findChildViewById(rootView, id);
      if (chatMessagingRv == null) {
        break missingId;
      }

      id = R.id.chat_text_input;
      EditText chatTextInput = ViewBindings.findChildViewById(rootView, id);
      if (chatTextInput == null) {
        break missingId;
      }

      id = R.id.exit_button;
      TextView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.send_message_btn;
      ImageView sendMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageBtn == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast still throws ClassCastException if the root is not a
      // CoordinatorLayout.
      return new ActivityGroupChatBinding((CoordinatorLayout) rootView, backButton, btnAttachment,
          chatGroupImage, chatGroupName, chatMessagingRv, chatTextInput, exitButton,
          sendMessageBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
