/*
 * Gives typed access to the views of one candidate card: four text views for name, district, post
 * and years, plus a rounded image. Both inflate overloads inflate the layout and pass its root to
 * bind, which finds every child; the private constructor only stores what bind found. The root
 * card is also exposed as candidateLayout.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SingleCandidateItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView candidateDistrict;

  @NonNull
  public final RoundedImageView candidateImage;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field instead
   * of searching for a child.
   */
  @NonNull
  public final CardView candidateLayout;

  @NonNull
  public final TextView candidateName;

  @NonNull
  public final TextView candidatePost;

  @NonNull
  public final TextView candidateYears;

  private SingleCandidateItemBinding(@NonNull CardView rootView,
      @NonNull TextView candidateDistrict, @NonNull RoundedImageView candidateImage,
      @NonNull CardView candidateLayout, @NonNull TextView candidateName,
      @NonNull TextView candidatePost, @NonNull TextView candidateYears) {
    this.rootView = rootView;
    this.candidateDistrict = candidateDistrict;
    this.candidateImage = candidateImage;
    this.candidateLayout = candidateLayout;
    this.candidateName = candidateName;
    this.candidatePost = candidatePost;
    this.candidateYears = candidateYears;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCandidateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCandidateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent build the root's layout params while
    // leaving attachment to the step below. Calling this with attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.single_candidate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCandidateItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id before searching, so a break leaves id at the first missing view.
    // For example, if candidate_district is found but candidate_image is not, id ends as
    // R.id.candidate_image and the error names it; later views are not checked.
    missingId: {
      id = R.id.candidate_district;
      TextView candidateDistrict = ViewBindings.findChildViewById(rootView, id);
      if (candidateDistrict == null) {
        break missingId;
      }

      id = R.id.candidate_image;
      RoundedImageView candidateImage = ViewBindings.findChildViewById(rootView, id);
      if (candidateImage == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, and the cast throws
      // ClassCastException if it is not a CardView.
      CardView candidateLayout = (CardView) rootView;

      id = R.id.candidate_name;
      TextView candidateName = ViewBindings.findChildViewById(rootView, id);
      if (candidateName == null) {
        break missingId;
      }

      id = R.id.candidate_post;
      TextView candidatePost = ViewBindings.findChildViewById(rootView, id);
      if (candidatePost == null) {
        break missingId;
      }

      id = R.id.candidate_years;
      TextView candidateYears = ViewBindings.findChildViewById(rootView, id);
      if (candidateYears == null) {
        break missingId;
      }

      return new SingleCandidateItemBinding((CardView) rootView, candidateDistrict, candidateImage,
          candidateLayout, candidateName, candidatePost, candidateYears);
    }
    // Turns the numeric id into its resource name, so the message names the missing view instead
    // of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
