// Stand-in for Firebase's realtime database (com.google.firebase.database): a child's value as
// it was when its event was raised.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final Gson gson;
    private final JsonElement value;

    DataSnapshot(Gson gson, JsonElement value) {
        this.gson = gson;
        this.value = value;
    }

    /** The value read into the class (bean fields by name), through Gson. */
    public <T> T getValue(Class<T> valueType) {
        return gson.fromJson(value, valueType);
    }
}
