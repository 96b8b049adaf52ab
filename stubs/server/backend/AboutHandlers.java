// Part of the stand-in for the app's own server (which is not in the repo), run inside the test
// JVM. AboutHandlers answers the About tab's lists: the party's documents and the gallery's albums
// with their pictures.
package backend;

import static backend.Backend.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class AboutHandlers {
    private final Store store;

    AboutHandlers(Store store) {
        this.store = store;
    }

    /** api/document_resources: {"data":[{id, title, image, document_url}]} from "documents". */
    MockResponse documentResources(Form form) {
        JsonArray data = new JsonArray();
        for (JsonElement element : store.rows("documents")) {
            data.add(pick(element.getAsJsonObject(), "id", "title", "image", "document_url"));
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return json(reply);
    }

    /**
     * api/albums: {"data":[{id, title, pictures, created_at}]}, one element per row of "albums";
     * pictures are the album's [{id, image, created_at}] from "album_pictures" (by album_id), in
     * the table's order.
     */
    MockResponse albums(Form form) {
        JsonArray data = new JsonArray();
        for (JsonElement element : store.rows("albums")) {
            JsonObject row = element.getAsJsonObject();
            JsonArray pictures = new JsonArray();
            for (JsonElement picture : store.rows("album_pictures")) {
                JsonObject pictureRow = picture.getAsJsonObject();
                if (pictureRow.get("album_id").getAsLong() == row.get("id").getAsLong()) {
                    pictures.add(pick(pictureRow, "id", "image", "created_at"));
                }
            }
            JsonObject album = pick(row, "id", "title");
            album.add("pictures", pictures);
            album.add("created_at", row.get("created_at"));
            data.add(album);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return json(reply);
    }

    /** The row with only the named fields, in that order. */
    private static JsonObject pick(JsonObject row, String... fields) {
        JsonObject picked = new JsonObject();
        for (String field : fields) {
            JsonElement value = row.get(field);
            if (value != null) picked.add(field, value);
        }
        return picked;
    }
}
