// Stand-in for the dhaval2404 ImagePicker library (pick an image from camera or gallery, crop and
// compress it). ImagePicker.with(activity) returns a builder; createIntent hands the caller an
// Intent for ImagePickerActivity, which lets the user choose an image and returns a file:// Uri of
// a copy in the app's cache dir. Crop, compress and size options are recorded in the Intent but
// not applied, and camera-only picks from the gallery too (there is no camera here).
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {
    /** Result code of ImagePickerActivity when picking failed; see getError. */
    public static final int RESULT_ERROR = 64;

    static final String EXTRA_ERROR = "extra.error";
    static final String EXTRA_CROP = "extra.crop";
    static final String EXTRA_MAX_SIZE_KB = "extra.max_size_kb";
    static final String EXTRA_MAX_WIDTH = "extra.max_width";
    static final String EXTRA_MAX_HEIGHT = "extra.max_height";
    static final String EXTRA_SOURCE = "extra.source";
    static final String SOURCE_GALLERY = "gallery";
    static final String SOURCE_CAMERA = "camera";

    /** Receives the Intent built by Builder.createIntent. */
    public interface OnIntentCreated {
        void onIntentCreated(Intent intent);
    }

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** The error message ImagePickerActivity put in a RESULT_ERROR result. */
    public static String getError(Intent data) {
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        return error != null ? error : "Unknown Error!";
    }

    public static class Builder {
        private final Activity activity;
        private boolean crop;
        private long maxSizeKb;
        private int maxWidth;
        private int maxHeight;
        private String source;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder crop() {
            crop = true;
            return this;
        }

        public Builder compress(int maxSizeKb) {
            this.maxSizeKb = maxSizeKb;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        public Builder galleryOnly() {
            source = SOURCE_GALLERY;
            return this;
        }

        public Builder cameraOnly() {
            source = SOURCE_CAMERA;
            return this;
        }

        /** Builds the Intent for ImagePickerActivity and hands it to onResult right away. */
        public void createIntent(OnIntentCreated onResult) {
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtra(EXTRA_CROP, crop);
            intent.putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb);
            intent.putExtra(EXTRA_MAX_WIDTH, maxWidth);
            intent.putExtra(EXTRA_MAX_HEIGHT, maxHeight);
            if (source != null) {
                intent.putExtra(EXTRA_SOURCE, source);
            }
            onResult.onIntentCreated(intent);
        }
    }
}
