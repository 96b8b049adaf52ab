/*
 * Binds the achievement preview layout: bind looks up four required child views by ID under a
 * CoordinatorLayout root and keeps them as public fields beside the root. inflate builds the view
 * tree and passes it to bind, so both routes run the same checks, and a missing view stops binding
 * with a NullPointerException naming its resource.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class ActivityAchievementPreviewBinding implements ViewBinding {
   private final CoordinatorLayout rootView;
   public final TextView achAbout;
   public final ImageView achImage;
   public final RecyclerView achievementCategoryRv;
   public final ScrollView achievementPreview;

   private ActivityAchievementPreviewBinding(CoordinatorLayout rootView, TextView achAbout, ImageView achImage, RecyclerView achievementCategoryRv, ScrollView achievementPreview) {
      this.rootView = rootView;
      this.achAbout = achAbout;
      this.achImage = achImage;
      this.achievementCategoryRv = achievementCategoryRv;
      this.achievementPreview = achievementPreview;
   }

   public CoordinatorLayout getRoot() {
      return this.rootView;
   }

   public static ActivityAchievementPreviewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Attachment happens afterwards with addView rather than in the inflater, so parent must be
    * non-null whenever attachToParent is true.
    */
   public static ActivityAchievementPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_achievement_preview, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ActivityAchievementPreviewBinding bind(View rootView) {
      String missingId;
      // Views are checked in field order and the first missing one ends the search: its branch
      // records the resource name and breaks out of this block to the single throw. For example,
      // if ach_about is found but ach_image is not, the message names ach_image and the last two
      // IDs are never looked up.
      missingView: {
         TextView achAbout = ViewBindings.findChildViewById(rootView, R.id.ach_about);
         if (achAbout != null) {
            ImageView achImage = ViewBindings.findChildViewById(rootView, R.id.ach_image);
            if (achImage != null) {
               RecyclerView achievementCategoryRv = ViewBindings.findChildViewById(rootView, R.id.achievement_category_rv);
               if (achievementCategoryRv != null) {
                  ScrollView achievementPreview = ViewBindings.findChildViewById(rootView, R.id.achievement_preview);
                  if (achievementPreview != null) {
                     // Reached only when all four lookups succeed; the cast throws
                     // ClassCastException if the layout root is not a CoordinatorLayout.
                     return new ActivityAchievementPreviewBinding((CoordinatorLayout)rootView, achAbout, achImage, achievementCategoryRv, achievementPreview);
                  }

                  missingId = rootView.getResources().getResourceName(R.id.achievement_preview);
                  break missingView;
               }

               missingId = rootView.getResources().getResourceName(R.id.achievement_category_rv);
               break missingView;
            }

            missingId = rootView.getResources().getResourceName(R.id.ach_image);
            break missingView;
         }

         missingId = rootView.getResources().getResourceName(R.id.ach_about);
      }

      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
