/*
 * Gives typed access to the views of the activity_contact_us layout. The inflate overloads build
 * the view tree from that layout, then hand its root to bind. bind looks up sixteen views by id
 * and passes them to the private constructor, which keeps them in public final fields next to the
 * CoordinatorLayout root that getRoot returns. bind can also be called alone on a tree that is
 * already inflated. If any looked-up id is absent, bind throws a NullPointerException naming it,
 * so a built instance never holds a null view.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as CoordinatorLayout
   * rather than as a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final Button btnSendEmail;

  @NonNull
  public final RelativeLayout callServiceCenter;

  @NonNull
  public final RecyclerView contactsRv;

  @NonNull
  public final EditText emailAddress;

  @NonNull
  public final LinearLayout facebookIcon;

  @NonNull
  public final LinearLayout flickrIcon;

  @NonNull
  public final LinearLayout instagramIcon;

  /**
   * Typed as LinearLayout because that is the type bind requests for the sending_pb id, whatever
   * the view is used for.
   */
  @NonNull
  public final LinearLayout sendingPb;

  @NonNull
  public final LinearLayout soundcloudIcon;

  @NonNull
  public final LinearLayout tiktokIcon;

  @NonNull
  public final LinearLayout twitterIcon;

  @NonNull
  public final RelativeLayout whatsappServiceCenter;

  @NonNull
  public final EditText yourMessage;

  @NonNull
  public final EditText yourName;

  @NonNull
  public final LinearLayout youtubeIcon;

  /**
   * Private, so instances come only from bind; no null checks are needed here because bind has
   * already rejected a null result for each argument.
   */
  private ActivityContactUsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView background, @NonNull Button btnSendEmail,
      @NonNull RelativeLayout callServiceCenter, @NonNull RecyclerView contactsRv,
      @NonNull EditText emailAddress, @NonNull LinearLayout facebookIcon,
      @NonNull LinearLayout flickrIcon, @NonNull LinearLayout instagramIcon,
      @NonNull LinearLayout sendingPb, @NonNull LinearLayout soundcloudIcon,
      @NonNull LinearLayout tiktokIcon, @NonNull LinearLayout twitterIcon,
      @NonNull RelativeLayout whatsappServiceCenter, @NonNull EditText yourMessage,
      @NonNull EditText yourName, @NonNull LinearLayout youtubeIcon) {
    this.rootView = rootView;
    this.background = background;
    this.btnSendEmail = btnSendEmail;
    this.callServiceCenter = callServiceCenter;
    this.contactsRv = contactsRv;
    this.emailAddress = emailAddress;
    this.facebookIcon = facebookIcon;
    this.flickrIcon = flickrIcon;
    this.instagramIcon = instagramIcon;
    this.sendingPb = sendingPb;
    this.soundcloudIcon = soundcloudIcon;
    this.tiktokIcon = tiktokIcon;
    this.twitterIcon = twitterIcon;
    this.whatsappServiceCenter = whatsappServiceCenter;
    this.yourMessage = yourMessage;
    this.yourName = yourName;
    this.youtubeIcon = youtubeIcon;
  }

  /**
   * Returns the same object bind received as rootView, so a caller gets the top of the tree that
   * holds every field below.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * container.
   */
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is always false
    // here and done separately below, because inflating with attach set to true would return the
    // parent rather than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so control
    // reaches the throw below only with id holding the first missing id. For example, if
    // background is found but btn_send_email is not, id is R.id.btn_send_email and the message
    // names that resource.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_send_email;
      Button btnSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.call_service_center;
      RelativeLayout callServiceCenter = ViewBindings.findChildViewById(rootView, id);
      if (callServiceCenter == null) {
        break missingId;
      }

      id = R.id.contacts_rv;
      RecyclerView contactsRv = ViewBindings.findChildViewById(rootView, id);
      if (contactsRv == null) {
        break missingId;
      }

      id = R.id.email_address;
      EditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.facebook_icon;
      LinearLayout facebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (facebookIcon == null) {
        break missingId;
      }

      id = R.id.flickr_icon;
      LinearLayout flickrIcon = ViewBindings.findChildViewById(rootView, id);
      if (flickrIcon == null) {
        break missingId;
      }

      id = R.id.instagram_icon;
      LinearLayout instagramIcon = ViewBindings.findChildViewById(rootView, id);
      if (instagramIcon == null) {
        break missingId;
      }

      id = R.id.sending_pb;
      LinearLayout sendingPb = ViewBindings.findChildViewById(rootView, id);
      if (sendingPb == null) {
        break missingId;
      }

      id = R.id.soundcloud_icon;
      LinearLayout soundcloudIcon = ViewBindings.findChildViewById(rootView, id);
      if (soundcloudIcon == null) {
        break missingId;
      }

      id = R.id.tiktok_icon;
      LinearLayout tiktokIcon = ViewBindings.findChildViewById(rootView, id);
      if (tiktokIcon == null) {
        break missingId;
      }

      id = R.id.twitter_icon;
      LinearLayout twitterIcon = ViewBindings.findChildViewById(rootView, id);
      if (twitterIcon == null) {
        break missingId;
      }

      id = R.id.whatsapp_service_center;
      RelativeLayout whatsappServiceCenter = ViewBindings.findChildViewById(rootView, id);
      if (whatsappServiceCenter == null) {
        break missingId;
      }

      id = R.id.your_message;
      EditText yourMessage = ViewBindings.findChildViewById(rootView, id);
      if (yourMessage == null) {
        break missingId;
      }

      id = R.id.your_name;
      EditText yourName = ViewBindings.findChildViewById(rootView, id);
      if (yourName == null) {
        break missingId;
      }

      id = R.id.youtube_icon;
      LinearLayout youtubeIcon = ViewBindings.findChildViewById(rootView, id);
      if (youtubeIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; a root of another class fails
      // here with a ClassCastException, after all sixteen lookups have succeeded.
      return new ActivityContactUsBinding((CoordinatorLayout) rootView, background, btnSendEmail,
          callServiceCenter, contactsRv, emailAddress, facebookIcon, flickrIcon, instagramIcon,
          sendingPb, soundcloudIcon, tiktokIcon, twitterIcon, whatsappServiceCenter, yourMessage,
          yourName, youtubeIcon);
    }
    // getResources().getResourceName turns the int id into its full "package:type/entry" name so
    // the message is readable; it throws Resources.NotFoundException for an id with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the NonNull promise on bind, rather than returning a binding with a missing
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
