/*
 * Binds the album screen layout, checking for a RecyclerView and a SwipeRefreshLayout under a
 * CoordinatorLayout root and exposing them, plus the root itself, as fields. inflate creates the
 * view tree and defers to bind, which raises a NullPointerException naming the first absent ID.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class ActivityAlbumBinding implements ViewBinding {
   private final CoordinatorLayout rootView;
   public final RecyclerView albumRv;
   /**
    * Same object as rootView; bind assigns it from the root rather than by lookup, so it can never
    * be reported missing.
    */
   public final CoordinatorLayout main;
   public final SwipeRefreshLayout progressBar;

   private ActivityAlbumBinding(CoordinatorLayout rootView, RecyclerView albumRv, CoordinatorLayout main, SwipeRefreshLayout progressBar) {
      this.rootView = rootView;
      this.albumRv = albumRv;
      this.main = main;
      this.progressBar = progressBar;
   }

   public CoordinatorLayout getRoot() {
      return this.rootView;
   }

   public static ActivityAlbumBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * A null parent is allowed only when attachToParent is false, since attachment is done here
    * with addView.
    */
   public static ActivityAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_album, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ActivityAlbumBinding bind(View rootView) {
      String missingId;
      // album_rv is checked before progress_bar; a missing album_rv skips the second lookup and
      // jumps straight to the throw with its name.
      missingView: {
         RecyclerView albumRv = ViewBindings.findChildViewById(rootView, R.id.album_rv);
         if (albumRv != null) {
            CoordinatorLayout main = (CoordinatorLayout)rootView;
            SwipeRefreshLayout progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
            if (progressBar != null) {
               return new ActivityAlbumBinding((CoordinatorLayout)rootView, albumRv, main, progressBar);
            }

            missingId = rootView.getResources().getResourceName(R.id.progress_bar);
            break missingView;
         }

         missingId = rootView.getResources().getResourceName(R.id.album_rv);
      }

      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
