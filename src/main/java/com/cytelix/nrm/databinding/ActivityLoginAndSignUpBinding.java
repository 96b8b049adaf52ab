/*
 * Binds the login and sign-up screen, one layout that carries two sets of inputs. The ln-prefixed
 * fields are email and password inputs. The acc-prefixed fields are account inputs, among them a
 * district MaterialSpinner, and the layout also holds a terms check box. All seventeen child
 * views, including the LinearLayout and ScrollView containers, their text headings and three
 * ExtendedFloatingActionButtons, are exposed as final fields. inflate creates the tree and passes
 * its root to bind. bind checks the seventeen ids in field order and returns an instance only when
 * every one is present. Otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tiper.MaterialSpinner;

public final class ActivityLoginAndSignUpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText accConfirmPassword;

  /**
   * Its type comes from the com.tiper library, not the platform Spinner. findChildViewById is
   * generic, so if the layout element has another type, the assignment in bind throws
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final MaterialSpinner accDistrict;

  @NonNull
  public final EditText accEmail;

  @NonNull
  public final EditText accPassword;

  @NonNull
  public final EditText accUserName;

  @NonNull
  public final EditText lnEmail;

  @NonNull
  public final EditText lnPassword;

  @NonNull
  public final ExtendedFloatingActionButton loginButton;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView privacyBtn;

  @NonNull
  public final ExtendedFloatingActionButton signUpButton;

  /**
   * Declared as a ScrollView while loginLayout is a LinearLayout. Each type must match the element
   * in the layout, or bind fails with ClassCastException.
   */
  @NonNull
  public final ScrollView signUpLayout;

  @NonNull
  public final TextView signUpText;

  /**
   * Here an ExtendedFloatingActionButton, unlike the MaterialButton of the same name in
   * ActivityMainLoginScreenBinding, so code shared between the two screens cannot treat them as
   * one type.
   */
  @NonNull
  public final ExtendedFloatingActionButton skipButton;

  @NonNull
  public final TextView termsBtn;

  @NonNull
  public final MaterialCheckBox termsCheckBox;

  /**
   * Takes the root plus every child in field order. Only bind calls it, so all arguments are
   * non-null by then.
   */
  private ActivityLoginAndSignUpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText accConfirmPassword, @NonNull MaterialSpinner accDistrict,
      @NonNull EditText accEmail, @NonNull EditText accPassword, @NonNull EditText accUserName,
      @NonNull EditText lnEmail, @NonNull EditText lnPassword,
      @NonNull ExtendedFloatingActionButton loginButton, @NonNull LinearLayout loginLayout,
      @NonNull TextView loginText, @NonNull TextView privacyBtn,
      @NonNull ExtendedFloatingActionButton signUpButton, @NonNull ScrollView signUpLayout,
      @NonNull TextView signUpText, @NonNull ExtendedFloatingActionButton skipButton,
      @NonNull TextView termsBtn, @NonNull MaterialCheckBox termsCheckBox) {
    this.rootView = rootView;
    this.accConfirmPassword = accConfirmPassword;
    this.accDistrict = accDistrict;
    this.accEmail = accEmail;
    this.accPassword = accPassword;
    this.accUserName = accUserName;
    this.lnEmail = lnEmail;
    this.lnPassword = lnPassword;
    this.loginButton = loginButton;
    this.loginLayout = loginLayout;
    this.loginText = loginText;
    this.privacyBtn = privacyBtn;
    this.signUpButton = signUpButton;
    this.signUpLayout = signUpLayout;
    this.signUpText = signUpText;
    this.skipButton = skipButton;
    this.termsBtn = termsBtn;
    this.termsCheckBox = termsCheckBox;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginAndSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginAndSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent, so bind receives the layout's own root.
    // Attaching with a null parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_login_and_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginAndSignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before its lookup, so breaking out leaves the failing id behind. For
    // example, if only terms_check_box were absent, all sixteen earlier lookups succeed and the
    // message names terms_check_box.
    missingId: {
      id = R.id.acc_confirm_password;
      EditText accConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (accConfirmPassword == null) {
        break missingId;
      }

      id = R.id.acc_district;
      MaterialSpinner accDistrict = ViewBindings.findChildViewById(rootView, id);
      if (accDistrict == null) {
        break missingId;
      }

      id = R.id.acc_email;
      EditText accEmail = ViewBindings.findChildViewById(rootView, id);
      if (accEmail == null) {
        break missingId;
      }

      id = R.id.acc_password;
      EditText accPassword = ViewBindings.findChildViewById(rootView, id);
      if (accPassword == null) {
        break missingId;
      }

      id = R.id.acc_user_name;
      EditText accUserName = ViewBindings.findChildViewById(rootView, id);
      if (accUserName == null) {
        break missingId;
      }

      id = R.id.ln_email;
      EditText lnEmail = ViewBindings.findChildViewById(rootView, id);
      if (lnEmail == null) {
        break missingId;
      }

      id = R.id.ln_password;
      EditText lnPassword = ViewBindings.findChildViewById(rootView, id);
      if (lnPassword == null) {
        break missingId;
      }

      id = R.id.login_button;
      ExtendedFloatingActionButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      // The resource id is spelled login_Text with a capital T; the layout must use exactly that
      // spelling for the lookup to succeed.
      id = R.id.login_Text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.privacy_btn;
      TextView privacyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyBtn == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      ExtendedFloatingActionButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.sign_up_layout;
      ScrollView signUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpLayout == null) {
        break missingId;
      }

      id = R.id.sign_up_text;
      TextView signUpText = ViewBindings.findChildViewById(rootView, id);
      if (signUpText == null) {
        break missingId;
      }

      id = R.id.skip_button;
      ExtendedFloatingActionButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.terms_btn;
      TextView termsBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsBtn == null) {
        break missingId;
      }

      id = R.id.terms_check_box;
      MaterialCheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. Casting rootView throws
      // ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityLoginAndSignUpBinding((CoordinatorLayout) rootView, accConfirmPassword,
          accDistrict, accEmail, accPassword, accUserName, lnEmail, lnPassword, loginButton,
          loginLayout, loginText, privacyBtn, signUpButton, signUpLayout, signUpText, skipButton,
          termsBtn, termsCheckBox);
    }
    // getResourceName turns the failing int id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
