/*
 * Wraps the ask-the-president layout in a binding holding only its CoordinatorLayout root; inflate
 * builds the tree and hands it to bind.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.cytelix.nrm.R;

public final class ActivityAskThePresidentBinding implements ViewBinding {
   private final CoordinatorLayout rootView;

   private ActivityAskThePresidentBinding(CoordinatorLayout rootView) {
      this.rootView = rootView;
   }

   public CoordinatorLayout getRoot() {
      return this.rootView;
   }

   public static ActivityAskThePresidentBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Attachment happens through addView after inflation, so parent may be null only when
    * attachToParent is false.
    */
   public static ActivityAskThePresidentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_ask_the_president, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * No child IDs are looked up, so the only failures are a null view and a root that is not a
    * CoordinatorLayout.
    */
   public static ActivityAskThePresidentBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         return new ActivityAskThePresidentBinding((CoordinatorLayout) rootView);
      }
   }
}
