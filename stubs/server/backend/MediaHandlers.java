// Part of the stand-in for the app's own server (which is not in the repo), run inside the test
// JVM. MediaHandlers answers the media team (bloggers, TV and radio stations), the live stream
// of the Live tab, and stands in for the YouTube Data API's search (www.googleapis.com) behind
// the Videos tab: the channel's videos from the seed, answered for the query's parameters.
package backend;

import static backend.Backend.json;
import static backend.Store.text;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class MediaHandlers {
    private static final String[] BLOGGER_FIELDS = {"name", "location", "contact",
        "media_team_categories_id", "media_team_categories_name"};
    private static final String[] STATION_FIELDS = {"id", "station_type", "name", "logo", "about",
        "email_address", "contact", "address", "youtube_live", "youtube", "facebook", "twitter",
        "instagram"};
    /** The search API's page size when maxResults is not sent, and its largest. */
    private static final int DEFAULT_RESULTS = 5;
    private static final int MAX_RESULTS = 50;

    private final Store store;

    MediaHandlers(Store store) {
        this.store = store;
    }

    /**
     * get_media_team.php: [{id, name, location, contact, media_team_categories_id,
     * media_team_categories_name}] of the "media_team" table; an empty location or contact is "".
     */
    MockResponse mediaTeam(Form form) {
        JsonArray reply = new JsonArray();
        for (JsonElement element : store.rows("media_team")) {
            JsonObject row = element.getAsJsonObject();
            JsonObject blogger = new JsonObject();
            blogger.addProperty("id", row.get("id").getAsLong());
            for (String field : BLOGGER_FIELDS) {
                blogger.addProperty(field, text(row, field));
            }
            reply.add(blogger);
        }
        return json(reply);
    }

    /**
     * retrieve_media_stations.php: station_id (3 TV, 2 radio). Replies the stations of that type
     * with every field as text ("" when the station has none), [] for a type with none.
     */
    MockResponse mediaStations(Form form) {
        String type = form.get("station_id");
        JsonArray reply = new JsonArray();
        for (JsonElement element : store.rows("media_stations")) {
            JsonObject row = element.getAsJsonObject();
            if (!text(row, "station_type").equals(type)) continue;
            JsonObject station = new JsonObject();
            for (String field : STATION_FIELDS) {
                station.addProperty(field, text(row, field));
            }
            reply.add(station);
        }
        return json(reply);
    }

    /**
     * get_streaming_data.php: {id, category_id, streaming_link, status} of the newest stream that
     * is on (status 1) in "live_streams"; null when none is on.
     */
    MockResponse streamingData(Form form) {
        JsonObject live = null;
        for (JsonElement element : store.rows("live_streams")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("status").getAsInt() != 1) continue;
            if (live == null || row.get("id").getAsLong() > live.get("id").getAsLong()) live = row;
        }
        if (live == null) return json(JsonNull.INSTANCE);
        JsonObject reply = new JsonObject();
        reply.addProperty("id", live.get("id").getAsLong());
        reply.addProperty("category_id", live.get("category_id").getAsInt());
        reply.addProperty("streaming_link", text(live, "streaming_link"));
        reply.addProperty("status", live.get("status").getAsInt());
        return json(reply);
    }

    /**
     * youtube/v3/search: key (required), channelId, maxResults (5 when not sent, at most 50),
     * order (date: newest first; title: A to Z; otherwise the stored order) and part (the
     * snippet is sent when it names "snippet"). Replies {kind, pageInfo, items: [{kind,
     * id: {kind, videoId}, snippet: {publishedAt, channelId, title, description, thumbnails,
     * channelTitle}}]} from the "youtube_videos" table; a request without a key gets Google's
     * 403 error.
     */
    MockResponse youtubeSearch(Form form) {
        if (form.get("key").isEmpty()) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 403);
            error.addProperty("message", "The request is missing a valid API key.");
            JsonObject reply = new JsonObject();
            reply.add("error", error);
            return json(reply).setResponseCode(403);
        }
        String channel = form.get("channelId");
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement element : store.rows("youtube_videos")) {
            JsonObject row = element.getAsJsonObject();
            if (channel.isEmpty() || text(row, "channel_id").equals(channel)) videos.add(row);
        }
        // The real search defaults to order=relevance and also takes rating and viewCount. This
        // stub keeps the table's order for those and for a request with no order.
        String order = form.get("order");
        if (order.equals("date")) {
            // Times are ISO 8601 in UTC, so text order is time order.
            videos.sort(Comparator.comparing((JsonObject row) -> text(row, "published_at"))
                    .reversed());
        } else if (order.equals("title")) {
            videos.sort(Comparator.comparing(row -> text(row, "title")));
        }
        int max = form.get("maxResults").matches("\\d{1,9}")
                ? Math.min(Integer.parseInt(form.get("maxResults")), MAX_RESULTS) : DEFAULT_RESULTS;
        boolean snippets = form.get("part").contains("snippet");

        JsonArray items = new JsonArray();
        // Only the first page is ever served. Unlike the real search, this stub never sends a
        // nextPageToken and ignores pageToken, so videos past max never reach the app.
        for (JsonObject row : videos.subList(0, Math.min(max, videos.size()))) {
            String videoId = text(row, "video_id");
            JsonObject id = new JsonObject();
            id.addProperty("kind", "youtube#video");
            id.addProperty("videoId", videoId);
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#searchResult");
            item.add("id", id);
            if (snippets) item.add("snippet", snippet(row, videoId));
            items.add(item);
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalResults", videos.size());
        pageInfo.addProperty("resultsPerPage", max);
        JsonObject reply = new JsonObject();
        reply.addProperty("kind", "youtube#searchListResponse");
        reply.add("pageInfo", pageInfo);
        reply.add("items", items);
        return json(reply);
    }

    private static JsonObject snippet(JsonObject row, String videoId) {
        JsonObject thumbnails = new JsonObject();
        String[][] sizes = {{"default", "default"}, {"medium", "mqdefault"}, {"high", "hqdefault"}};
        for (String[] size : sizes) {
            JsonObject thumbnail = new JsonObject();
            thumbnail.addProperty("url", "https://i.ytimg.com/vi/" + videoId + "/" + size[1] + ".jpg");
            thumbnails.add(size[0], thumbnail);
        }
        JsonObject snippet = new JsonObject();
        snippet.addProperty("publishedAt", text(row, "published_at"));
        snippet.addProperty("channelId", text(row, "channel_id"));
        snippet.addProperty("title", text(row, "title"));
        snippet.addProperty("description", text(row, "description"));
        snippet.add("thumbnails", thumbnails);
        snippet.addProperty("channelTitle", text(row, "channel_title"));
        return snippet;
    }
}
