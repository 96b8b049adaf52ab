/*
 * Binds a scrolling layout with four candidate text views and a message form: name, email and
 * message fields, a send button and a progress bar. inflate reads content_scrolling and hands the
 * root to bind. bind resolves the nine children by id in a fixed order and calls the private
 * constructor only once all are found, so no public field of a returned instance is null. If a
 * child is absent, no instance is made and a NullPointerException names the first missing id.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.button.MaterialButton;

public final class ContentScrollingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSendEmail;

  @NonNull
  public final TextView candidateAgePr;

  @NonNull
  public final TextView candidateNamePr;

  @NonNull
  public final TextView candidatePostPr;

  @NonNull
  public final TextView candidateSloganPr;

  @NonNull
  public final EditText emailAddress;

  /**
   * Held with the form fields, so callers can switch it on and off around the send button's work
   * without a second lookup.
   */
  @NonNull
  public final ProgressBar messagePb;

  @NonNull
  public final EditText yourMessage;

  @NonNull
  public final EditText yourName;

  /**
   * Private, so bind is the only path that fills these fields, and it null-checks each argument
   * before this call.
   */
  private ContentScrollingBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSendEmail, @NonNull TextView candidateAgePr,
      @NonNull TextView candidateNamePr, @NonNull TextView candidatePostPr,
      @NonNull TextView candidateSloganPr, @NonNull EditText emailAddress,
      @NonNull ProgressBar messagePb, @NonNull EditText yourMessage, @NonNull EditText yourName) {
    this.rootView = rootView;
    this.btnSendEmail = btnSendEmail;
    this.candidateAgePr = candidateAgePr;
    this.candidateNamePr = candidateNamePr;
    this.candidatePostPr = candidatePostPr;
    this.candidateSloganPr = candidateSloganPr;
    this.emailAddress = emailAddress;
    this.messagePb = messagePb;
    this.yourMessage = yourMessage;
    this.yourName = yourName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout parameters from. The root
    // stays without them until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so addView below is the one place
    // attachment happens. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.content_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScrollingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Worked case: if btn_send_email and candidate_age_pr are found but candidate_name_pr is not,
    // id still holds R.id.candidate_name_pr when the break reaches the throw. The message ends
    // with that id's resource name, and the six later lookups never run.
    missingId: {
      id = R.id.btn_send_email;
      MaterialButton btnSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.candidate_age_pr;
      TextView candidateAgePr = ViewBindings.findChildViewById(rootView, id);
      if (candidateAgePr == null) {
        break missingId;
      }

      id = R.id.candidate_name_pr;
      TextView candidateNamePr = ViewBindings.findChildViewById(rootView, id);
      if (candidateNamePr == null) {
        break missingId;
      }

      id = R.id.candidate_post_pr;
      TextView candidatePostPr = ViewBindings.findChildViewById(rootView, id);
      if (candidatePostPr == null) {
        break missingId;
      }

      id = R.id.candidate_slogan_pr;
      TextView candidateSloganPr = ViewBindings.findChildViewById(rootView, id);
      if (candidateSloganPr == null) {
        break missingId;
      }

      id = R.id.email_address;
      EditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.message_pb;
      ProgressBar messagePb = ViewBindings.findChildViewById(rootView, id);
      if (messagePb == null) {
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

      // Only reached after all nine lookups succeed. A root that is not a NestedScrollView still
      // fails here with a ClassCastException.
      return new ContentScrollingBinding((NestedScrollView) rootView, btnSendEmail,
          candidateAgePr, candidateNamePr, candidatePostPr, candidateSloganPr, emailAddress,
          messagePb, yourMessage, yourName);
    }
    // getResourceName gives the full name of the id, in package:type/entry form, so the message
    // says which layout entry is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
