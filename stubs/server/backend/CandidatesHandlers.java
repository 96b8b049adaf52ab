// Part of the stand-in for the app's own server (which is not in the repo), run inside the test
// JVM. CandidatesHandlers answers the district commissioners screen (the RDCs and DRDCs) and the
// candidates screens: the candidate categories with their candidates, the candidates of one
// category in one district, and the messages sent to a candidate (stored in the
// "candidate_messages" table).
package backend;

import static backend.Backend.json;
import static backend.Backend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class CandidatesHandlers {
    private static final String[] CANDIDATE_FIELDS = {
        "id", "name", "gender", "category_id", "district_id", "constituency", "picture",
    };

    private final Store store;

    CandidatesHandlers(Store store) {
        this.store = store;
    }

    /**
     * get_district_commissioners.php: [{category_id, name, title, station, mobile, category}] of
     * every stored commissioner, in stored order.
     */
    MockResponse commissioners(Form form) {
        JsonArray reply = new JsonArray();
        for (JsonElement row : store.rows("district_commissioners")) {
            reply.add(pick(row.getAsJsonObject(),
                    "category_id", "name", "title", "station", "mobile", "category"));
        }
        return json(reply);
    }

    /**
     * get_candidates.php: [{id, name, candidates}], one element per row of the
     * "candidate_categories" table; candidates holds that category's rows of "candidates".
     */
    MockResponse categories(Form form) {
        JsonArray reply = new JsonArray();
        for (JsonElement element : store.rows("candidate_categories")) {
            JsonObject category = element.getAsJsonObject();
            JsonObject item = pick(category, "id", "name");
            item.add("candidates", candidates(fieldText(category, "id"), null));
            reply.add(item);
        }
        return json(reply);
    }

    /**
     * get_district_candidates.php: category_id and district_id. Replies [{id, name, gender,
     * category_id, district_id, constituency, picture}] of the candidates of that pair only.
     */
    MockResponse districtCandidates(Form form) {
        return json(candidates(form.get("category_id"), form.get("district_id")));
    }

    /**
     * send_candidate_email.php: email, message, names, candidate (the candidate's name). Stores
     * the message and replies with a text saying whom it was sent to (the app shows it as it
     * is); a message without its fields, or for a candidate not stored, is not sent.
     */
    MockResponse sendCandidateEmail(Form form) {
        String names = form.get("names");
        String email = form.get("email");
        String message = form.get("message");
        if (names.isEmpty() || email.isEmpty() || message.isEmpty()) {
            return text("Message not sent: names, email and message are required");
        }
        JsonObject candidate = store.find("candidates", "name", form.get("candidate"));
        if (candidate == null) {
            return text("Message not sent: no candidate named " + form.get("candidate"));
        }
        JsonObject row = new JsonObject();
        row.addProperty("candidate_id", candidate.get("id").getAsLong());
        row.addProperty("names", names);
        row.addProperty("email", email);
        row.addProperty("message", message);
        store.insert("candidate_messages", row);
        return text("Thank you " + names + ", your message has been sent to "
                + fieldText(candidate, "name"));
    }

    /** The candidates of the category, of the district too unless districtId is null. */
    private JsonArray candidates(String categoryId, String districtId) {
        JsonArray result = new JsonArray();
        for (JsonElement element : store.rows("candidates")) {
            JsonObject row = element.getAsJsonObject();
            if (!fieldText(row, "category_id").equals(categoryId)) continue;
            if (districtId != null && !fieldText(row, "district_id").equals(districtId)) continue;
            result.add(pick(row, CANDIDATE_FIELDS));
        }
        return result;
    }

    /** The row with only the named fields, in that order (a missing field is null). */
    private static JsonObject pick(JsonObject row, String... fields) {
        JsonObject picked = new JsonObject();
        for (String field : fields) {
            picked.add(field, row.get(field));
        }
        return picked;
    }

    /** The field as text, "" when the row lacks it or holds null. */
    private static String fieldText(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
