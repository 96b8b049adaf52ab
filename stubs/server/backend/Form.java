// Part of the stand-in for the app's own server (which is not in the repo), run inside the test
// JVM. Form is one request as the handlers see it: method, path and its fields, read from the
// query string and from a url-encoded or multipart/form-data body.
package backend;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.RecordedRequest;

final class Form {
    /** An uploaded file from a multipart body. */
    static final class Part {
        final String filename;
        final String contentType;
        final byte[] bytes;

        Part(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final String method;
    /** The path without the query string, percent-decoded, e.g. "/UserImages/a b.png". */
    final String path;
    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, Part> files = new LinkedHashMap<>();
    /** The body as text, for requests that send JSON. */
    String body = "";

    private Form(String method, String path) {
        this.method = method;
        this.path = path;
    }

    /** The field's value, trimmed, or "" when the request did not send it. */
    String get(String name) {
        String value = fields.get(name);
        return value == null ? "" : value.trim();
    }

    static Form of(RecordedRequest request) {
        String target = request.getPath();
        int question = target.indexOf('?');
        String rawPath = question < 0 ? target : target.substring(0, question);
        Form form = new Form(request.getMethod(), decode(rawPath.replace("+", "%2B")));
        if (question >= 0) {
            form.readUrlEncoded(target.substring(question + 1));
        }
        byte[] body = request.getBody().clone().readByteArray();
        form.body = new String(body, StandardCharsets.UTF_8);
        String type = request.getHeader("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            form.readMultipart(body, boundary(type));
        } else if (body.length > 0) {
            form.readUrlEncoded(new String(body, StandardCharsets.UTF_8));
        }
        return form;
    }

    private void readUrlEncoded(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(decode(name), decode(value));
        }
    }

    /**
     * Splits the body on "--boundary" lines. Each part is headers, a blank line, then content;
     * a part with a filename is a file, any other part is a field.
     */
    private void readMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // the CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            readPart(body, start, next - 2); // content ends before the CRLF that precedes "--"
            at = next;
        }
    }

    private void readPart(byte[] body, int start, int end) {
        int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        if (headersEnd < 0 || headersEnd > end) return;
        String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
        byte[] content = new byte[end - (headersEnd + 4)];
        System.arraycopy(body, headersEnd + 4, content, 0, content.length);
        String name = headerParameter(headers, "name");
        if (name == null) return;
        String filename = headerParameter(headers, "filename");
        if (filename == null) {
            fields.put(name, new String(content, StandardCharsets.UTF_8));
        } else {
            Matcher type = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(headers);
            files.put(name, new Part(filename, type.find() ? type.group(1) : null, content));
        }
    }

    /** A parameter of the Content-Disposition header, e.g. name="user_id". */
    private static String headerParameter(String headers, String parameter) {
        Matcher m = Pattern.compile("(?i)[; ]" + parameter + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static String boundary(String contentType) {
        Matcher m = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(contentType);
        return m.find() ? m.group(1) : "";
    }

    private static int indexOf(byte[] haystack, byte[] needle, int from) {
        outer:
        for (int i = from; i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
