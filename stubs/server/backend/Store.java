// Part of the stand-in for the app's own server (which is not in the repo), run inside the test
// JVM. Store holds its state: the tables loaded from /seed.json (each a JSON array of rows) and
// the files uploaded since the last reset, kept in memory under their folder, e.g.
// "UserImages/user1_1.jpg".
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class Store {
    /** Folders the app builds picture and file URLs with; GET requests under them serve files. */
    static final List<String> FOLDERS = Arrays.asList(
            "UserImages", "NewsImages", "CampaignPosters", "CommunityPostFiles", "EventImages",
            "AchievementImages", "LeaderImages", "MediaImages", "candidates", "SlideImages",
            "ExecutiveImages", "InstitutionLogos", "DocumentImages", "GalleryImages", "vi",
            "GroupImages");

    private static final List<String> IMAGE_EXTENSIONS =
            Arrays.asList(".png", ".jpg", ".jpeg", ".gif", ".webp");

    private JsonObject tables = new JsonObject();
    private final Map<String, byte[]> files = new HashMap<>();
    private int uploads;

    /** Loads the seed again and forgets every upload. */
    synchronized void load() {
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IllegalStateException("seed.json is not on the classpath");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            tables = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        files.clear();
    }

    /** The live rows of a table (an empty table is created on first use). */
    synchronized JsonArray rows(String table) {
        if (!tables.has(table)) tables.add(table, new JsonArray());
        return tables.getAsJsonArray(table);
    }

    /** The first row whose field equals the value, ignoring case and surrounding blanks. */
    synchronized JsonObject find(String table, String field, String value) {
        for (JsonElement row : rows(table)) {
            JsonElement cell = row.getAsJsonObject().get(field);
            if (cell != null && !cell.isJsonNull()
                    && cell.getAsString().trim().equalsIgnoreCase(value.trim())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds the row with the next free id (one more than the largest) and returns it. */
    synchronized JsonObject insert(String table, JsonObject row) {
        long max = 0;
        for (JsonElement existing : rows(table)) {
            max = Math.max(max, existing.getAsJsonObject().get("id").getAsLong());
        }
        JsonObject stored = new JsonObject();
        stored.addProperty("id", max + 1);
        for (Map.Entry<String, JsonElement> cell : row.entrySet()) {
            if (!cell.getKey().equals("id")) stored.add(cell.getKey(), cell.getValue());
        }
        rows(table).add(stored);
        return stored;
    }

    /**
     * Keeps an uploaded file as folder/prefix_n.ext (n counts uploads, so a new picture gets a
     * new URL) and returns the file name without the folder.
     */
    synchronized String saveUpload(String folder, String prefix, Form.Part part) {
        String original = part.filename == null ? "" : part.filename;
        int dot = original.lastIndexOf('.');
        String extension = dot >= 0 ? original.substring(dot).toLowerCase() : ".jpg";
        String name = prefix + "_" + (++uploads) + extension;
        files.put(folder + "/" + name, part.bytes);
        return name;
    }

    /**
     * The bytes at a path such as "NewsImages/n1.png": the uploaded file if there is one;
     * otherwise, for an image name under a known folder, a small solid-colour PNG made here, so
     * the pictures named by seed rows load without image files in the repo; otherwise null.
     */
    synchronized byte[] file(String path) {
        String key = path.startsWith("/") ? path.substring(1) : path;
        byte[] uploaded = files.get(key);
        if (uploaded != null) return uploaded;
        int slash = key.indexOf('/');
        if (slash < 0 || !FOLDERS.contains(key.substring(0, slash))) return null;
        String name = key.substring(slash + 1).toLowerCase();
        for (String extension : IMAGE_EXTENSIONS) {
            if (name.length() > extension.length() && name.endsWith(extension)) {
                return solidPng(key.hashCode() & 0xffffff);
            }
        }
        return null;
    }

    /** The rows with only the named fields, in that order. */
    static JsonArray select(JsonArray rows, String... fields) {
        JsonArray result = new JsonArray();
        for (JsonElement row : rows) {
            JsonObject picked = new JsonObject();
            for (String field : fields) {
                JsonElement value = row.getAsJsonObject().get(field);
                if (value != null) picked.add(field, value);
            }
            result.add(picked);
        }
        return result;
    }

    /** A row's field as text; "" when the field is missing or null. */
    static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A 32x32 PNG of one colour (8-bit RGB, no interlace). */
    static byte[] solidPng(int rgb) {
        int size = 32;
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < size; y++) {
                    deflate.write(0); // filter type: none
                    for (int x = 0; x < size; x++) {
                        deflate.write(rgb >> 16);
                        deflate.write(rgb >> 8);
                        deflate.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream ihdr = new DataOutputStream(header);
            ihdr.writeInt(size);
            ihdr.writeInt(size);
            ihdr.write(new byte[] {8, 2, 0, 0, 0}); // bit depth 8, colour type RGB

            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
