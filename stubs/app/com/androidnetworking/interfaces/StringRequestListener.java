// Stand-in for the Fast Android Networking library (com.androidnetworking), which no registry
// here serves. Real HTTP over OkHttp; only the members this app calls.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/** Receives the reply body as text, on the main thread. */
public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError anError);
}
