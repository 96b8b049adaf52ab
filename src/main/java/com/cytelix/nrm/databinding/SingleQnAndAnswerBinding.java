/*
 * Binds the single_qn_and_answer layout, a question text and an answer block with its text, to
 * typed fields. The inflate overloads build the tree and call bind, which checks answer_layout,
 * answer_txt and question_txt in that order and throws a NullPointerException naming the first one
 * missing. questionCard is not a separate child but the root view itself.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class SingleQnAndAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final TextView answerTxt;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout questionCard;

  @NonNull
  public final TextView questionTxt;

  private SingleQnAndAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerLayout, @NonNull TextView answerTxt,
      @NonNull LinearLayout questionCard, @NonNull TextView questionTxt) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.answerTxt = answerTxt;
    this.questionCard = questionCard;
    this.questionTxt = questionTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleQnAndAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleQnAndAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only lends layout params. addView attaches the
    // view afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.single_qn_and_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleQnAndAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.answer_layout;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.answer_txt;
      TextView answerTxt = ViewBindings.findChildViewById(rootView, id);
      if (answerTxt == null) {
        break missingId;
      }

      // Taken from the root by cast, with no id check, so it cannot trigger the missing-view
      // error; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout questionCard = (LinearLayout) rootView;

      id = R.id.question_txt;
      TextView questionTxt = ViewBindings.findChildViewById(rootView, id);
      if (questionTxt == null) {
        break missingId;
      }

      return new SingleQnAndAnswerBinding((LinearLayout) rootView, answerLayout, answerTxt,
          questionCard, questionTxt);
    }
    // Example: with both answer views present but question_txt absent, id is R.id.question_txt
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
