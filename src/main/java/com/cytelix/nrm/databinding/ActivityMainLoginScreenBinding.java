/*
 * Binds the main login screen, which has three action buttons (emailFab, facebookFab, googleFab),
 * a skip button, a progress bar and two text links named termsBtn and privacyBtn. inflate builds
 * the tree and passes its root to bind. bind looks up seven child ids in field order and throws a
 * NullPointerException naming the first one missing. One field, mainLoginScreen, is the root view
 * itself rather than a child, so bind fills it from the root without a lookup.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityMainLoginScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton emailFab;

  @NonNull
  public final ExtendedFloatingActionButton facebookFab;

  @NonNull
  public final ExtendedFloatingActionButton googleFab;

  /**
   * Holds the same object as rootView. bind assigns it from the root, so both names refer to one
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout mainLoginScreen;

  @NonNull
  public final TextView privacyBtn;

  /**
   * A MaterialButton here, while the skipButton in ActivityLoginAndSignUpBinding is an
   * ExtendedFloatingActionButton.
   */
  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final ProgressBar socialPb;

  @NonNull
  public final TextView termsBtn;

  /**
   * Only bind calls this, after all seven lookups succeed. It receives the root twice, once as
   * rootView and once as mainLoginScreen.
   */
  private ActivityMainLoginScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton emailFab,
      @NonNull ExtendedFloatingActionButton facebookFab,
      @NonNull ExtendedFloatingActionButton googleFab, @NonNull CoordinatorLayout mainLoginScreen,
      @NonNull TextView privacyBtn, @NonNull MaterialButton skipButton,
      @NonNull ProgressBar socialPb, @NonNull TextView termsBtn) {
    this.rootView = rootView;
    this.emailFab = emailFab;
    this.facebookFab = facebookFab;
    this.googleFab = googleFab;
    this.mainLoginScreen = mainLoginScreen;
    this.privacyBtn = privacyBtn;
    this.skipButton = skipButton;
    this.socialPb = socialPb;
    this.termsBtn = termsBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLoginScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLoginScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, not parent. Attaching with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_main_login_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLoginScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the failing id behind. For example, if
    // social_pb were absent, the message names social_pb.
    missingId: {
      id = R.id.email_fab;
      ExtendedFloatingActionButton emailFab = ViewBindings.findChildViewById(rootView, id);
      if (emailFab == null) {
        break missingId;
      }

      id = R.id.facebook_fab;
      ExtendedFloatingActionButton facebookFab = ViewBindings.findChildViewById(rootView, id);
      if (facebookFab == null) {
        break missingId;
      }

      id = R.id.google_fab;
      ExtendedFloatingActionButton googleFab = ViewBindings.findChildViewById(rootView, id);
      if (googleFab == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their descendants, so it cannot
      // return the root itself. The root is therefore cast directly, and this step never breaks
      // out. It throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout mainLoginScreen = (CoordinatorLayout) rootView;

      id = R.id.privacy_btn;
      TextView privacyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyBtn == null) {
        break missingId;
      }

      id = R.id.skip_button;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.social_pb;
      ProgressBar socialPb = ViewBindings.findChildViewById(rootView, id);
      if (socialPb == null) {
        break missingId;
      }

      id = R.id.terms_btn;
      TextView termsBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsBtn == null) {
        break missingId;
      }

      return new ActivityMainLoginScreenBinding((CoordinatorLayout) rootView, emailFab, facebookFab,
          googleFab, mainLoginScreen, privacyBtn, skipButton, socialPb, termsBtn);
    }
    // getResourceName turns the failing int id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
