/*
 * Binds the media team layout: a CoordinatorLayout root holding a toolbar, a tab row and a
 * ViewPager. inflate creates the tree, and bind looks up the three children by id. bind builds the
 * binding only when all three are found and otherwise throws with the first missing id.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cytelix.nrm.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the media team layout.
 */
public final class FragmentMediaTeamBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout mediaTeamTabs;

  @NonNull
  public final Toolbar mediaTeamToolbar;

  /**
   * This is the androidx.viewpager ViewPager rather than ViewPager2, so it is driven by a
   * PagerAdapter.
   */
  @NonNull
  public final ViewPager mediaTeamViewPager;

  private FragmentMediaTeamBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout mediaTeamTabs, @NonNull Toolbar mediaTeamToolbar,
      @NonNull ViewPager mediaTeamViewPager) {
    this.rootView = rootView;
    this.mediaTeamTabs = mediaTeamTabs;
    this.mediaTeamToolbar = mediaTeamToolbar;
    this.mediaTeamViewPager = mediaTeamViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root's layout attributes from the XML get no layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_media_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaTeamBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // id is overwritten before each lookup, so a break leaves it on the failed one; with the tabs
    // present but the toolbar absent, the message names media_team_toolbar.
    missingId: {
      id = R.id.media_team_tabs;
      TabLayout mediaTeamTabs = ViewBindings.findChildViewById(rootView, id);
      if (mediaTeamTabs == null) {
        break missingId;
      }

      id = R.id.media_team_toolbar;
      Toolbar mediaTeamToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mediaTeamToolbar == null) {
        break missingId;
      }

      id = R.id.media_team_view_pager;
      ViewPager mediaTeamViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mediaTeamViewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CoordinatorLayout, or a
      // ClassCastException results.
      return new FragmentMediaTeamBinding((CoordinatorLayout) rootView, mediaTeamTabs,
          mediaTeamToolbar, mediaTeamViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
