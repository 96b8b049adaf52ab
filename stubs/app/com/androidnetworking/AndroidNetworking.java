// Stand-in for the Fast Android Networking library (com.androidnetworking), which no registry
// here serves. Real HTTP over OkHttp; only the members this app calls.
package com.androidnetworking;

import android.content.Context;
import com.androidnetworking.common.ANRequest;

/** Entry point: starts building a GET, form POST or multipart upload request. */
public final class AndroidNetworking {
    private AndroidNetworking() {
    }

    /**
     * Kept for the callers. The shared OkHttp client needs no Context and is created on first
     * use, so there is nothing to set up here.
     */
    public static void initialize(Context context) {
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    /** A POST whose body is the fields given by addBodyParameter, form-urlencoded. */
    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }

    /** A POST whose body is multipart/form-data, made of text fields and files. */
    public static ANRequest.MultiPartBuilder upload(String url) {
        return new ANRequest.MultiPartBuilder(url);
    }
}
