/*
 * Wraps one inflated activity_station_preview tree. inflate builds the views and hands the root to
 * bind, which finds each required child by id, checks it is there and stores it in a final field
 * next to the root. A screen inflates once, passes getRoot() to setContentView and then reaches
 * each view through the fields with no further lookups. The binding keeps only these references
 * and changes no view.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Binds activity_station_preview: under a ScrollView root, the station's logo and details, its
 * YouTube player (TV) or listen button (radio), and its social links.
 */
public final class ActivityStationPreviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;
  @NonNull
  public final Button fmPlay;
  @NonNull
  public final TextView facebookIcon;
  @NonNull
  public final TextView instagramIcon;
  @NonNull
  public final TextView plStationAddress;
  @NonNull
  public final TextView plStationContact;
  @NonNull
  public final TextView plStationEmail;
  @NonNull
  public final TextView plStationInfo;
  @NonNull
  public final ImageView plStationLogo;
  @NonNull
  public final TextView plStationName;
  @NonNull
  public final TextView twitterIcon;
  @NonNull
  public final TextView youtubeIcon;
  @NonNull
  public final YouTubePlayerView youtubePlayerView;
  /**
   * Private, so every instance comes from bind, where each argument has already been checked
   * non-null.
   */
  private ActivityStationPreviewBinding(@NonNull ScrollView rootView,
      @NonNull Button fmPlay,
      @NonNull TextView facebookIcon,
      @NonNull TextView instagramIcon,
      @NonNull TextView plStationAddress,
      @NonNull TextView plStationContact,
      @NonNull TextView plStationEmail,
      @NonNull TextView plStationInfo,
      @NonNull ImageView plStationLogo,
      @NonNull TextView plStationName,
      @NonNull TextView twitterIcon,
      @NonNull TextView youtubeIcon,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.fmPlay = fmPlay;
    this.facebookIcon = facebookIcon;
    this.instagramIcon = instagramIcon;
    this.plStationAddress = plStationAddress;
    this.plStationContact = plStationContact;
    this.plStationEmail = plStationEmail;
    this.plStationInfo = plStationInfo;
    this.plStationLogo = plStationLogo;
    this.plStationName = plStationName;
    this.twitterIcon = twitterIcon;
    this.youtubeIcon = youtubeIcon;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but not attached by the inflater, so the root gets layout params
    // that fit the parent; it is added by hand only when asked, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_station_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block holds the lookups; a failed check leaves it with id still naming the view
    // not found, and leaving the block this way reaches the throw.
    missingId: {
      // Lookups run in field order, so when several views are missing the error names the first of
      // them, fm_play ahead of the rest.
      id = R.id.fm_play;
      // Searches the root's children, not the root itself; a view with this id but of another
      // class fails with ClassCastException on assignment.
      Button fmPlay = ViewBindings.findChildViewById(rootView, id);
      if (fmPlay == null) {
        break missingId;
      }

      id = R.id.facebook_icon;
      TextView facebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (facebookIcon == null) {
        break missingId;
      }

      id = R.id.instagram_icon;
      TextView instagramIcon = ViewBindings.findChildViewById(rootView, id);
      if (instagramIcon == null) {
        break missingId;
      }

      id = R.id.pl_station_address;
      TextView plStationAddress = ViewBindings.findChildViewById(rootView, id);
      if (plStationAddress == null) {
        break missingId;
      }

      id = R.id.pl_station_contact;
      TextView plStationContact = ViewBindings.findChildViewById(rootView, id);
      if (plStationContact == null) {
        break missingId;
      }

      id = R.id.pl_station_email;
      TextView plStationEmail = ViewBindings.findChildViewById(rootView, id);
      if (plStationEmail == null) {
        break missingId;
      }

      id = R.id.pl_station_info;
      TextView plStationInfo = ViewBindings.findChildViewById(rootView, id);
      if (plStationInfo == null) {
        break missingId;
      }

      id = R.id.pl_station_logo;
      ImageView plStationLogo = ViewBindings.findChildViewById(rootView, id);
      if (plStationLogo == null) {
        break missingId;
      }

      id = R.id.pl_station_name;
      TextView plStationName = ViewBindings.findChildViewById(rootView, id);
      if (plStationName == null) {
        break missingId;
      }

      id = R.id.twitter_icon;
      TextView twitterIcon = ViewBindings.findChildViewById(rootView, id);
      if (twitterIcon == null) {
        break missingId;
      }

      id = R.id.youtube_icon;
      TextView youtubeIcon = ViewBindings.findChildViewById(rootView, id);
      if (youtubeIcon == null) {
        break missingId;
      }

      // Last of the twelve checks; the binding is built only once all twelve views are found.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Assumes the layout root is a ScrollView; any other root throws ClassCastException here.
      return new ActivityStationPreviewBinding((ScrollView) rootView, fmPlay, facebookIcon,
          instagramIcon, plStationAddress, plStationContact, plStationEmail, plStationInfo,
          plStationLogo, plStationName, twitterIcon, youtubeIcon, youtubePlayerView);
    }
    // Turns the numeric id into its resource name: if pl_station_email were the first missing
    // view, the message would end with a name of the form package:id/pl_station_email.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a view fail at bind time instead of at the first use
    // of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
