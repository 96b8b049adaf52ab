/*
 * Binds the question-and-answer layout: a RoundedImageView, two progress bars, a RecyclerView and
 * an EditText, all required. The inflate methods build R.layout.activity_qn_and_ans and pass the
 * root to bind. bind checks each id in turn and builds the binding only when all five views are
 * present. The root is exposed through getRoot as a CoordinatorLayout.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityQnAndAnsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RoundedImageView gProfileImg;

  @NonNull
  public final ProgressBar postQuestionPb;

  @NonNull
  public final ProgressBar postsPb;

  @NonNull
  public final RecyclerView qnAnswerRv;

  @NonNull
  public final EditText question;

  private ActivityQnAndAnsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RoundedImageView gProfileImg, @NonNull ProgressBar postQuestionPb,
      @NonNull ProgressBar postsPb, @NonNull RecyclerView qnAnswerRv, @NonNull EditText question) {
    this.rootView = rootView;
    this.gProfileImg = gProfileImg;
    this.postQuestionPb = postQuestionPb;
    this.postsPb = postsPb;
    this.qnAnswerRv = qnAnswerRv;
    this.question = question;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQnAndAnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQnAndAnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The root is added afterwards when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_qn_and_ans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQnAndAnsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out with id still set to that view's id, so the five checks
    // share one error path below.
    missingId: {
      id = R.id.g_profile_img;
      RoundedImageView gProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (gProfileImg == null) {
        break missingId;
      }

      id = R.id.post_question_pb;
      ProgressBar postQuestionPb = ViewBindings.findChildViewById(rootView, id);
      if (postQuestionPb == null) {
        break missingId;
      }

      id = R.id.posts_pb;
      ProgressBar postsPb = ViewBindings.findChildViewById(rootView, id);
      if (postsPb == null) {
        break missingId;
      }

      id = R.id.qn_answer_Rv;
      RecyclerView qnAnswerRv = ViewBindings.findChildViewById(rootView, id);
      if (qnAnswerRv == null) {
        break missingId;
      }

      id = R.id.question;
      EditText question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // The root is not searched for but cast to CoordinatorLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityQnAndAnsBinding((CoordinatorLayout) rootView, gProfileImg, postQuestionPb,
          postsPb, qnAnswerRv, question);
    }
    // If posts_pb were the first missing view, id would hold R.id.posts_pb here and the message
    // would name it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
