// Part of the stand-in for the app's own server (which is not in the repo), run inside the test
// JVM. AccountHandlers answers the account requests (login, sign-up, password reset, social
// login, profile changes) from the "users" table. A user reply is the array [user] with the
// fields the app reads; "[null]" stands for no such user, as the app's login check expects.
package backend;

import static backend.Backend.json;
import static backend.Backend.status;
import static backend.Backend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import okhttp3.mockwebserver.MockResponse;

final class AccountHandlers {
    private static final String[] USER_FIELDS =
            {"id", "user_name", "email", "password", "district", "picture"};

    private final Store store;

    AccountHandlers(Store store) {
        this.store = store;
    }

    /** user_login.php: email and password; [user] when both match, otherwise [null]. */
    MockResponse login(Form form) {
        JsonObject user = store.find("users", "email", form.get("email"));
        String password = form.fields.getOrDefault("password", "");
        boolean matches = user != null && !password.isEmpty()
                && user.get("password").getAsString().equals(password);
        return json(userReply(matches ? user : null));
    }

    /**
     * register_user_new.php: user_name, email, password, district, firebase_token. A name or
     * email that is taken gives a text starting with "user"; otherwise the new row as [user].
     */
    MockResponse register(Form form) {
        String name = form.get("user_name");
        String email = form.get("email");
        if (name.isEmpty() || email.isEmpty()) {
            return status(400, "user_name and email are required");
        }
        if (store.find("users", "user_name", name) != null
                || store.find("users", "email", email) != null) {
            return text("user or email already exists");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_name", name);
        row.addProperty("email", email);
        row.addProperty("password", form.fields.getOrDefault("password", ""));
        row.addProperty("district", form.get("district"));
        row.addProperty("picture", "");
        row.addProperty("firebase_token", form.get("firebase_token"));
        return json(userReply(store.insert("users", row)));
    }

    /** forgot_password.php: email; a text starting with "Check" when a user has that email. */
    MockResponse forgotPassword(Form form) {
        String email = form.get("email");
        if (store.find("users", "email", email) != null) {
            return text("Check your email " + email + " for a link to reset your password");
        }
        return text("No account uses the email " + email);
    }

    /**
     * user_social_login.php: user_name, email, firebase_token. Finds the user by email, or stores
     * a new one without a password; replies [user].
     */
    MockResponse socialLogin(Form form) {
        String email = form.get("email");
        if (email.isEmpty()) return status(400, "email is required");
        JsonObject user = store.find("users", "email", email);
        if (user == null) {
            JsonObject row = new JsonObject();
            row.addProperty("user_name", form.get("user_name"));
            row.addProperty("email", email);
            row.addProperty("password", "");
            row.addProperty("district", "");
            row.addProperty("picture", "");
            row.addProperty("firebase_token", form.get("firebase_token"));
            user = store.insert("users", row);
        } else if (!form.get("firebase_token").isEmpty()) {
            user.addProperty("firebase_token", form.get("firebase_token"));
        }
        return json(userReply(user));
    }

    /**
     * update_profile_photo.php: multipart user_image (file) and user_id. Stores the file under
     * UserImages/, makes it the user's picture and replies [user].
     */
    MockResponse updateProfilePhoto(Form form) {
        Form.Part image = form.files.get("user_image");
        if (image == null) return status(400, "user_image file is required");
        JsonObject user = store.find("users", "id", form.get("user_id"));
        if (user == null) return json(userReply(null));
        String name = store.saveUpload("UserImages", "user" + user.get("id").getAsString(), image);
        user.addProperty("picture", name);
        return json(userReply(user));
    }

    /** change_profile_password.php: password (the new one) and user_id; replies [user]. */
    MockResponse changePassword(Form form) {
        JsonObject user = store.find("users", "id", form.get("user_id"));
        if (user != null) {
            user.addProperty("password", form.fields.getOrDefault("password", ""));
        }
        return json(userReply(user));
    }

    /**
     * update_user_information.php: user_id, username, email, district. "1" when another user has
     * that email; otherwise the row is updated and replied as [user].
     */
    MockResponse updateUserInformation(Form form) {
        JsonObject user = store.find("users", "id", form.get("user_id"));
        if (user == null) return json(userReply(null));
        JsonObject owner = store.find("users", "email", form.get("email"));
        if (owner != null && owner != user) return text("1");
        user.addProperty("user_name", form.get("username"));
        user.addProperty("email", form.get("email"));
        user.addProperty("district", form.get("district"));
        return json(userReply(user));
    }

    /** [user] with the fields the app reads, or [null]. */
    private static JsonArray userReply(JsonObject user) {
        JsonArray reply = new JsonArray();
        if (user == null) {
            reply.add(JsonNull.INSTANCE);
            return reply;
        }
        JsonObject shown = new JsonObject();
        for (String field : USER_FIELDS) {
            JsonElement value = user.get(field);
            shown.add(field, value == null ? new JsonPrimitive("") : value);
        }
        reply.add(shown);
        return reply;
    }
}
