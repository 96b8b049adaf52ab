// Part of the stand-in for the app's own server (which is not in the repo), run inside the test
// JVM. GroupsHandlers answers the community's groups screen (the groups a user has joined and
// the others; joins and exits stored in "group_members") and takes the group chat's attachments.
// The messages themselves live in the app's realtime database, not here.
package backend;

import static backend.Backend.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class GroupsHandlers {
    private final Store store;

    GroupsHandlers(Store store) {
        this.store = store;
    }

    /**
     * retrieve_nrm_groups_joined_and_others.php: user_id. {joined, others}, each a list of
     * {id, name, picture} from the "groups" table, split by the user's memberships.
     */
    MockResponse joinedAndOthers(Form form) {
        String userId = form.get("user_id");
        JsonArray joined = new JsonArray();
        JsonArray others = new JsonArray();
        for (JsonElement element : store.rows("groups")) {
            JsonObject row = element.getAsJsonObject();
            JsonObject group = new JsonObject();
            for (String field : new String[] {"id", "name", "picture"}) group.add(field, row.get(field));
            (membership(userId, row.get("id").getAsString()) != null ? joined : others).add(group);
        }
        JsonObject reply = new JsonObject();
        reply.add("joined", joined);
        reply.add("others", others);
        return json(reply);
    }

    /**
     * join_group.php: user_id, group_id. Stores the membership; success false for an unknown
     * user or group, or a user already in the group.
     */
    MockResponse join(Form form) {
        String userId = form.get("user_id");
        String groupId = form.get("group_id");
        JsonObject group = store.find("groups", "id", groupId);
        if (store.find("users", "id", userId) == null || group == null) {
            return reply(false, "No such user or group");
        }
        if (membership(userId, groupId) != null) {
            return reply(false, "You are already a member of " + group.get("name").getAsString());
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("group_id", groupId);
        store.insert("group_members", row);
        return reply(true, "You have joined " + group.get("name").getAsString());
    }

    /** exit_group.php: user_id, group_id. Removes the membership; success false when none. */
    MockResponse exit(Form form) {
        JsonObject member = membership(form.get("user_id"), form.get("group_id"));
        if (member == null) return reply(false, "You are not a member of this group");
        store.rows("group_members").remove(member);
        return reply(true, "You have left the group");
    }

    /**
     * upload_picture.php: multipart picture (file) and folder. Stores the file, served back under
     * Pictures/folder/, and replies {success, message, data: the stored name}.
     */
    MockResponse uploadPicture(Form form) {
        Form.Part picture = form.files.get("picture");
        String folder = form.get("folder");
        if (picture == null || folder.isEmpty()) return reply(false, "No file was sent");
        String name = store.saveUpload("Pictures/" + folder, "file", picture);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("message", "File uploaded");
        reply.addProperty("data", name);
        return json(reply);
    }

    private JsonObject membership(String userId, String groupId) {
        for (JsonElement element : store.rows("group_members")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("user_id").getAsString().equals(userId)
                    && row.get("group_id").getAsString().equals(groupId)) {
                return row;
            }
        }
        return null;
    }

    private static MockResponse reply(boolean success, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("message", message);
        return json(reply);
    }
}
