// Stand-in for the Fast Android Networking library (com.androidnetworking), which no registry
// here serves. Real HTTP over OkHttp; only the members this app calls.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One HTTP request, made by the builders below. A getAs... method sends it once on OkHttp's
 * background threads; the outcome, and any upload progress, reach the listener on the main thread.
 * Null values and files given to the builders are left out of the request.
 */
public class ANRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final String method;
    private final String url;
    private final boolean multipart;
    private final List<Map.Entry<String, String>> headers = new ArrayList<>();
    private final List<Map.Entry<String, String>> queryParameters = new ArrayList<>();
    private final List<Map.Entry<String, String>> fields = new ArrayList<>();
    private final List<Map.Entry<String, File>> files = new ArrayList<>();
    private boolean noCache;
    private UploadProgressListener uploadProgressListener;

    ANRequest(String method, String url, boolean multipart) {
        this.method = method;
        this.url = url;
        this.multipart = multipart;
    }

    /** Reports progress while the request body is sent, and once more when it is all sent. */
    public ANRequest setUploadProgressListener(UploadProgressListener listener) {
        uploadProgressListener = listener;
        return this;
    }

    public void getAsString(StringRequestListener listener) {
        send(body -> body, listener::onResponse, listener::onError);
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        send(JSONObject::new, listener::onResponse, listener::onError);
    }

    public void getAsJSONArray(JSONArrayRequestListener listener) {
        send(JSONArray::new, listener::onResponse, listener::onError);
    }

    /** Parses a JSON array reply with Gson; a reply of "null" or nothing gives a null list. */
    public <T> void getAsObjectList(Class<T> type, ParsedRequestListener<List<T>> listener) {
        java.lang.reflect.Type listType = TypeToken.getParameterized(List.class, type).getType();
        send(body -> GSON.<List<T>>fromJson(body, listType), listener::onResponse,
                listener::onError);
    }

    private interface Parser<T> {
        T parse(String body) throws Exception;
    }

    private interface Success<T> {
        void accept(T value);
    }

    private interface Failure {
        void accept(ANError error);
    }

    private <T> void send(Parser<T> parser, Success<T> onSuccess, Failure onFailure) {
        Request request;
        try {
            request = toOkHttpRequest();
        } catch (RuntimeException e) {
            // A malformed URL or header, or an upload with no parts: nothing could be sent.
            onMainThread(() -> onFailure.accept(new ANError(e.toString(), 0, null,
                    ANError.CONNECTION_ERROR, e)));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMainThread(() -> onFailure.accept(connectionError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    onMainThread(() -> onFailure.accept(connectionError(e)));
                    return;
                }
                if (!response.isSuccessful()) {
                    String message = ("HTTP " + response.code() + " " + response.message()).trim();
                    ANError error = new ANError(message, response.code(), body,
                            ANError.RESPONSE_FROM_SERVER_ERROR, null);
                    onMainThread(() -> onFailure.accept(error));
                    return;
                }
                T value;
                try {
                    value = parser.parse(body);
                } catch (Exception e) {
                    ANError error = new ANError("Could not parse the reply: " + e.getMessage(), 0,
                            body, ANError.PARSE_ERROR, e);
                    onMainThread(() -> onFailure.accept(error));
                    return;
                }
                onMainThread(() -> onSuccess.accept(value));
            }
        });
    }

    private static ANError connectionError(IOException e) {
        return new ANError(e.toString(), 0, null, ANError.CONNECTION_ERROR, e);
    }

    private Request toOkHttpRequest() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> q : queryParameters) {
            urlBuilder.addQueryParameter(q.getKey(), q.getValue());
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        for (Map.Entry<String, String> h : headers) {
            builder.addHeader(h.getKey(), h.getValue());
        }
        if (noCache) {
            builder.cacheControl(CacheControl.FORCE_NETWORK);
        }
        RequestBody body = null;
        if (multipart) {
            MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> f : fields) {
                parts.addFormDataPart(f.getKey(), f.getValue());
            }
            for (Map.Entry<String, File> f : files) {
                File file = f.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType =
                        MediaType.get(type != null ? type : "application/octet-stream");
                parts.addFormDataPart(f.getKey(), file.getName(),
                        RequestBody.create(mediaType, file));
            }
            body = parts.build();
        } else if ("POST".equals(method)) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> f : fields) {
                form.add(f.getKey(), f.getValue());
            }
            body = form.build();
        }
        if (body != null && uploadProgressListener != null) {
            body = new CountingRequestBody(body, uploadProgressListener);
        }
        return builder.method(method, body).build();
    }

    private static void onMainThread(Runnable action) {
        MainThread.HANDLER.post(action);
    }

    /** Holds the main-thread Handler, created when first needed. */
    private static final class MainThread {
        static final Handler HANDLER = new Handler(Looper.getMainLooper());
    }

    /** Passes a body through while counting the bytes written, and reports them. */
    private static final class CountingRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final UploadProgressListener listener;

        CountingRequestBody(RequestBody delegate, UploadProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            // Reports about once per percent at most, so a large file does not flood the main
            // thread.
            long step = Math.max(total / 100, 1);
            long[] lastReported = {-1};
            long[] written = {0};
            ForwardingSink counting = new ForwardingSink(sink) {
                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written[0] += byteCount;
                    if (total > 0 && written[0] - Math.max(lastReported[0], 0) >= step) {
                        report(written[0], total, lastReported);
                    }
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            buffered.flush();
            report(written[0], total >= 0 ? total : written[0], lastReported);
        }

        private void report(long bytes, long total, long[] lastReported) {
            if (bytes == lastReported[0]) {
                return;
            }
            lastReported[0] = bytes;
            onMainThread(() -> listener.onProgress(bytes, total));
        }
    }

    /** Settings shared by all three kinds of request. */
    public abstract static class Builder<B extends Builder<B>> {
        final ANRequest request;

        Builder(String method, String url, boolean multipart) {
            request = new ANRequest(method, url, multipart);
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public B addHeaders(String name, String value) {
            add(request.headers, name, value);
            return self();
        }

        public B addQueryParameter(String name, String value) {
            add(request.queryParameters, name, value);
            return self();
        }

        /** Asks that no cache answer the request; this stand-in keeps no cache of its own. */
        public B doNotCacheResponse() {
            request.noCache = true;
            return self();
        }

        public ANRequest build() {
            return request;
        }

        static <V> void add(List<Map.Entry<String, V>> list, String name, V value) {
            if (name != null && value != null) {
                list.add(new AbstractMap.SimpleImmutableEntry<>(name, value));
            }
        }
    }

    public static class GetRequestBuilder extends Builder<GetRequestBuilder> {
        public GetRequestBuilder(String url) {
            super("GET", url, false);
        }
    }

    public static class PostRequestBuilder extends Builder<PostRequestBuilder> {
        public PostRequestBuilder(String url) {
            super("POST", url, false);
        }

        public PostRequestBuilder addBodyParameter(String name, String value) {
            add(request.fields, name, value);
            return this;
        }
    }

    public static class MultiPartBuilder extends Builder<MultiPartBuilder> {
        public MultiPartBuilder(String url) {
            super("POST", url, true);
        }

        public MultiPartBuilder addMultipartParameter(String name, String value) {
            add(request.fields, name, value);
            return this;
        }

        public MultiPartBuilder addMultipartFile(String name, File file) {
            add(request.files, name, file);
            return this;
        }
    }
}
