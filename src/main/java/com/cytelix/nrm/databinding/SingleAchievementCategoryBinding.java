/*
 * Holds typed references to the views of an inflated single_achievement_category tree: a
 * description TextView, an image, a title TextView, and the root LinearLayout, which is exposed
 * again as achievementCard. The inflate overloads inflate the layout and hand its root to bind.
 * bind resolves the three child IDs in order and throws on the first one that is not found.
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

public final class SingleAchievementCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, because bind assigns both from the cast root.
   */
  @NonNull
  public final LinearLayout achievementCard;

  @NonNull
  public final TextView prAchievementDescription;

  @NonNull
  public final RoundedImageView prAchievementImage;

  @NonNull
  public final TextView prAchievementTitle;

  private SingleAchievementCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout achievementCard, @NonNull TextView prAchievementDescription,
      @NonNull RoundedImageView prAchievementImage, @NonNull TextView prAchievementTitle) {
    this.rootView = rootView;
    this.achievementCard = achievementCard;
    this.prAchievementDescription = prAchievementDescription;
    this.prAchievementImage = prAchievementImage;
    this.prAchievementTitle = prAchievementTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleAchievementCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleAchievementCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root. When attachToParent is
    // true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.single_achievement_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleAchievementCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout fails with a ClassCastException
      // before any child lookup is tried.
      LinearLayout achievementCard = (LinearLayout) rootView;

      id = R.id.pr_achievement_description;
      TextView prAchievementDescription = ViewBindings.findChildViewById(rootView, id);
      if (prAchievementDescription == null) {
        break missingId;
      }

      id = R.id.pr_achievement_image;
      RoundedImageView prAchievementImage = ViewBindings.findChildViewById(rootView, id);
      if (prAchievementImage == null) {
        break missingId;
      }

      id = R.id.pr_achievement_title;
      TextView prAchievementTitle = ViewBindings.findChildViewById(rootView, id);
      if (prAchievementTitle == null) {
        break missingId;
      }

      return new SingleAchievementCategoryBinding((LinearLayout) rootView, achievementCard,
          prAchievementDescription, prAchievementImage, prAchievementTitle);
    }
    // id is the ID whose lookup returned null; a failed pr_achievement_image lookup, for example,
    // gives a message ending in ":id/pr_achievement_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
