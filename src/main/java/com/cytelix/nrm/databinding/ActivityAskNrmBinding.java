/*
 * Binds the ask-NRM chat screen layout: bind checks six required child views by ID under a
 * CoordinatorLayout root (a chat RecyclerView, an empty-state container, a text input, a progress
 * bar, a send button and a voice button) and exposes them as public fields. inflate creates the
 * view tree and passes it to bind. The first absent view aborts binding with a
 * NullPointerException whose message holds that view's resource name.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityAskNrmBinding implements ViewBinding {
   private final CoordinatorLayout rootView;
   public final RecyclerView chatsRv;
   public final LinearLayout emptyChats;
   /**
    * Same object as rootView, taken from the root in bind without a lookup, so it cannot be the
    * missing view.
    */
   public final CoordinatorLayout main;
   public final TextInputEditText message;
   public final ProgressBar progressBar;
   public final FloatingActionButton sendBtn;
   public final ImageView voiceBtn;

   private ActivityAskNrmBinding(CoordinatorLayout rootView, RecyclerView chatsRv, LinearLayout emptyChats, CoordinatorLayout main, TextInputEditText message, ProgressBar progressBar, FloatingActionButton sendBtn, ImageView voiceBtn) {
      this.rootView = rootView;
      this.chatsRv = chatsRv;
      this.emptyChats = emptyChats;
      this.main = main;
      this.message = message;
      this.progressBar = progressBar;
      this.sendBtn = sendBtn;
      this.voiceBtn = voiceBtn;
   }

   public CoordinatorLayout getRoot() {
      return this.rootView;
   }

   public static ActivityAskNrmBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The inflater gets parent only for layout parameters; attachment is a separate addView, so a
    * null parent with attachToParent true fails there.
    */
   public static ActivityAskNrmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_ask_nrm, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ActivityAskNrmBinding bind(View rootView) {
      String missingId;
      // Lookups run in field order, each nested inside the previous success; on the first failure
      // its branch stores the resource name and breaks to the one throw at the end. For example,
      // with chats_rv, empty_chats and message present but progress_bar absent, send_btn and
      // voice_btn are never looked up and the message names progress_bar.
      missingView: {
         RecyclerView chatsRv = ViewBindings.findChildViewById(rootView, R.id.chats_rv);
         if (chatsRv != null) {
            LinearLayout emptyChats = ViewBindings.findChildViewById(rootView, R.id.empty_chats);
            if (emptyChats != null) {
               // Assigned between lookups because it needs no search; the constructor still
               // receives the root twice, once as rootView and once as main.
               CoordinatorLayout main = (CoordinatorLayout)rootView;
               TextInputEditText message = ViewBindings.findChildViewById(rootView, R.id.message);
               if (message != null) {
                  ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
                  if (progressBar != null) {
                     // The view must be the Material FloatingActionButton; swapping the layout
                     // widget type breaks this at runtime, not at build time.
                     FloatingActionButton sendBtn = ViewBindings.findChildViewById(rootView, R.id.send_btn);
                     if (sendBtn != null) {
                        ImageView voiceBtn = ViewBindings.findChildViewById(rootView, R.id.voice_btn);
                        if (voiceBtn != null) {
                           return new ActivityAskNrmBinding((CoordinatorLayout)rootView, chatsRv, emptyChats, main, message, progressBar, sendBtn, voiceBtn);
                        }

                        missingId = rootView.getResources().getResourceName(R.id.voice_btn);
                        break missingView;
                     }

                     missingId = rootView.getResources().getResourceName(R.id.send_btn);
                     break missingView;
                  }

                  missingId = rootView.getResources().getResourceName(R.id.progress_bar);
                  break missingView;
               }

               missingId = rootView.getResources().getResourceName(R.id.message);
               break missingView;
            }

            missingId = rootView.getResources().getResourceName(R.id.empty_chats);
            break missingView;
         }

         missingId = rootView.getResources().getResourceName(R.id.chats_rv);
      }

      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
