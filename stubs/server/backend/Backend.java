// The stand-in for the app's own server (which is not in the repo), run inside the test JVM.
//
// One MockWebServer plays every host the app names. It is the JVM's HTTPS proxy
// (https.proxyHost/https.proxyPort), answers each CONNECT by turning the socket into a TLS
// tunnel, and presents one certificate naming all the hosts, which the JVM trusts through
// javax.net.ssl.trustStore. So the app reaches it with its own URLs unchanged, through OkHttp or
// HttpURLConnection. Requests are routed on the path only: hosts that serve the same folders
// are one server. Every reply is computed from the request and the stored data (see Store).
//
// Call Backend.start() first thing in a test, before anything creates an SSLContext.
package backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

public final class Backend {
    /** Every host the app sends requests to; the certificate names them all. */
    static final String[] HOSTS = {
        "api.example", "backend.example", "media.example", "media-host.example", "app.example",
        "community.example", "community-server.example", "api.community.example",
        "portal.example", "districts.example", "assets.example", "campaign-media.example",
        "poster-upload.example", "organs-service.example", "service.example",
        "live-data.example", "gallery-api.example", "api.questions.example",
        "generativelanguage.googleapis.com", "www.googleapis.com", "i.ytimg.com", "localhost",
    };

    /**
     * The PKCS12 file with the certificate and its key. Kept in a system property so that a
     * Backend loaded by another class loader (Robolectric makes one per sandbox) serves the same
     * certificate the JVM already trusts.
     */
    private static final String KEY_STORE_PROPERTY = "backend.keyStore";
    private static final String PASSWORD = "backend";
    private static final String ALIAS = "backend";

    /** Keeps MockWebServer's per-request INFO lines out of the test output. */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    private static Backend running;

    private final MockWebServer server = new MockWebServer();
    private final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private volatile boolean offline;
    private final Set<String> failing = ConcurrentHashMap.newKeySet();

    private interface Handler {
        MockResponse handle(Form form);
    }

    private Backend() {
        AccountHandlers accounts = new AccountHandlers(store);
        routes.put("/user_login.php", accounts::login);
        routes.put("/register_user_new.php", accounts::register);
        routes.put("/forgot_password.php", accounts::forgotPassword);
        routes.put("/user_social_login.php", accounts::socialLogin);
        routes.put("/update_profile_photo.php", accounts::updateProfilePhoto);
        routes.put("/change_profile_password.php", accounts::changePassword);
        routes.put("/update_user_information.php", accounts::updateUserInformation);

        ContentHandlers content = new ContentHandlers(store);
        routes.put("/api/slide_banners", content::slideBanners);
        routes.put("/retrieve_all_districts.php", content::districts);
        routes.put("/retrieve_all_news.php", content::news);
        routes.put("/retrieve_campaign_posters.php", content::campaignPosters);
        routes.put("/upload_campaign_poster.php", content::uploadCampaignPoster);

        ContactHandlers contact = new ContactHandlers(store);
        // Only the gemini-1.5-flash model is routed. Google serves other model names at the same
        // path shape, but here any other model gets a plain-text 404 rather than Google's JSON
        // error.
        routes.put("/v1beta/models/gemini-1.5-flash:generateContent", contact::generateContent);
        routes.put("/contact_nrm.php", contact::contactNrm);

        LeadersHandlers leaders = new LeadersHandlers(store);
        routes.put("/retrieve_all_leaders.php", leaders::leaders);
        routes.put("/retrieve_questions_and_answers.php", leaders::questionsAndAnswers);
        routes.put("/post_question.php", leaders::postQuestion);

        CandidatesHandlers candidates = new CandidatesHandlers(store);
        routes.put("/get_district_commissioners.php", candidates::commissioners);
        routes.put("/get_candidates.php", candidates::categories);
        routes.put("/get_district_candidates.php", candidates::districtCandidates);
        routes.put("/send_candidate_email.php", candidates::sendCandidateEmail);

        TabsHandlers tabs = new TabsHandlers(store);
        routes.put("/retrieve_all_events.php", tabs::events);
        routes.put("/retrieve_all_achievements.php", tabs::achievements);
        routes.put("/get_nrm_organs.php", tabs::organs);
        routes.put("/retrieve_job_institutions.php", tabs::jobInstitutions);
        routes.put("/retrieve_jobs.php", tabs::jobs);

        CommunityHandlers community = new CommunityHandlers(store);
        routes.put("/retrieve_community_posts.php", community::posts);
        routes.put("/like_community_post.php", community::like);
        routes.put("/comment_to_post.php", community::comment);
        routes.put("/upload_community_post.php", community::upload);

        AboutHandlers about = new AboutHandlers(store);
        routes.put("/api/document_resources", about::documentResources);
        routes.put("/api/albums", about::albums);

        MediaHandlers media = new MediaHandlers(store);
        routes.put("/get_media_team.php", media::mediaTeam);
        routes.put("/retrieve_media_stations.php", media::mediaStations);
        routes.put("/get_streaming_data.php", media::streamingData);
        routes.put("/youtube/v3/search", media::youtubeSearch);

        GroupsHandlers groups = new GroupsHandlers(store);
        routes.put("/retrieve_nrm_groups_joined_and_others.php", groups::joinedAndOthers);
        routes.put("/join_group.php", groups::join);
        routes.put("/exit_group.php", groups::exit);
        routes.put("/upload_picture.php", groups::uploadPicture);
    }

