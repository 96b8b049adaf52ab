/*
 * Holds typed references to the single_news_layout views, a LinearLayout root with a headline,
 * date, body and image. Both inflate overloads end in bind, which can also wrap a view inflated
 * elsewhere. bind takes newsCard directly from the root and then finds the four children by id. It
 * either returns a holder with every field set or throws naming the missing view.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class SingleNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newsBody;

  /**
   * Not a child: bind assigns the root itself here, so newsCard and getRoot refer to one object.
   */
  @NonNull
  public final LinearLayout newsCard;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final TextView newsHeadline;

  @NonNull
  public final RoundedImageView newsImage;

  /**
   * The parameter order differs from the field order in bind's call, so arguments must be matched
   * by position to this signature.
   */
  private SingleNewsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView newsBody,
      @NonNull LinearLayout newsCard, @NonNull TextView newsDate, @NonNull TextView newsHeadline,
      @NonNull RoundedImageView newsImage) {
    this.rootView = rootView;
    this.newsBody = newsBody;
    this.newsCard = newsCard;
    this.newsDate = newsDate;
    this.newsHeadline = newsHeadline;
    this.newsImage = newsImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; addView attaches when requested, and that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.single_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout before any lookup, so a different root type throws
   * ClassCastException ahead of any missing-view error.
   */
  @NonNull
  public static SingleNewsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout newsCard = (LinearLayout) rootView;

    int id;
    // Checks run in the order news_body, news_date, news_headline, news_image. For example, a
    // layout lacking both date and image reports news_date, since the break fires there.
    missingId: {
      id = R.id.news_body;
      TextView newsBody = ViewBindings.findChildViewById(rootView, id);
      if (newsBody == null) {
        break missingId;
      }

      id = R.id.news_date;
      TextView newsDate = ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_headline;
      TextView newsHeadline = ViewBindings.findChildViewById(rootView, id);
      if (newsHeadline == null) {
        break missingId;
      }

      id = R.id.news_image;
      RoundedImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      // rootView and newsCard receive the same reference; every child reference is non-null by
      // this point.
      return new SingleNewsLayoutBinding((LinearLayout) rootView, newsBody, newsCard, newsDate,
          newsHeadline, newsImage);
    }
    // getResourceName maps the id left by the failed lookup to its name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
