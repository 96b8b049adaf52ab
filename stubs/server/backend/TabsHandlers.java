// Part of the stand-in for the app's own server (which is not in the repo), run inside the test
// JVM. TabsHandlers answers the events, achievements, organs and jobs tabs of the main screen
// from the stored tables: events, achievements with their categories, the party's organs with
// their sub-organs and executives, and the institutions offering jobs with their jobs.
package backend;

import static backend.Backend.json;
import static backend.Store.select;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class TabsHandlers {
    private final Store store;

    TabsHandlers(Store store) {
        this.store = store;
    }

    /** retrieve_all_events.php: [{title, venue, image, date, startTime, endTime, about, lat, lng}]. */
    MockResponse events(Form form) {
        return json(select(store.rows("events"),
                "title", "venue", "image", "date", "startTime", "endTime", "about", "lat", "lng"));
    }

    /**
     * retrieve_all_achievements.php: [{title, image, about, achievements}], achievements being
     * the achievement's categories, [{image, name, description}].
     */
    MockResponse achievements(Form form) {
        return json(select(store.rows("achievements"), "title", "image", "about", "achievements"));
    }

    /**
     * get_nrm_organs.php: the organs, each with its sub_organs (from "sub_organs" by organ_id),
     * each of those with its executives (from "organ_executives" by sub_organ_id).
     */
    MockResponse organs(Form form) {
        JsonArray reply = new JsonArray();
        for (JsonElement organ : store.rows("organs")) {
            JsonObject item = organ.getAsJsonObject().deepCopy();
            JsonArray subOrgans = children("sub_organs", "organ_id", item);
            for (JsonElement subOrgan : subOrgans) {
                JsonObject sub = subOrgan.getAsJsonObject();
                sub.add("executives", children("organ_executives", "sub_organ_id", sub));
            }
            item.add("sub_organs", subOrgans);
            reply.add(item);
        }
        return json(reply);
    }

    /** retrieve_job_institutions.php: [{id, name, address, logo}]. */
    MockResponse jobInstitutions(Form form) {
        return json(select(store.rows("job_institutions"), "id", "name", "address", "logo"));
    }

    /** retrieve_jobs.php: every institution's jobs, [{institution_id, title, place, deadline, link}]. */
    MockResponse jobs(Form form) {
        return json(select(store.rows("jobs"),
                "institution_id", "title", "place", "deadline", "link"));
    }

    /** Copies of the table's rows whose field holds the parent's id. */
    private JsonArray children(String table, String field, JsonObject parent) {
        JsonArray result = new JsonArray();
        for (JsonElement row : store.rows(table)) {
            if (row.getAsJsonObject().get(field).getAsLong() == parent.get("id").getAsLong()) {
                result.add(row.deepCopy());
            }
        }
        return result;
    }
}
