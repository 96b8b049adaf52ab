/*
 * Binds the home screen layout, rooted in a NestedScrollView and holding fifteen views: nine
 * cards, a news list with its progress bar, an image, a linear layout, a location button and the
 * included connection layout. inflate builds the tree and passes it to bind. bind checks each id
 * in turn and constructs the binding only once every lookup has returned a view. Fields are final
 * and public and the constructor is private, so every instance comes from bind.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Main xml view holder.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root is typed as NestedScrollView, and bind casts the given view to this type, so the
   * layout's top element must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView candidatesCard;

  @NonNull
  public final MaterialCardView chairmanCard;

  /**
   * Nested binding for the included connection layout; its inner views are reached through it.
   */
  @NonNull
  public final ConnectionFailedBinding connection;

  @NonNull
  public final MaterialCardView contactUsCard;

  /**
   * Unlike the other cards, gsCard is a plain CardView, so MaterialCardView-only methods such as
   * the stroke setters are not available on it.
   */
  @NonNull
  public final CardView gsCard;

  @NonNull
  public final ProgressBar homeNewsPb;

  @NonNull
  public final RecyclerView homeNewsRv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialCardView leadersCard;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FloatingActionButton locationFab;

  @NonNull
  public final MaterialCardView manifestBubbleView;

  @NonNull
  public final MaterialCardView nrmPoliticalRoad;

  @NonNull
  public final MaterialCardView rdcsCard;

  @NonNull
  public final MaterialCardView speakerCard;

  /**
   * The argument order must match the call in bind, since many parameters share the
   * MaterialCardView type and a swap would still compile.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView candidatesCard, @NonNull MaterialCardView chairmanCard,
      @NonNull ConnectionFailedBinding connection, @NonNull MaterialCardView contactUsCard,
      @NonNull CardView gsCard, @NonNull ProgressBar homeNewsPb,
      @NonNull RecyclerView homeNewsRv, @NonNull ImageView imageView,
      @NonNull MaterialCardView leadersCard, @NonNull LinearLayout linearLayout,
      @NonNull FloatingActionButton locationFab, @NonNull MaterialCardView manifestBubbleView,
      @NonNull MaterialCardView nrmPoliticalRoad, @NonNull MaterialCardView rdcsCard,
      @NonNull MaterialCardView speakerCard) {
    this.rootView = rootView;
    this.candidatesCard = candidatesCard;
    this.chairmanCard = chairmanCard;
    this.connection = connection;
    this.contactUsCard = contactUsCard;
    this.gsCard = gsCard;
    this.homeNewsPb = homeNewsPb;
    this.homeNewsRv = homeNewsRv;
    this.imageView = imageView;
    this.leadersCard = leadersCard;
    this.linearLayout = linearLayout;
    this.locationFab = locationFab;
    this.manifestBubbleView = manifestBubbleView;
    this.nrmPoliticalRoad = nrmPoliticalRoad;
    this.rdcsCard = rdcsCard;
    this.speakerCard = speakerCard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout attributes from the XML get no layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to the parent separately, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // With fifteen lookups in a row, id holds the one that just failed when a break fires; for
    // example, a layout lacking both gs_card and speaker_card reports only gs_card, since it is
    // looked up first.
    missingId: {
      id = R.id.candidates_card;
      MaterialCardView candidatesCard = ViewBindings.findChildViewById(rootView, id);
      if (candidatesCard == null) {
        break missingId;
      }

      id = R.id.chairman_card;
      MaterialCardView chairmanCard = ViewBindings.findChildViewById(rootView, id);
      if (chairmanCard == null) {
        break missingId;
      }

      id = R.id.connection;
      View connection = ViewBindings.findChildViewById(rootView, id);
      if (connection == null) {
        break missingId;
      }
      // The connection view is wrapped in its own binding before the remaining lookups continue,
      // and its inner views are resolved there.
      ConnectionFailedBinding binding_connection = ConnectionFailedBinding.bind(connection);

      id = R.id.contact_us_card;
      MaterialCardView contactUsCard = ViewBindings.findChildViewById(rootView, id);
      if (contactUsCard == null) {
        break missingId;
      }

      id = R.id.gs_card;
      CardView gsCard = ViewBindings.findChildViewById(rootView, id);
      if (gsCard == null) {
        break missingId;
      }

      id = R.id.home_news_pb;
      ProgressBar homeNewsPb = ViewBindings.findChildViewById(rootView, id);
      if (homeNewsPb == null) {
        break missingId;
      }

      id = R.id.home_news_rv;
      RecyclerView homeNewsRv = ViewBindings.findChildViewById(rootView, id);
      if (homeNewsRv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.leaders_card;
      MaterialCardView leadersCard = ViewBindings.findChildViewById(rootView, id);
      if (leadersCard == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.location_fab;
      FloatingActionButton locationFab = ViewBindings.findChildViewById(rootView, id);
      if (locationFab == null) {
        break missingId;
      }

      id = R.id.manifest_bubble_view;
      MaterialCardView manifestBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (manifestBubbleView == null) {
        break missingId;
      }

      id = R.id.nrm_political_road;
      MaterialCardView nrmPoliticalRoad = ViewBindings.findChildViewById(rootView, id);
      if (nrmPoliticalRoad == null) {
        break missingId;
      }

      id = R.id.rdcs_card;
      MaterialCardView rdcsCard = ViewBindings.findChildViewById(rootView, id);
      if (rdcsCard == null) {
        break missingId;
      }

      id = R.id.speaker_card;
      MaterialCardView speakerCard = ViewBindings.findChildViewById(rootView, id);
      if (speakerCard == null) {
        break missingId;
      }

      // The cast to NestedScrollView throws ClassCastException if the root has a different type.
      return new FragmentHomeBinding((NestedScrollView) rootView, candidatesCard, chairmanCard,
          binding_connection, contactUsCard, gsCard, homeNewsPb, homeNewsRv, imageView, leadersCard,
          linearLayout, locationFab, manifestBubbleView, nrmPoliticalRoad, rdcsCard, speakerCard);
    }
    // Resolves the failing id to its package:type/name form so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
