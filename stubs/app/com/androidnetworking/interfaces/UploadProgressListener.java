// Stand-in for the Fast Android Networking library (com.androidnetworking), which no registry
// here serves. Real HTTP over OkHttp; only the members this app calls.
package com.androidnetworking.interfaces;

/** Told, on the main thread, how much of a request body has been sent so far. */
public interface UploadProgressListener {
    void onProgress(long bytesUploaded, long totalBytes);
}
