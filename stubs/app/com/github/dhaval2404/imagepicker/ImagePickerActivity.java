// Stand-in for the dhaval2404 ImagePicker library's picker screen. It opens the system picker
// (ACTION_GET_CONTENT, image/*), copies the chosen image into the app's cache dir and finishes
// with RESULT_OK and data = Uri.fromFile(copy); RESULT_CANCELED when the user backs out;
// ImagePicker.RESULT_ERROR with an error message (ImagePicker.getError) when the copy fails.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePickerActivity extends Activity {
    private static final int REQUEST_PICK_IMAGE = 4010;
    private static final String STATE_PICKING = "state.picking";

    private boolean picking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching Intent's extras are never read here, so every request, camera-only
        // included, opens the system gallery picker and returns the copied image as it is, unlike
        // the library, which takes a photo with the camera for camera-only requests and applies
        // the crop, size and compression options.
        picking = savedInstanceState != null && savedInstanceState.getBoolean(STATE_PICKING);
        if (!picking) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(pick, REQUEST_PICK_IMAGE);
                picking = true;
            } catch (ActivityNotFoundException e) {
                finishWithError("No app found to pick an image");
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_PICKING, picking);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE) {
            return;
        }
        picking = false;
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Uri source = data == null ? null : data.getData();
        if (source == null) {
            finishWithError("No image was picked");
            return;
        }
        try {
            File copy = copyToCache(source);
            Intent result = new Intent();
            result.setData(Uri.fromFile(copy));
            setResult(RESULT_OK, result);
            finish();
        } catch (IOException | RuntimeException e) {
            finishWithError("Failed to read the picked image: " + e.getMessage());
        }
    }

    private File copyToCache(Uri source) throws IOException {
        File dir = new File(getCacheDir(), "image_picker");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File copy = new File(dir, "IMG_" + System.currentTimeMillis() + "." + extensionOf(source));
        try (InputStream in = getContentResolver().openInputStream(source)) {
            if (in == null) {
                throw new IOException("cannot open " + source);
            }
            try (OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException | RuntimeException e) {
            copy.delete();
            throw e;
        }
        return copy;
    }

    private String extensionOf(Uri source) {
        String type;
        try {
            type = getContentResolver().getType(source);
        } catch (RuntimeException e) {
            // A provider that cannot name the type does not stop the copy.
            type = null;
        }
        String extension = type == null ? null
                : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (extension == null) {
            extension = MimeTypeMap.getFileExtensionFromUrl(source.toString());
        }
        return extension == null || extension.isEmpty() ? "jpg" : extension;
    }

    private void finishWithError(String message) {
        Intent result = new Intent();
        result.putExtra(ImagePicker.EXTRA_ERROR, message);
        setResult(ImagePicker.RESULT_ERROR, result);
        finish();
    }
}
