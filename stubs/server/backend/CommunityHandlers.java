// Part of the stand-in for the app's own server (which is not in the repo), run inside the test
// JVM. CommunityHandlers answers the community section: the public feed (each post with its
// author and its comments), likes, comments, and new posts whose picture or video is kept under
// CommunityPostFiles/ and served back from there.
package backend;

import static backend.Backend.json;
import static backend.Backend.status;
import static backend.Store.text;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class CommunityHandlers {
    private final Store store;

    CommunityHandlers(Store store) {
        this.store = store;
    }

    /**
     * retrieve_community_posts.php: [{id, user_name, picture, date_time, message, image, video,
     * likes, comments, comments_count}], newest first. picture is the author's file under
     * UserImages/, image and video are files under CommunityPostFiles/ ("" when the post has
     * none), comments is [{id, user_name, picture, comment, date, likes}], oldest first.
     */
    MockResponse posts(Form form) {
        List<JsonObject> rows = new ArrayList<>();
        store.rows("community_posts").forEach(row -> rows.add(row.getAsJsonObject()));
        // Dates are "yyyy-MM-dd HH:mm:ss", so text order is date order; a later id wins a tie.
        rows.sort((a, b) -> {
            int byDate = text(b, "date_time").compareTo(text(a, "date_time"));
            return byDate != 0 ? byDate : Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong());
        });
        JsonArray reply = new JsonArray();
        for (JsonObject row : rows) {
            JsonArray comments = new JsonArray();
            for (JsonElement element : store.rows("community_comments")) {
                JsonObject comment = element.getAsJsonObject();
                if (!text(comment, "post_id").equals(text(row, "id"))) continue;
                JsonObject item = author(comment);
                item.addProperty("id", comment.get("id").getAsLong());
                item.addProperty("comment", text(comment, "comment"));
                item.addProperty("date", text(comment, "date"));
                item.addProperty("likes", comment.get("likes").getAsLong());
                comments.add(item);
            }
            JsonObject item = author(row);
            item.addProperty("id", row.get("id").getAsLong());
            item.addProperty("date_time", text(row, "date_time"));
            for (String field : new String[] {"message", "image", "video"}) {
                item.addProperty(field, text(row, field));
            }
            item.addProperty("likes", row.get("likes").getAsLong());
            item.add("comments", comments);
            item.addProperty("comments_count", comments.size());
            reply.add(item);
        }
        return json(reply);
    }

    /** like_community_post.php: post_id. Counts one more like and replies with the new count. */
    MockResponse like(Form form) {
        JsonObject post = store.find("community_posts", "id", form.get("post_id"));
        if (post == null) return status(404, "No post " + form.get("post_id"));
        long likes = post.get("likes").getAsLong() + 1;
        post.addProperty("likes", likes);
        return Backend.text(String.valueOf(likes));
    }

    /**
     * comment_to_post.php: user_id, post_id, comment. Stores the comment, dated now, under the
     * post, and replies with the post's comment count.
     */
    MockResponse comment(Form form) {
        JsonObject post = store.find("community_posts", "id", form.get("post_id"));
        if (post == null) return status(404, "No post " + form.get("post_id"));
        if (form.get("comment").isEmpty()) return status(400, "comment is required");
        JsonObject row = new JsonObject();
        row.add("post_id", post.get("id"));
        row.addProperty("user_id", form.get("user_id"));
        row.addProperty("comment", form.get("comment"));
        row.addProperty("date", now());
        row.addProperty("likes", 0);
        store.insert("community_comments", row);
        long count = 0;
        for (JsonElement comment : store.rows("community_comments")) {
            if (text(comment.getAsJsonObject(), "post_id").equals(text(post, "id"))) count++;
        }
        return Backend.text("Comment sent: the post has " + count + " comments");
    }

    /**
     * upload_community_post.php: multipart user_id, message, and a picture or video file. Keeps
     * the file under CommunityPostFiles/ and stores the post, dated now, with no likes; replies
     * {"code":1,"id":n}, or {"code":0} when there is neither a message nor a file.
     */
    MockResponse upload(Form form) {
        Form.Part picture = form.files.get("picture");
        Form.Part video = form.files.get("video");
        JsonObject reply = new JsonObject();
        if (form.get("message").isEmpty() && picture == null && video == null) {
            reply.addProperty("code", 0);
            reply.addProperty("message", "a message, picture or video is required");
            return json(reply);
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", form.get("user_id"));
        row.addProperty("date_time", now());
        row.addProperty("message", form.get("message"));
        row.addProperty("image",
                picture == null ? "" : store.saveUpload("CommunityPostFiles", "post", picture));
        row.addProperty("video",
                video == null ? "" : store.saveUpload("CommunityPostFiles", "post", video));
        row.addProperty("likes", 0);
        reply.addProperty("code", 1);
        reply.addProperty("id", store.insert("community_posts", row).get("id").getAsLong());
        return json(reply);
    }

    /** user_name and picture of the row's user_id ("" for both when no user has that id). */
    private JsonObject author(JsonObject row) {
        JsonObject user = store.find("users", "id", text(row, "user_id"));
        JsonObject item = new JsonObject();
        item.addProperty("user_name", user == null ? "" : text(user, "user_name"));
        item.addProperty("picture", user == null ? "" : text(user, "picture"));
        return item;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
