// Part of the stand-in for the app's own server (which is not in the repo), run inside the test
// JVM. ContentHandlers answers the requests for the home and news screens (slide banners,
// districts, news, campaign posters) from the stored tables, and takes poster uploads.
package backend;

import static backend.Backend.json;
import static backend.Store.select;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import okhttp3.mockwebserver.MockResponse;

final class ContentHandlers {
    private final Store store;

    ContentHandlers(Store store) {
        this.store = store;
    }

    /** api/slide_banners: {"data":[{id, image, created_at}]} from the "slides" table. */
    MockResponse slideBanners(Form form) {
        JsonObject reply = new JsonObject();
        reply.add("data", select(store.rows("slides"), "id", "image", "created_at"));
        return json(reply);
    }

    /** retrieve_all_districts.php: [{id, name, latitude, longitude}] (numbers stay numbers). */
    MockResponse districts(Form form) {
        return json(select(store.rows("districts"), "id", "name", "latitude", "longitude"));
    }

    /** retrieve_all_news.php: [{headline, body, date, image}], newest date first. */
    MockResponse news(Form form) {
        List<JsonElement> rows = new ArrayList<>();
        store.rows("news").forEach(rows::add);
        // Dates are "yyyy-MM-dd HH:mm:ss", so text order is date order.
        rows.sort((a, b) -> b.getAsJsonObject().get("date").getAsString()
                .compareTo(a.getAsJsonObject().get("date").getAsString()));
        JsonArray sorted = new JsonArray();
        rows.forEach(sorted::add);
        return json(select(sorted, "headline", "body", "date", "image"));
    }

    /**
     * retrieve_campaign_posters.php: [{id, poster, status}] for the approved posters (status 1);
     * an uploaded poster waits with status 0 ("for verification").
     */
    MockResponse campaignPosters(Form form) {
        JsonArray approved = new JsonArray();
        for (JsonElement row : store.rows("campaign_posters")) {
            if (row.getAsJsonObject().get("status").getAsInt() == 1) approved.add(row);
        }
        return json(select(approved, "id", "poster", "status"));
    }

    /**
     * upload_campaign_poster.php: multipart poster (file), message, user_id. Stores the file
     * under CampaignPosters/ and a row with status 0; replies {"code":1} ({"code":0} without a
     * file).
     */
    MockResponse uploadCampaignPoster(Form form) {
        Form.Part poster = form.files.get("poster");
        JsonObject reply = new JsonObject();
        if (poster == null) {
            reply.addProperty("code", 0);
            reply.addProperty("message", "poster file is required");
            return json(reply);
        }
        JsonObject row = new JsonObject();
        row.addProperty("poster", store.saveUpload("CampaignPosters", "poster", poster));
        row.addProperty("status", 0);
        row.addProperty("message", form.get("message"));
        row.add("user_id", idOrText(form.get("user_id")));
        JsonObject stored = store.insert("campaign_posters", row);
        reply.addProperty("code", 1);
        reply.addProperty("id", stored.get("id").getAsLong());
        return json(reply);
    }

    /** A number for a numeric id (as the seed stores ids), otherwise the text as sent. */
    private static JsonPrimitive idOrText(String value) {
        return value.matches("\\d{1,18}") ? new JsonPrimitive(Long.parseLong(value))
                : new JsonPrimitive(value);
    }
}
