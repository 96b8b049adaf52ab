// Part of the stand-in for the app's own server (which is not in the repo), run inside the test
// JVM. ContactHandlers answers the contact screens: the messages sent with the Contact NRM form
// (contact_nrm.php, stored in the "contact_messages" table) and the Ask NRM chat, a plain stand-in
// of Google's Gemini generateContent call: no model, the reply is the answer of the seed "qna"
// row whose question shares most words with the user's last message.
package backend;

import static backend.Backend.json;
import static backend.Backend.text;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.MockResponse;

final class ContactHandlers {
    /** Words too common to tell one question from another. */
    private static final Set<String> COMMON_WORDS = new HashSet<>(Arrays.asList(
            "the", "and", "how", "what", "where", "when", "who", "why", "which", "can", "could",
            "you", "your", "for", "with", "does", "are", "this", "that", "there", "about", "from",
            "have", "any", "our", "nrm", "please"));

    private final Store store;

    ContactHandlers(Store store) {
        this.store = store;
    }

    /**
     * contact_nrm.php: name, email, message. Stores the message and replies with a text saying it
     * was received (the app shows the reply as it is); an empty message is not stored.
     */
    MockResponse contactNrm(Form form) {
        String name = form.get("name");
        String message = form.get("message");
        if (message.isEmpty()) {
            return text("Message not sent: please write a message");
        }
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("email", form.get("email"));
        row.addProperty("message", message);
        store.insert("contact_messages", row);
        return text(name.isEmpty() ? "Thank you, your message has been received"
                : "Thank you " + name + ", your message has been received");
    }

    /**
     * v1beta/models/{model}:generateContent?key=…, body {"contents":[{"parts":[{"text":…}],
     * "role":"user"}, …]}. Replies {"candidates":[{"content":{"parts":[{"text":answer}],
     * "role":"model"}, "finishReason":"STOP", "index":0}]}; without a key 403, and 400 when the
     * body holds no user text, each in Google's error shape.
     */
    MockResponse generateContent(Form form) {
        // Any non-empty key passes, while Google rejects a key it does not know.
        if (form.get("key").isEmpty()) {
            return error(403, "PERMISSION_DENIED",
                    "Method doesn't allow unregistered callers. Pass an API key as key.");
        }
        // Only the last user turn is read. Earlier turns and any systemInstruction or
        // generationConfig in the body are ignored, whereas Gemini answers with the whole
        // conversation in view.
        String question = lastUserText(form.body);
        if (question == null || question.trim().isEmpty()) {
            return error(400, "INVALID_ARGUMENT", "contents must hold a user turn with text");
        }

        JsonObject part = new JsonObject();
        part.addProperty("text", answer(question));
        JsonArray parts = new JsonArray();
        parts.add(part);
        JsonObject content = new JsonObject();
        content.add("parts", parts);
        content.addProperty("role", "model");
        JsonObject candidate = new JsonObject();
        candidate.add("content", content);
        candidate.addProperty("finishReason", "STOP");
        candidate.addProperty("index", 0);
        JsonArray candidates = new JsonArray();
        candidates.add(candidate);
        // Gemini replies also carry usageMetadata, which this reply leaves out.
        JsonObject reply = new JsonObject();
        reply.add("candidates", candidates);
        return json(reply);
    }

    /** The texts of the last turn whose role is "user" (or unset), joined; null if none. */
    private static String lastUserText(String body) {
        JsonArray contents;
        try {
            contents = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("contents");
        } catch (RuntimeException e) {
            return null;
        }
        if (contents == null) return null;
        for (int i = contents.size() - 1; i >= 0; i--) {
            JsonObject turn = contents.get(i).getAsJsonObject();
            JsonElement role = turn.get("role");
            if (role != null && !role.isJsonNull() && !role.getAsString().equals("user")) continue;
            StringBuilder text = new StringBuilder();
            JsonArray parts = turn.getAsJsonArray("parts");
            if (parts == null) continue;
            for (JsonElement part : parts) {
                JsonElement t = part.getAsJsonObject().get("text");
                if (t != null && !t.isJsonNull()) text.append(t.getAsString()).append(' ');
            }
            return text.toString();
        }
        return null;
    }

    /**
     * The answer of the "qna" row whose question shares most words with the text (the first such
     * row on a tie); when none shares a word, a reply naming the questions it can answer.
     */
    private String answer(String text) {
        Set<String> asked = words(text);
        JsonObject best = null;
        int bestScore = 0;
        JsonArray rows = store.rows("qna");
        for (JsonElement row : rows) {
            Set<String> shared = words(row.getAsJsonObject().get("question").getAsString());
            shared.retainAll(asked);
            if (shared.size() > bestScore) {
                bestScore = shared.size();
                best = row.getAsJsonObject();
            }
        }
        if (best != null) return best.get("answer").getAsString();
        StringBuilder reply = new StringBuilder("I have no answer to that yet. You can ask me:");
        for (JsonElement row : rows) {
            reply.append("\n- ").append(row.getAsJsonObject().get("question").getAsString());
        }
        return reply.toString();
    }

    /** Lower-case words of three letters or more, common words left out, plain endings cut. */
    private static Set<String> words(String text) {
        Set<String> words = new HashSet<>();
        List<String> tokens = Arrays.asList(text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+"));
        for (String token : tokens) {
            if (token.length() < 3 || COMMON_WORDS.contains(token)) continue;
            words.add(stem(token));
        }
        return words;
    }

    /** "joining" → "join", "offices" → "office", "called" → "call". */
    private static String stem(String word) {
        for (String ending : new String[] {"ing", "ed", "s"}) {
            if (word.endsWith(ending) && word.length() - ending.length() >= 3) {
                return word.substring(0, word.length() - ending.length());
            }
        }
        return word;
    }

    /** Google's error shape: {"error":{"code":…, "message":…, "status":…}}. */
    private static MockResponse error(int code, String status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.addProperty("status", status);
        JsonObject reply = new JsonObject();
        reply.add("error", error);
        return json(reply).setResponseCode(code);
    }
}
