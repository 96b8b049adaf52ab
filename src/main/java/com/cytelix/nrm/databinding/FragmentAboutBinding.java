/*
 * Binds the fragment_about layout, a FrameLayout holding ten CardView entries, to one final field
 * per card. Inflation passes the new root to bind. bind searches for each card's ID in turn and
 * throws with the resource name of the first one absent. Only when all ten are found is the root
 * cast and the binding built.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each card field maps to the snake_case ID of the same words, for example aboutUs to about_us
   * and joinNrm to join_nrm.
   */
  @NonNull
  public final CardView aboutUs;

  @NonNull
  public final CardView appPrivacyPolicy;

  @NonNull
  public final CardView appTermsOfUse;

  @NonNull
  public final CardView joinNrm;

  @NonNull
  public final CardView nrmFundraising;

  @NonNull
  public final CardView nrmGallery;

  @NonNull
  public final CardView ourConstitution;

  @NonNull
  public final CardView ourDocuments;

  @NonNull
  public final CardView ourHistory;

  @NonNull
  public final CardView partyStructure;

  /**
   * Private, with all ten cards required non-null, so instances come only from a successful bind.
   */
  private FragmentAboutBinding(@NonNull FrameLayout rootView, @NonNull CardView aboutUs,
      @NonNull CardView appPrivacyPolicy, @NonNull CardView appTermsOfUse,
      @NonNull CardView joinNrm, @NonNull CardView nrmFundraising, @NonNull CardView nrmGallery,
      @NonNull CardView ourConstitution, @NonNull CardView ourDocuments,
      @NonNull CardView ourHistory, @NonNull CardView partyStructure) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.appPrivacyPolicy = appPrivacyPolicy;
    this.appTermsOfUse = appTermsOfUse;
    this.joinNrm = joinNrm;
    this.nrmFundraising = nrmFundraising;
    this.nrmGallery = nrmGallery;
    this.ourConstitution = ourConstitution;
    this.ourDocuments = ourDocuments;
    this.ourHistory = ourHistory;
    this.partyStructure = partyStructure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is false, so bind receives the
    // FrameLayout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, because parent is used directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block is the only way to reach the error path. At that point id holds
    // the last ID searched, which is the missing one.
    missingId: {
      id = R.id.about_us;
      CardView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.app_privacy_policy;
      CardView appPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (appPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.app_terms_of_use;
      CardView appTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (appTermsOfUse == null) {
        break missingId;
      }

      id = R.id.join_nrm;
      CardView joinNrm = ViewBindings.findChildViewById(rootView, id);
      if (joinNrm == null) {
        break missingId;
      }

      id = R.id.nrm_fundraising;
      CardView nrmFundraising = ViewBindings.findChildViewById(rootView, id);
      if (nrmFundraising == null) {
        break missingId;
      }

      id = R.id.nrm_gallery;
      CardView nrmGallery = ViewBindings.findChildViewById(rootView, id);
      if (nrmGallery == null) {
        break missingId;
      }

      id = R.id.our_constitution;
      CardView ourConstitution = ViewBindings.findChildViewById(rootView, id);
      if (ourConstitution == null) {
        break missingId;
      }

      id = R.id.our_documents;
      CardView ourDocuments = ViewBindings.findChildViewById(rootView, id);
      if (ourDocuments == null) {
        break missingId;
      }

      id = R.id.our_history;
      CardView ourHistory = ViewBindings.findChildViewById(rootView, id);
      if (ourHistory == null) {
        break missingId;
      }

      id = R.id.party_structure;
      CardView partyStructure = ViewBindings.findChildViewById(rootView, id);
      if (partyStructure == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view error.
      return new FragmentAboutBinding((FrameLayout) rootView, aboutUs, appPrivacyPolicy,
          appTermsOfUse, joinNrm, nrmFundraising, nrmGallery, ourConstitution, ourDocuments,
          ourHistory, partyStructure);
    }
    // getResourceName turns the int ID into a readable name, such as one ending in
    // ":id/our_history", which concat appends to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
