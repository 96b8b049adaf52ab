// Stand-in for Firebase's realtime database (com.google.firebase.database), which no registry
// here serves: one database in the process, a tree of JSON values shared by every client in it.
// A reference names a path; setValue writes a value there (a bean as Gson turns it into JSON,
// null deletes), push makes Firebase's time-ordered keys, and a child listener hears first of
// the children already there, then of every child added, changed or removed by any write, on the
// main thread, until it is removed. Children come in key order. getValue(Class) reads a value
// back through Gson.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private static FirebaseDatabase instance;

    final Gson gson = new Gson();
    private final JsonObject root = new JsonObject();
    private final List<Listener> listeners = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final SecureRandom random = new SecureRandom();
    private final int[] lastRandom = new int[12];
    private long lastPushTime = -1;

    private static final class Listener {
        final List<String> path;
        final ChildEventListener listener;

        Listener(List<String> path, ChildEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, segments(Collections.emptyList(), path));
    }

    static List<String> segments(List<String> parent, String path) {
        List<String> segments = new ArrayList<>(parent);
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        return segments;
    }

    /** A key made of the time (8 chars) and 12 random chars, incremented within one millisecond. */
    synchronized String pushKey() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] time = new char[8];
        for (int i = 7; i >= 0; i--) {
            time[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) lastRandom[i] = random.nextInt(64);
        } else {
            int i = 11;
            while (i > 0 && lastRandom[i] == 63) lastRandom[i--] = 0;
            lastRandom[i]++;
        }
        StringBuilder key = new StringBuilder(new String(time));
        for (int value : lastRandom) key.append(PUSH_CHARS.charAt(value));
        return key.toString();
    }

    synchronized void write(List<String> path, Object value) {
        List<Map<String, JsonElement>> before = new ArrayList<>();
        for (Listener listener : listeners) before.add(children(listener.path));
        JsonElement element = value == null ? null : gson.toJsonTree(value);
        if (path.isEmpty()) {
            root.entrySet().clear();
            // A plain value written at the root is dropped, leaving it empty; Firebase would store
            // it there.
            if (element != null && element.isJsonObject()) {
                for (Map.Entry<String, JsonElement> child : element.getAsJsonObject().entrySet()) {
                    root.add(child.getKey(), child.getValue());
                }
            }
        } else {
            JsonObject parent = root;
            for (String segment : path.subList(0, path.size() - 1)) {
                JsonElement next = parent.get(segment);
                if (next == null || !next.isJsonObject()) {
                    if (element == null) return;
                    next = new JsonObject();
                    parent.add(segment, next);
                }
                parent = next.getAsJsonObject();
            }
            String key = path.get(path.size() - 1);
            // Empty objects, written or left behind by a removal, stay as {} here; Firebase keeps
            // no empty nodes.
            if (element == null || element.isJsonNull()) {
                parent.remove(key);
            } else {
                parent.add(key, element);
            }
        }
        for (int i = 0; i < listeners.size(); i++) {
            Listener listener = listeners.get(i);
            dispatch(listener.listener, before.get(i), children(listener.path));
        }
    }

    synchronized void listen(List<String> path, ChildEventListener listener) {
        listeners.add(new Listener(path, listener));
        dispatch(listener, Collections.emptyMap(), children(path));
    }

    synchronized void unlisten(List<String> path, ChildEventListener listener) {
        listeners.removeIf(each -> each.path.equals(path) && each.listener == listener);
    }

    /** Copies of the children at path, in key order; none when nothing or a plain value is there. */
    private Map<String, JsonElement> children(List<String> path) {
        JsonElement node = root;
        for (String segment : path) {
            node = node.isJsonObject() ? node.getAsJsonObject().get(segment) : null;
            if (node == null) return Collections.emptyMap();
        }
        // Plain string order; Firebase puts keys that parse as 32-bit integers first, in numeric
        // order ("2" before "10").
        Map<String, JsonElement> children = new TreeMap<>();
        if (node.isJsonObject()) {
            for (Map.Entry<String, JsonElement> child : node.getAsJsonObject().entrySet()) {
                children.put(child.getKey(), child.getValue().deepCopy());
            }
        }
        return children;
    }

    private void dispatch(ChildEventListener listener, Map<String, JsonElement> before,
            Map<String, JsonElement> after) {
        for (Map.Entry<String, JsonElement> child : before.entrySet()) {
            if (!after.containsKey(child.getKey())) {
                DataSnapshot snapshot = new DataSnapshot(gson, child.getValue());
                mainThread.post(() -> listener.onChildRemoved(snapshot));
            }
        }
        String previous = null;
        for (Map.Entry<String, JsonElement> child : after.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(gson, child.getValue());
            String previousKey = previous;
            JsonElement old = before.get(child.getKey());
            if (old == null) {
                mainThread.post(() -> listener.onChildAdded(snapshot, previousKey));
            } else if (!old.equals(child.getValue())) {
                mainThread.post(() -> listener.onChildChanged(snapshot, previousKey));
            }
            previous = child.getKey();
        }
    }
}
