/*
 * Holds typed references to the views of an inflated single_achievement tree: an image, a title
 * TextView, and the root LinearLayout, which is exposed a second time as achievementCard. The
 * inflate overloads inflate the layout and pass its root to bind. bind checks the two child IDs in
 * order and throws on the first one not found.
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

public final class SingleAchievementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind fills both from the one cast root.
   */
  @NonNull
  public final LinearLayout achievementCard;

  @NonNull
  public final RoundedImageView achievementImage;

  @NonNull
  public final TextView achievementTitle;

  private SingleAchievementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout achievementCard, @NonNull RoundedImageView achievementImage,
      @NonNull TextView achievementTitle) {
    this.rootView = rootView;
    this.achievementCard = achievementCard;
    this.achievementImage = achievementImage;
    this.achievementTitle = achievementTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the new root rather than parent. A true
    // attachToParent requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.single_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleAchievementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails at once with a
      // ClassCastException, before the ID checks.
      LinearLayout achievementCard = (LinearLayout) rootView;

      id = R.id.achievement_image;
      RoundedImageView achievementImage = ViewBindings.findChildViewById(rootView, id);
      if (achievementImage == null) {
        break missingId;
      }

      id = R.id.achievement_title;
      TextView achievementTitle = ViewBindings.findChildViewById(rootView, id);
      if (achievementTitle == null) {
        break missingId;
      }

      return new SingleAchievementBinding((LinearLayout) rootView, achievementCard,
          achievementImage, achievementTitle);
    }
    // id holds whichever of the two IDs failed, so for example a failed achievement_title lookup
    // gives a message ending in ":id/achievement_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
