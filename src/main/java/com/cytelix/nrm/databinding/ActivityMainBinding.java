/*
 * Binds the main screen layout, which holds a toolbar, tabs, two ViewPagers, a poster list,
 * several action buttons and an included election countdown section. inflate builds the tree and
 * passes its root to bind. bind resolves fifteen ids in field order and returns an instance only
 * when all of them are present. Otherwise it throws a NullPointerException naming the first
 * missing id. The countdown section is wrapped in its own ElectionDayCountDownBinding, so this
 * object also carries a binding for a nested layout. The root must be a CoordinatorLayout, because
 * bind casts it and getRoot returns it as one.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cytelix.nrm.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView campaignPosterRv;

  @NonNull
  public final ImageView campaignsClose;

  @NonNull
  public final LinearLayout campaignsLayout;

  @NonNull
  public final ExtendedFloatingActionButton contactFab;

  @NonNull
  public final LinearLayout dotsLayout;

  /**
   * A nested binding for an included layout, not a bare view. Its inner views are reached through
   * this object's own fields.
   */
  @NonNull
  public final ElectionDayCountDownBinding electionDayCountDown;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final MaterialButton forwardPosterBtn;

  @NonNull
  public final ExtendedFloatingActionButton fundBtn;

  /**
   * One of two ViewPagers; this one has the home_slide_view_pager id and viewPager has view_pager,
   * so each field refers to a different pager.
   */
  @NonNull
  public final ViewPager homeSlideViewPager;

  @NonNull
  public final ExtendedFloatingActionButton joinBtn;

  @NonNull
  public final TabLayout tabs;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, which is the type
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout viewAllPosts;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, passing the nested countdown binding rather than its raw View. Argument
   * order follows the field order.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView campaignPosterRv, @NonNull ImageView campaignsClose,
      @NonNull LinearLayout campaignsLayout, @NonNull ExtendedFloatingActionButton contactFab,
      @NonNull LinearLayout dotsLayout, @NonNull ElectionDayCountDownBinding electionDayCountDown,
      @NonNull ExtendedFloatingActionButton fab, @NonNull MaterialButton forwardPosterBtn,
      @NonNull ExtendedFloatingActionButton fundBtn, @NonNull ViewPager homeSlideViewPager,
      @NonNull ExtendedFloatingActionButton joinBtn, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull LinearLayout viewAllPosts, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.campaignPosterRv = campaignPosterRv;
    this.campaignsClose = campaignsClose;
    this.campaignsLayout = campaignsLayout;
    this.contactFab = contactFab;
    this.dotsLayout = dotsLayout;
    this.electionDayCountDown = electionDayCountDown;
    this.fab = fab;
    this.forwardPosterBtn = forwardPosterBtn;
    this.fundBtn = fundBtn;
    this.homeSlideViewPager = homeSlideViewPager;
    this.joinBtn = joinBtn;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewAllPosts = viewAllPosts;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root instead of parent. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before looking it up, so a break leaves the failing id for the message
    // below. For example, if tabs were absent, the first eleven lookups succeed and the message
    // names tabs.
    missingId: {
      id = R.id.campaign_poster_rv;
      RecyclerView campaignPosterRv = ViewBindings.findChildViewById(rootView, id);
      if (campaignPosterRv == null) {
        break missingId;
      }

      id = R.id.campaigns_close;
      ImageView campaignsClose = ViewBindings.findChildViewById(rootView, id);
      if (campaignsClose == null) {
        break missingId;
      }

      id = R.id.campaigns_layout;
      LinearLayout campaignsLayout = ViewBindings.findChildViewById(rootView, id);
      if (campaignsLayout == null) {
        break missingId;
      }

      id = R.id.contact_fab;
      ExtendedFloatingActionButton contactFab = ViewBindings.findChildViewById(rootView, id);
      if (contactFab == null) {
        break missingId;
      }

      id = R.id.dots_layout;
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.election_day_count_down;
      // The include's root is first found as a plain View. Only then is
      // ElectionDayCountDownBinding.bind run on it, so a missing include is reported here under
      // election_day_count_down.
      View electionDayCountDown = ViewBindings.findChildViewById(rootView, id);
      if (electionDayCountDown == null) {
        break missingId;
      }
      ElectionDayCountDownBinding binding_electionDayCountDown = ElectionDayCountDownBinding.bind(electionDayCountDown);

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.forward_poster_btn;
      MaterialButton forwardPosterBtn = ViewBindings.findChildViewById(rootView, id);
      if (forwardPosterBtn == null) {
        break missingId;
      }

      id = R.id.fund_btn;
      ExtendedFloatingActionButton fundBtn = ViewBindings.findChildViewById(rootView, id);
      if (fundBtn == null) {
        break missingId;
      }

      id = R.id.home_slide_view_pager;
      ViewPager homeSlideViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeSlideViewPager == null) {
        break missingId;
      }

      id = R.id.join_btn;
      ExtendedFloatingActionButton joinBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_all_posts;
      LinearLayout viewAllPosts = ViewBindings.findChildViewById(rootView, id);
      if (viewAllPosts == null) {
        break missingId;
      }

      // This is the last check. Only when it passes are all fifteen lookups complete and the
      // instance built.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException, not the missing-id error, if the layout's root
      // is some other type.
      return new ActivityMainBinding((CoordinatorLayout) rootView, campaignPosterRv, campaignsClose,
          campaignsLayout, contactFab, dotsLayout, binding_electionDayCountDown, fab,
          forwardPosterBtn, fundBtn, homeSlideViewPager, joinBtn, tabs, toolbar, viewAllPosts,
          viewPager);
    }
    // getResourceName turns the failing int id into its readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
