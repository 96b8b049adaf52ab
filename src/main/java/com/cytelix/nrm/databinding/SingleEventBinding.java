/*
 * Holds typed references to the views of the single_event layout, whose root is a CardView.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated view to bind. Both paths end in bind, which looks up each required child by id and
 * builds the holder through the private constructor. eventCard is not a separate child: it is the
 * same object that getRoot returns.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SingleEventBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView eventCard;

  @NonNull
  public final TextView eventDay;

  @NonNull
  public final RoundedImageView eventImage;

  @NonNull
  public final TextView eventMonth;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final TextView eventVenue;

  /**
   * Only bind calls this constructor, and it does so after every lookup has returned a view, so
   * each field is set once and never holds null.
   */
  private SingleEventBinding(@NonNull CardView rootView, @NonNull CardView eventCard,
      @NonNull TextView eventDay, @NonNull RoundedImageView eventImage,
      @NonNull TextView eventMonth, @NonNull TextView eventTitle, @NonNull TextView eventVenue) {
    this.rootView = rootView;
    this.eventCard = eventCard;
    this.eventDay = eventDay;
    this.eventImage = eventImage;
    this.eventMonth = eventMonth;
    this.eventTitle = eventTitle;
    this.eventVenue = eventVenue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached. When attachToParent is true, parent must be non-null because addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.single_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView, since it is cast to one; any other view fails with
   * ClassCastException before a single child is looked up.
   */
  @NonNull
  public static SingleEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    CardView eventCard = (CardView) rootView;

    // id is set before each lookup so that, when a lookup returns null and control breaks out of
    // the labelled block, it still holds the id that failed.
    int id;
    // Lookups run in a fixed order. For example, if event_month is absent, event_day and
    // event_image are found first, and the break fires with id equal to R.id.event_month, so only
    // that first missing id is reported.
    missingId: {
      id = R.id.event_day;
      TextView eventDay = ViewBindings.findChildViewById(rootView, id);
      if (eventDay == null) {
        break missingId;
      }

      id = R.id.event_image;
      RoundedImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.event_month;
      TextView eventMonth = ViewBindings.findChildViewById(rootView, id);
      if (eventMonth == null) {
        break missingId;
      }

      id = R.id.event_title;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.event_venue;
      TextView eventVenue = ViewBindings.findChildViewById(rootView, id);
      if (eventVenue == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the same root object fills both rootView and
      // eventCard.
      return new SingleEventBinding((CardView) rootView, eventCard, eventDay, eventImage,
          eventMonth, eventTitle, eventVenue);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing view
    // rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
