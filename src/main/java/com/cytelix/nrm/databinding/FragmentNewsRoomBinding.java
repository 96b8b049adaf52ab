/*
 * Binds the news room layout: a FrameLayout root holding a progress bar, a list and the included
 * connection layout. The connection layout is found under R.id.content and stored as a nested
 * binding. inflate builds the tree, and bind resolves the three children in order, throwing with
 * the first missing id.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

/**
 * Holds onto the xml layout views.
 */
public final class FragmentNewsRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the included connection layout's binding, looked up under R.id.content rather than
   * R.id.connection as in the other screens.
   */
  @NonNull
  public final ConnectionFailedBinding content;

  @NonNull
  public final ProgressBar newsPb;

  @NonNull
  public final RecyclerView newsRv;

  private FragmentNewsRoomBinding(@NonNull FrameLayout rootView,
      @NonNull ConnectionFailedBinding content, @NonNull ProgressBar newsPb,
      @NonNull RecyclerView newsRv) {
    this.rootView = rootView;
    this.content = content;
    this.newsPb = newsPb;
    this.newsRv = newsRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsRoomBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // A break leaves id on the failed lookup; if content exists but news_pb does not, the message
    // names news_pb.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      ConnectionFailedBinding binding_content = ConnectionFailedBinding.bind(content);

      id = R.id.news_pb;
      ProgressBar newsPb = ViewBindings.findChildViewById(rootView, id);
      if (newsPb == null) {
        break missingId;
      }

      id = R.id.news_rv;
      RecyclerView newsRv = ViewBindings.findChildViewById(rootView, id);
      if (newsRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentNewsRoomBinding((FrameLayout) rootView, binding_content, newsPb, newsRv);
    }
    // getResourceName yields the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
