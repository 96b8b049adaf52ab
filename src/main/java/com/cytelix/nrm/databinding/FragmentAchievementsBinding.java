/*
 * Binds the fragment_achievements layout: a RecyclerView, a ProgressBar and an included
 * connection-failure layout, all under a FrameLayout root. bind looks up the first two directly
 * and finds the third as a plain view. It then hands that view to ConnectionFailedBinding.bind, so
 * the included layout gets its own binding object.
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

public final class FragmentAchievementsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView achievementRv;

  @NonNull
  public final ProgressBar achievementsPb;

  /**
   * Holds a nested binding rather than a view; its root is the view found under the connection ID.
   */
  @NonNull
  public final ConnectionFailedBinding connection;

  private FragmentAchievementsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView achievementRv, @NonNull ProgressBar achievementsPb,
      @NonNull ConnectionFailedBinding connection) {
    this.rootView = rootView;
    this.achievementRv = achievementRv;
    this.achievementsPb = achievementsPb;
    this.connection = connection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is always this layout's root. The parent, when
    // given, only supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.achievement_rv;
      RecyclerView achievementRv = ViewBindings.findChildViewById(rootView, id);
      if (achievementRv == null) {
        break missingId;
      }

      id = R.id.achievements_pb;
      ProgressBar achievementsPb = ViewBindings.findChildViewById(rootView, id);
      if (achievementsPb == null) {
        break missingId;
      }

      id = R.id.connection;
      // Fetched as a plain View because only its presence is checked here; resolving its children
      // is left to ConnectionFailedBinding.bind on the next line.
      View connection = ViewBindings.findChildViewById(rootView, id);
      if (connection == null) {
        break missingId;
      }
      ConnectionFailedBinding binding_connection = ConnectionFailedBinding.bind(connection);

      return new FragmentAchievementsBinding((FrameLayout) rootView, achievementRv, achievementsPb,
          binding_connection);
    }
    // Only reached when one of the three top-level IDs is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
