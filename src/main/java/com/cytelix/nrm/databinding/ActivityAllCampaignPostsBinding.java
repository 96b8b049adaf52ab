/*
 * Binds the all-campaign-posts layout, which has a CoordinatorLayout root and one required
 * RecyclerView; inflate creates the tree and bind looks the RecyclerView up by ID and wraps both.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class ActivityAllCampaignPostsBinding implements ViewBinding {
   private final CoordinatorLayout rootView;
   public final RecyclerView allCampaignPostersRv;

   private ActivityAllCampaignPostsBinding(CoordinatorLayout rootView, RecyclerView allCampaignPostersRv) {
      this.rootView = rootView;
      this.allCampaignPostersRv = allCampaignPostersRv;
   }

   public CoordinatorLayout getRoot() {
      return this.rootView;
   }

   public static ActivityAllCampaignPostsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflation never attaches by itself; addView does it afterwards, so parent must be non-null
    * whenever attachToParent is true.
    */
   public static ActivityAllCampaignPostsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_all_campaign_posts, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * With only one required child there is no labelled block: a found RecyclerView yields the
    * binding, otherwise the exception message carries the resource name of
    * all_campaign_posters_rv.
    */
   public static ActivityAllCampaignPostsBinding bind(View rootView) {
      RecyclerView allCampaignPostersRv = ViewBindings.findChildViewById(rootView, R.id.all_campaign_posters_rv);
      if (allCampaignPostersRv != null) {
         return new ActivityAllCampaignPostsBinding((CoordinatorLayout)rootView, allCampaignPostersRv);
      } else {
         throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.all_campaign_posters_rv)));
      }
   }
}
