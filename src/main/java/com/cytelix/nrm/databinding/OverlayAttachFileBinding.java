/*
 * Holds typed references to the views of an inflated overlay_attach_file tree: a MaterialButton,
 * six LinearLayout containers, two MaterialCardViews, a TextView and the root itself. The inflate
 * overloads inflate the layout and forward its root to bind. bind resolves ten IDs in a fixed
 * order and throws on the first one that is not found. The root is exposed twice, through getRoot
 * and through overlayContainer.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class OverlayAttachFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRemoveFile;

  @NonNull
  public final LinearLayout containerAudioRecord;

  @NonNull
  public final LinearLayout containerDocument;

  @NonNull
  public final LinearLayout containerPhoto;

  @NonNull
  public final LinearLayout containerPhotoRecord;

  @NonNull
  public final LinearLayout containerVideo;

  @NonNull
  public final LinearLayout containerVideoRecord;

  @NonNull
  public final MaterialCardView filesPickerContainer;

  @NonNull
  public final MaterialCardView filesViewerContainer;

  @NonNull
  public final TextView filesViewerText;

  /**
   * Refers to the same view object as rootView, because bind fills it with the cast root and does
   * not look it up by ID.
   */
  @NonNull
  public final LinearLayout overlayContainer;

  /**
   * Reached only from bind, once all ten lookups have returned non-null views.
   */
  private OverlayAttachFileBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRemoveFile, @NonNull LinearLayout containerAudioRecord,
      @NonNull LinearLayout containerDocument, @NonNull LinearLayout containerPhoto,
      @NonNull LinearLayout containerPhotoRecord, @NonNull LinearLayout containerVideo,
      @NonNull LinearLayout containerVideoRecord, @NonNull MaterialCardView filesPickerContainer,
      @NonNull MaterialCardView filesViewerContainer, @NonNull TextView filesViewerText,
      @NonNull LinearLayout overlayContainer) {
    this.rootView = rootView;
    this.btnRemoveFile = btnRemoveFile;
    this.containerAudioRecord = containerAudioRecord;
    this.containerDocument = containerDocument;
    this.containerPhoto = containerPhoto;
    this.containerPhotoRecord = containerPhotoRecord;
    this.containerVideo = containerVideo;
    this.containerVideoRecord = containerVideoRecord;
    this.filesPickerContainer = filesPickerContainer;
    this.filesViewerContainer = filesViewerContainer;
    this.filesViewerText = filesViewerText;
    this.overlayContainer = overlayContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayAttachFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayAttachFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root and not parent. parent,
    // if given, is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.overlay_attach_file, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayAttachFileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all ten checks one shared exit. Breaking out leaves id set to the ID
    // that just failed, and the code after the block turns it into the exception message.
    missingId: {
      id = R.id.btn_remove_file;
      MaterialButton btnRemoveFile = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveFile == null) {
        break missingId;
      }

      id = R.id.container_audio_record;
      LinearLayout containerAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (containerAudioRecord == null) {
        break missingId;
      }

      id = R.id.container_document;
      LinearLayout containerDocument = ViewBindings.findChildViewById(rootView, id);
      if (containerDocument == null) {
        break missingId;
      }

      id = R.id.container_photo;
      LinearLayout containerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerPhoto == null) {
        break missingId;
      }

      id = R.id.container_photo_record;
      LinearLayout containerPhotoRecord = ViewBindings.findChildViewById(rootView, id);
      if (containerPhotoRecord == null) {
        break missingId;
      }

      id = R.id.container_video;
      LinearLayout containerVideo = ViewBindings.findChildViewById(rootView, id);
      if (containerVideo == null) {
        break missingId;
      }

      id = R.id.container_video_record;
      LinearLayout containerVideoRecord = ViewBindings.findChildViewById(rootView, id);
      if (containerVideoRecord == null) {
        break missingId;
      }

      // The two MaterialCardView lookups rely on the views under these IDs really being
      // MaterialCardViews, because findChildViewById's result is assigned to that type.
      id = R.id.files_picker_container;
      MaterialCardView filesPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (filesPickerContainer == null) {
        break missingId;
      }

      id = R.id.files_viewer_container;
      MaterialCardView filesViewerContainer = ViewBindings.findChildViewById(rootView, id);
      if (filesViewerContainer == null) {
        break missingId;
      }

      id = R.id.files_viewer_text;
      TextView filesViewerText = ViewBindings.findChildViewById(rootView, id);
      if (filesViewerText == null) {
        break missingId;
      }

      // The root is taken by a plain cast, with no lookup, so a root that is not a LinearLayout
      // fails with a ClassCastException rather than the exception below.
      LinearLayout overlayContainer = (LinearLayout) rootView;

      return new OverlayAttachFileBinding((LinearLayout) rootView, btnRemoveFile,
          containerAudioRecord, containerDocument, containerPhoto, containerPhotoRecord,
          containerVideo, containerVideoRecord, filesPickerContainer, filesViewerContainer,
          filesViewerText, overlayContainer);
    }
    // The name comes back in package:type/entry form. For instance, a failed container_video
    // lookup gives a message ending in ":id/container_video".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