    /**
     * Starts the server once (later calls return the running one), loads the seed and points
     * the JVM's HTTPS traffic at it.
     */
    public static synchronized Backend start() {
        if (running == null) {
            Backend backend = new Backend();
            try {
                backend.launch();
            } catch (Exception e) {
                throw new IllegalStateException("could not start the backend stand-in", e);
            }
            running = backend;
        }
        // Set on every call: with two class loaders, each test uses the server it started.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(running.server.getPort()));
        return running;
    }

    private void launch() throws Exception {
        SERVER_LOG.setLevel(Level.WARNING);
        store.load();
        HeldCertificate certificate = certificate();
        HandshakeCertificates tls = new HandshakeCertificates.Builder()
                .heldCertificate(certificate)
                .build();
        server.useHttps(tls.sslSocketFactory(), true);
        server.setDispatcher(new Router());
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    /** Reloads the seed, forgets uploads, turns offline mode off and mends failing paths. */
    public void reset() {
        offline = false;
        failing.clear();
        store.load();
    }

    /** While on, every connection is dropped before any reply: the app sees no connection. */
    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    /** Until the next reset, requests to this path (e.g. "/api/albums") get a 500 in plain text. */
    public void fail(String path) {
        failing.add(path);
    }

    /** A copy of a table's rows as stored now, e.g. table("users"). */
    public JsonArray table(String name) {
        synchronized (store) {
            return store.rows(name).deepCopy();
        }
    }

    /** Empties a table until the next reset, e.g. clear("jobs"): the app is served no rows. */
    public void clear(String name) {
        synchronized (store) {
            store.rows(name).asList().clear();
        }
    }

    /**
     * The bytes served at a path such as "UserImages/user1_1.jpg" (a full URL works too):
     * an uploaded file, or the picture made for a seed image; null when nothing is there.
     */
    public byte[] file(String path) {
        String p = path.replaceFirst("^https?://[^/]+", "");
        return store.file(p);
    }

    /** The port the server (the JVM's HTTPS proxy) listens on. */
    public int port() {
        return server.getPort();
    }

    private final class Router extends Dispatcher {
        /** Read by MockWebServer as each connection opens. */
        @Override
        public MockResponse peek() {
            return new MockResponse().setSocketPolicy(offline
                    ? SocketPolicy.DISCONNECT_AT_START
                    : SocketPolicy.UPGRADE_TO_SSL_AT_END);
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
            // MockWebServer also queues every request for takeRequest(); drop one so the queue
            // does not grow over a whole test run.
            server.takeRequest(0, TimeUnit.NANOSECONDS);
            if (request.getMethod() == null) {
                return new MockResponse(); // bookkeeping for a connection dropped at start
            }
            if (offline) {
                // A connection that was open before going offline: 3.14.9 honours
                // DISCONNECT_AT_START only when a connection opens, so close this one here.
                return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
            }
            if (request.getMethod().equals("CONNECT")) {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
            Form form = Form.of(request);
            try {
                synchronized (store) {
                    return route(form);
                }
            } catch (RuntimeException e) {
                Logger.getLogger(Backend.class.getName())
                        .log(Level.WARNING, "backend failed on " + form.path, e);
                return status(500, "server error: " + e);
            }
        }
    }

    private MockResponse route(Form form) {
        // A forced 500 is plain text even on the Gemini path. Google sends its errors as JSON in
        // the shape that ContactHandlers.error builds.
        if (failing.contains(form.path)) return status(500, "Internal Server Error");
        Handler handler = routes.get(form.path);
        if (handler != null) return handler.handle(form);
        if (form.method.equals("GET") || form.method.equals("HEAD")) {
            byte[] bytes = store.file(form.path);
            if (bytes != null) {
                return new MockResponse()
                        .setHeader("Content-Type", contentType(bytes, form.path))
                        .setBody(new Buffer().write(bytes));
            }
        }
        return status(404, "Not Found");
    }

    static MockResponse json(JsonElement body) {
        return new MockResponse()
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    static MockResponse text(String body) {
        return new MockResponse()
                .setHeader("Content-Type", "text/html; charset=UTF-8")
                .setBody(body);
    }

    static MockResponse status(int code, String body) {
        return text(body).setResponseCode(code);
    }

    private static String contentType(byte[] bytes, String path) {
        if (bytes.length > 3 && bytes[0] == (byte) 0x89 && bytes[1] == 'P') return "image/png";
        if (bytes.length > 2 && bytes[0] == (byte) 0xff && bytes[1] == (byte) 0xd8) {
            return "image/jpeg";
        }
        String lower = path.toLowerCase();
        if (lower.endsWith(".mp4")) return "video/mp4";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    /**
     * The certificate for every host. Made once per JVM and written to two PKCS12 files: the
     * trust store the JVM is pointed at (certificate only) and the key store (with the key) that
     * a Backend in another class loader reads back.
     */
    private static HeldCertificate certificate() throws Exception {
        char[] password = PASSWORD.toCharArray();
        String saved = System.getProperty(KEY_STORE_PROPERTY);
        if (saved != null && new File(saved).isFile()) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(saved)) {
                keys.load(in, password);
            }
            X509Certificate certificate = (X509Certificate) keys.getCertificate(ALIAS);
            PrivateKey key = (PrivateKey) keys.getKey(ALIAS, password);
            return new HeldCertificate(new KeyPair(certificate.getPublicKey(), key), certificate);
        }

        long now = System.currentTimeMillis();
        long day = TimeUnit.DAYS.toMillis(1);
        HeldCertificate.Builder builder = new HeldCertificate.Builder()
                .commonName("backend stand-in")
                .validityInterval(now - day, now + 30 * day);
        for (String host : HOSTS) {
            builder.addSubjectAlternativeName(host);
        }
        HeldCertificate held = builder.build();

        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry(ALIAS, held.certificate());
        File trustFile = write(trust, "backend-trust", password);

        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        keys.setKeyEntry(ALIAS, held.keyPair().getPrivate(), password,
                new Certificate[] {held.certificate()});
        File keyFile = write(keys, "backend-key", password);

        System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty(KEY_STORE_PROPERTY, keyFile.getPath());
        return held;
    }

    private static File write(KeyStore store, String prefix, char[] password) throws Exception {
        File file = File.createTempFile(prefix, ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, password);
        }
        return file;
    }
}
