/*
 * Holds typed references to the views of the election_day_count_down layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind resolves each required child by ID and stops at the first absent one, throwing
 * with that ID's resource name. The root is itself a LinearLayout and doubles as eventLayout. All
 * references are final and set at construction, so a binding stays tied to the one tree it was
 * built from.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class ElectionDayCountDownBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as eventLayout, because bind passes the root view
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout;

  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final LinearLayout LinearLayout2;

  @NonNull
  public final LinearLayout LinearLayout3;

  @NonNull
  public final LinearLayout LinearLayout4;

  @NonNull
  public final LinearLayout eventLayout;

  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final TextView textViewheader1;

  @NonNull
  public final TextView tveventStart;

  /**
   * txtDay and txtDay1 come from different IDs, txtDay and txt_Day, and the hour, minute and
   * second fields pair up the same way, so swapping them would bind the wrong text view.
   */
  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtDay1;

  @NonNull
  public final TextView txtHour;

  @NonNull
  public final TextView txtHour1;

  @NonNull
  public final TextView txtMinute;

  @NonNull
  public final TextView txtMinute1;

  @NonNull
  public final TextView txtSecond;

  @NonNull
  public final TextView txtSecond1;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * constructing.
   */
  private ElectionDayCountDownBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout, @NonNull LinearLayout LinearLayout1,
      @NonNull LinearLayout LinearLayout2, @NonNull LinearLayout LinearLayout3,
      @NonNull LinearLayout LinearLayout4, @NonNull LinearLayout eventLayout,
      @NonNull LinearLayout relativeLayout, @NonNull TextView textViewheader1,
      @NonNull TextView tveventStart, @NonNull TextView txtDay, @NonNull TextView txtDay1,
      @NonNull TextView txtHour, @NonNull TextView txtHour1, @NonNull TextView txtMinute,
      @NonNull TextView txtMinute1, @NonNull TextView txtSecond, @NonNull TextView txtSecond1) {
    this.rootView = rootView;
    this.LinearLayout = LinearLayout;
    this.LinearLayout1 = LinearLayout1;
    this.LinearLayout2 = LinearLayout2;
    this.LinearLayout3 = LinearLayout3;
    this.LinearLayout4 = LinearLayout4;
    this.eventLayout = eventLayout;
    this.relativeLayout = relativeLayout;
    this.textViewheader1 = textViewheader1;
    this.tveventStart = tveventStart;
    this.txtDay = txtDay;
    this.txtDay1 = txtDay1;
    this.txtHour = txtHour;
    this.txtHour1 = txtHour1;
    this.txtMinute = txtMinute;
    this.txtMinute1 = txtMinute1;
    this.txtSecond = txtSecond;
    this.txtSecond1 = txtSecond1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElectionDayCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElectionDayCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns this layout's own root rather than the
    // parent; the parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.election_day_count_down, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElectionDayCountDownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. A null result then breaks out with id naming
    // exactly that view. Views are checked in this fixed order, and only the first missing one is
    // reported.
    missingId: {
      id = R.id.LinearLayout;
      LinearLayout LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout == null) {
        break missingId;
      }

      id = R.id.LinearLayout1;
      LinearLayout LinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout1 == null) {
        break missingId;
      }

      id = R.id.LinearLayout2;
      LinearLayout LinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout2 == null) {
        break missingId;
      }

      id = R.id.LinearLayout3;
      LinearLayout LinearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout3 == null) {
        break missingId;
      }

      id = R.id.LinearLayout4;
      LinearLayout LinearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout4 == null) {
        break missingId;
      }

      // eventLayout needs no lookup because it is the root itself; a root of another type throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout eventLayout = (LinearLayout) rootView;

      id = R.id.relativeLayout;
      LinearLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textViewheader1;
      TextView textViewheader1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewheader1 == null) {
        break missingId;
      }

      id = R.id.tveventStart;
      TextView tveventStart = ViewBindings.findChildViewById(rootView, id);
      if (tveventStart == null) {
        break missingId;
      }

      id = R.id.txtDay;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_Day;
      TextView txtDay1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDay1 == null) {
        break missingId;
      }

      id = R.id.txtHour;
      TextView txtHour = ViewBindings.findChildViewById(rootView, id);
      if (txtHour == null) {
        break missingId;
      }

      id = R.id.txt_Hour;
      TextView txtHour1 = ViewBindings.findChildViewById(rootView, id);
      if (txtHour1 == null) {
        break missingId;
      }

      id = R.id.txtMinute;
      TextView txtMinute = ViewBindings.findChildViewById(rootView, id);
      if (txtMinute == null) {
        break missingId;
      }

      id = R.id.txt_Minute;
      TextView txtMinute1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMinute1 == null) {
        break missingId;
      }

      id = R.id.txtSecond;
      TextView txtSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtSecond == null) {
        break missingId;
      }

      id = R.id.txt_Second;
      TextView txtSecond1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSecond1 == null) {
        break missingId;
      }

      return new ElectionDayCountDownBinding((LinearLayout) rootView, LinearLayout, LinearLayout1,
          LinearLayout2, LinearLayout3, LinearLayout4, eventLayout, relativeLayout, textViewheader1,
          tveventStart, txtDay, txtDay1, txtHour, txtHour1, txtMinute, txtMinute1, txtSecond,
          txtSecond1);
    }
    // Reached only through a break. getResourceName gives the qualified name, so a missing txtHour
    // yields a message ending in ":id/txtHour".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
