/*
 * Holds typed references to the fundraising form under a CoordinatorLayout root: amount input with
 * its layout and a RecyclerView of amounts, category and district pickers, name, email and comment
 * fields, a radio group with uganda and diaspora radio buttons, a country picker with its card,
 * and the donate button. The inflate overloads build the tree and call bind, which looks up
 * fifteen children by id in alphabetical order of their ids and stops at the first missing one.
 * The root itself is exposed twice, as getRoot() and as main.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public final class ActivityNrmFundraisingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final TextInputLayout amountInputLayout;

  @NonNull
  public final RecyclerView amountsRv;

  @NonNull
  public final MaterialAutoCompleteTextView categoryPicker;

  @NonNull
  public final TextInputEditText comment;

  /**
   * bind only checks that this picker exists under R.id.country and stores it; it applies no
   * settings to it.
   */
  @NonNull
  public final CountryCodePicker country;

  @NonNull
  public final MaterialCardView countryLayout;

  @NonNull
  public final MaterialRadioButton diaspora;

  @NonNull
  public final TextInputLayout districtLayout;

  @NonNull
  public final MaterialAutoCompleteTextView districtPicker;

  @NonNull
  public final MaterialButton donateBtn;

  @NonNull
  public final TextInputEditText emailAddress;

  /**
   * An alias of the root view, not a child; bind assigns it from rootView, so a change made
   * through main is a change to getRoot() as well.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaterialRadioButton uganda;

  private ActivityNrmFundraisingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText amountInput, @NonNull TextInputLayout amountInputLayout,
      @NonNull RecyclerView amountsRv, @NonNull MaterialAutoCompleteTextView categoryPicker,
      @NonNull TextInputEditText comment, @NonNull CountryCodePicker country,
      @NonNull MaterialCardView countryLayout, @NonNull MaterialRadioButton diaspora,
      @NonNull TextInputLayout districtLayout,
      @NonNull MaterialAutoCompleteTextView districtPicker, @NonNull MaterialButton donateBtn,
      @NonNull TextInputEditText emailAddress, @NonNull CoordinatorLayout main,
      @NonNull TextInputEditText name, @NonNull RadioGroup radioGroup,
      @NonNull MaterialRadioButton uganda) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.amountInputLayout = amountInputLayout;
    this.amountsRv = amountsRv;
    this.categoryPicker = categoryPicker;
    this.comment = comment;
    this.country = country;
    this.countryLayout = countryLayout;
    this.diaspora = diaspora;
    this.districtLayout = districtLayout;
    this.districtPicker = districtPicker;
    this.donateBtn = donateBtn;
    this.emailAddress = emailAddress;
    this.main = main;
    this.name = name;
    this.radioGroup = radioGroup;
    this.uganda = uganda;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrmFundraisingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is unattached and the caller must place getRoot()
    // itself, for example via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrmFundraisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; the root is attached below on request, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nrm_fundraising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrmFundraisingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Fifteen lookups run in the order below and any null jumps to the throw; for example, a
    // layout lacking both comment and uganda reports comment, since it is checked first.
    missingId: {
      id = R.id.amount_input;
      TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.amount_input_layout;
      TextInputLayout amountInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountInputLayout == null) {
        break missingId;
      }

      id = R.id.amounts_rv;
      RecyclerView amountsRv = ViewBindings.findChildViewById(rootView, id);
      if (amountsRv == null) {
        break missingId;
      }

      id = R.id.category_picker;
      MaterialAutoCompleteTextView categoryPicker = ViewBindings.findChildViewById(rootView, id);
      if (categoryPicker == null) {
        break missingId;
      }

      id = R.id.comment;
      TextInputEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.country;
      // The lookup's result type is inferred from this declaration, so a view under R.id.country
      // of another class throws ClassCastException here instead of the missing-view error.
      CountryCodePicker country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.country_layout;
      MaterialCardView countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.diaspora;
      MaterialRadioButton diaspora = ViewBindings.findChildViewById(rootView, id);
      if (diaspora == null) {
        break missingId;
      }

      id = R.id.district_layout;
      TextInputLayout districtLayout = ViewBindings.findChildViewById(rootView, id);
      if (districtLayout == null) {
        break missingId;
      }

      id = R.id.district_picker;
      MaterialAutoCompleteTextView districtPicker = ViewBindings.findChildViewById(rootView, id);
      if (districtPicker == null) {
        break missingId;
      }

      id = R.id.donate_btn;
      MaterialButton donateBtn = ViewBindings.findChildViewById(rootView, id);
      if (donateBtn == null) {
        break missingId;
      }

      id = R.id.email_address;
      TextInputEditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      // main is taken from the root without a lookup, between email_address and name; a root that
      // is not a CoordinatorLayout throws ClassCastException here, before name, radio_group and
      // uganda are checked.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.uganda;
      MaterialRadioButton uganda = ViewBindings.findChildViewById(rootView, id);
      if (uganda == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside main, so the private root, main and getRoot()
      // all refer to one view.
      return new ActivityNrmFundraisingBinding((CoordinatorLayout) rootView, amountInput,
          amountInputLayout, amountsRv, categoryPicker, comment, country, countryLayout, diaspora,
          districtLayout, districtPicker, donateBtn, emailAddress, main, name, radioGroup, uganda);
    }
    // Only the first missing view is named; once that one is present, binding again can report the
    // next missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
