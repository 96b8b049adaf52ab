/*
 * Wraps the about-us layout, whose root must be a CoordinatorLayout, in a binding that exposes
 * only that root; inflate creates the view and hands it to bind, which callers may also use on an
 * existing view.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.cytelix.nrm.R;

public final class ActivityAboutUsBinding implements ViewBinding {
   private final CoordinatorLayout rootView;

   private ActivityAboutUsBinding(CoordinatorLayout rootView) {
      this.rootView = rootView;
   }

   public CoordinatorLayout getRoot() {
      return this.rootView;
   }

   public static ActivityAboutUsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Attachment is done here with addView rather than by the inflater, so parent must be non-null
    * whenever attachToParent is true.
    */
   public static ActivityAboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_about_us, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ActivityAboutUsBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         return new ActivityAboutUsBinding((CoordinatorLayout) rootView);
      }
   }
}
