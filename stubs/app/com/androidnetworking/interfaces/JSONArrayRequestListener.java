// Stand-in for the Fast Android Networking library (com.androidnetworking), which no registry
// here serves. Real HTTP over OkHttp; only the members this app calls.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;
import org.json.JSONArray;

/** Receives the reply body parsed as a JSON array, on the main thread. */
public interface JSONArrayRequestListener {
    void onResponse(JSONArray response);

    void onError(ANError anError);
}
