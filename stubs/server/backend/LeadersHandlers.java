// Part of the stand-in for the app's own server (which is not in the repo), run inside the test
// JVM. LeadersHandlers answers the leaders screen (the party's offices with their members) and
// the question screens of the Secretary General and the President (questions with their answers;
// a posted question is stored, unanswered, and listed from then on).
package backend;

import static backend.Backend.json;
import static backend.Store.text;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class LeadersHandlers {
    /** Who a question is for when the request names no one: QnAndAnsActivity's questions. */
    private static final String DEFAULT_ADDRESSEE = "secretary_general";

    private final Store store;

    LeadersHandlers(Store store) {
        this.store = store;
    }

    /**
     * retrieve_all_leaders.php: [{office, members}], one element per office in the order the
     * "leaders" table first names it; members is the text of a JSON array of that office's
     * {name, position, image, about}, as the app reads it.
     */
    MockResponse leaders(Form form) {
        Map<String, JsonArray> offices = new LinkedHashMap<>();
        for (JsonElement element : store.rows("leaders")) {
            JsonObject row = element.getAsJsonObject();
            JsonObject member = new JsonObject();
            for (String field : new String[] {"name", "position", "image", "about"}) {
                member.addProperty(field, text(row, field));
            }
            offices.computeIfAbsent(text(row, "office"), office -> new JsonArray()).add(member);
        }
        JsonArray reply = new JsonArray();
        for (Map.Entry<String, JsonArray> office : offices.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("office", office.getKey());
            item.addProperty("members", office.getValue().toString());
            reply.add(item);
        }
        return json(reply);
    }

    /**
     * retrieve_questions_and_answers.php: [{id, question, answer}] of the questions for the
     * addressee field (the Secretary General when none is sent), oldest first; an unanswered
     * question has answer "".
     */
    MockResponse questionsAndAnswers(Form form) {
        String addressee = addressee(form);
        JsonArray reply = new JsonArray();
        for (JsonElement element : store.rows("questions")) {
            JsonObject row = element.getAsJsonObject();
            if (!text(row, "addressee").equalsIgnoreCase(addressee)) continue;
            reply.add(qnAndAns(row));
        }
        return json(reply);
    }

    /**
     * post_question.php: question, and addressee (the Secretary General when not sent). Stores
     * the question unanswered and replies [{id, question, answer}] with the stored row; an empty
     * question is not stored and gets [].
     */
    MockResponse postQuestion(Form form) {
        JsonArray reply = new JsonArray();
        String question = form.get("question");
        if (question.isEmpty()) return json(reply);
        JsonObject row = new JsonObject();
        row.addProperty("question", question);
        row.addProperty("answer", "");
        row.addProperty("addressee", addressee(form));
        reply.add(qnAndAns(store.insert("questions", row)));
        return json(reply);
    }

    private static String addressee(Form form) {
        String addressee = form.get("addressee");
        return addressee.isEmpty() ? DEFAULT_ADDRESSEE : addressee;
    }

    private static JsonObject qnAndAns(JsonObject row) {
        JsonObject item = new JsonObject();
        item.addProperty("id", row.get("id").getAsLong());
        item.addProperty("question", text(row, "question"));
        item.addProperty("answer", text(row, "answer"));
        return item;
    }
}
