// Stand-in for the institute's backend (test side only): answers the app's relative addresses from a
// data folder on 127.0.0.1, logs users in from users.json, and records every request. The start
// (src/test/java/com/prilero/app/StartApp.java) and the tests run it; the app reaches it through the
// stored setting "serverAddress". The data folder's format is in stubs/server/data/README.md.
package com.prilero.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.InetAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.stream.Stream;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class StubServer {
    public static final String LOGIN = "api/account/login/mobile";
    /** The latency probe, whose answer also carries the server clock for the app's request tickets. */
    public static final String LATENCY = "api/service/latency";

    private final MockWebServer server = new MockWebServer();
    private final Path dataDir;
    private final List<StubRequest> requests = new CopyOnWriteArrayList<>();
    /** Handlers by bare path, tried before the data folder; the SignalR hubs go here. */
    private final Map<String, Function<RecordedRequest, MockResponse>> handlers = new ConcurrentHashMap<>();
    /** Paths answered without the token check. */
    private final Set<String> openPaths = ConcurrentHashMap.newKeySet();
    /** Tokens issued by this server, with the username each was issued to (the hubs tell users apart by it). */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private Path logFile;
    /** The SignalR hubs at <address>ChatHub and <address>LiveHub. */
    public final SignalrHub chatHub, liveHub;

    public StubServer(Path dataDir) {
        this.dataDir = dataDir;
        handle(LOGIN, this::login);
        openPaths.add(LOGIN);
        handle(LATENCY, request -> new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody("{\"time\":\"" + System.currentTimeMillis() + "\"}"));
        chatHub = new SignalrHub(this, SignalrHub.CHAT, tokens::get);
        liveHub = new SignalrHub(this, SignalrHub.LIVE, tokens::get);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** Starts on 127.0.0.1 at a free port. */
    public StubServer start() {
        try {
            server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The value for the app's "serverAddress" setting, e.g. http://127.0.0.1:40123/ */
    public String address() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public Path dataDir() {
        return dataDir;
    }

    /** Registers a handler for a bare path (no leading slash), tried before the data folder. */
    public void handle(String path, Function<RecordedRequest, MockResponse> handler) {
        handlers.put(path, handler);
    }

    /** Stores the JSON answer for a path ("api/x" or "api/x?a=1"), as a person would in the folder. */
    public void put(String path, String json) {
        write(fileFor(path, ".json"), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Stores the file that a download address answers: putFile("Print/Show.pdf", bytes) for "Print/Show". */
    public void putFile(String pathWithExtension, byte[] bytes) {
        write(fileFor(pathWithExtension, ""), bytes);
    }

    /** Every request received so far, in order. */
    public List<StubRequest> requests() {
        return new ArrayList<>(requests);
    }

    /** The requests received for a bare path, in order. */
    public List<StubRequest> requests(String barePath) {
        List<StubRequest> found = new ArrayList<>();
        for (StubRequest r : requests)
            if (r.barePath().equals(barePath))
                found.add(r);
        return found;
    }

    /** Also appends each request as a line to this file. */
    public void logTo(Path file) {
        logFile = file;
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = String.join("/", url.pathSegments()).replaceAll("/+$", "");
        String query = url.encodedQuery();
        StubRequest logged = toStubRequest(request, query == null ? path : path + "?" + query);

        MockResponse response;
        String auth = request.getHeader("Authorization");
        try {
            if (auth != null && !openPaths.contains(path) && !tokens.containsKey(auth.replaceFirst("^Bearer ", "")))
                response = new MockResponse().setResponseCode(401);
            else if (handlers.containsKey(path))
                response = handlers.get(path).apply(request);
            else
                response = fromData(path, query);
        } catch (RuntimeException e) {
            response = new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
        // A HEAD answer keeps the headers (Content-Length too) but sends no body, as HTTP asks.
        if ("HEAD".equals(request.getMethod()) && response.getBody() != null) {
            long length = response.getBody().size();
            response.setBody(new Buffer()).setHeader("Content-Length", length);
        }
        logged.status = Integer.parseInt(response.getStatus().split(" ")[1]);
        requests.add(logged);
        log(logged);
        return response;
    }

    private MockResponse fromData(String path, String query) {
        Path file = query == null ? null : fileFor(path + "?" + query, ".json");
        if (file == null || !Files.isRegularFile(file))
            file = fileFor(path, ".json");
        if (file != null && Files.isRegularFile(file))
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(new Buffer().write(read(file)));

        // A download address answers the bytes of a file stored as <path>.<any other extension>.
        Path download = findDownload(path);
        if (download != null) {
            String name = download.getFileName().toString();
            String type = URLConnection.guessContentTypeFromName(name);
            return new MockResponse()
                    .setHeader("Content-Type", type != null ? type : "application/octet-stream")
                    .setHeader("Content-Disposition", "attachment; filename=\"" + name + "\"")
                    .setBody(new Buffer().write(read(download)));
        }
        return new MockResponse().setResponseCode(404);
    }

    private Path findDownload(String path) {
        Path base = fileFor(path, "");
        if (path.isEmpty() || base == null || !Files.isDirectory(base.getParent()))
            return null;
        String prefix = base.getFileName() + ".";
        try (DirectoryStream<Path> files = Files.newDirectoryStream(base.getParent(), prefix + "*")) {
            for (Path f : files)
                if (Files.isRegularFile(f) && !f.toString().endsWith(".json"))
                    return f;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return null;
    }

    /**
     * data/<path><ext>; a query string stays as sent, after "@" in place of "?" ("/" in it as %2F).
     * Null for a path that would leave the folder.
     */
    private Path fileFor(String path, String ext) {
        int q = path.indexOf('?');
        String name = q < 0 ? path : path.substring(0, q) + "@" + path.substring(q + 1).replace("/", "%2F");
        Path file = dataDir.resolve(name + ext).normalize();
        return file.startsWith(dataDir.normalize()) ? file : null;
    }

    private MockResponse login(RecordedRequest request) {
        JsonObject data = JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
        JsonObject result = null;
        for (JsonElement e : users()) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("username").getAsString().equals(string(data, "username"))
                    && user.get("password").getAsString().equals(string(data, "password"))) {
                result = user.deepCopy();
                result.remove("password");
                String token = "stub-" + UUID.randomUUID();
                tokens.put(token, user.get("username").getAsString());
                result.addProperty("succeed", true);
                result.addProperty("token", token);
            }
        }
        if (result == null) {
            result = new JsonObject();
            result.addProperty("succeed", false);
            result.addProperty("message", "Username or password is incorrect");
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(result.toString());
    }

    private JsonArray users() {
        Path file = dataDir.resolve("users.json");
        return Files.isRegularFile(file) ? JsonParser.parseString(new String(read(file), StandardCharsets.UTF_8)).getAsJsonArray() : new JsonArray();
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private StubRequest toStubRequest(RecordedRequest request, String path) {
        Buffer body = request.getBody().clone();
        MediaType type = request.getHeader("Content-Type") == null ? null : MediaType.parse(request.getHeader("Content-Type"));
        boolean multipart = type != null && "multipart".equals(type.type());
        StubRequest logged = new StubRequest(request.getMethod(), path, request.getHeaders(), multipart || body.size() == 0 ? null : body.readUtf8());
        if (multipart) {
            try (MultipartReader reader = new MultipartReader(body, type.parameter("boundary"))) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String disposition = part.headers().get("Content-Disposition");
                    String name = disposition.replaceFirst(".*\\bname=\"([^\"]*)\".*", "$1");
                    logged.parts.put(name, part.body().readByteArray());
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return logged;
    }

    private void log(StubRequest logged) {
        if (logFile == null)
            return;
        try (Writer w = Files.newBufferedWriter(logFile, StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND)) {
            w.write(logged + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] read(Path file) {
        try {
            return Files.readAllBytes(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void write(Path file, byte[] bytes) {
        try {
            Files.createDirectories(file.getParent());
            Files.write(file, bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Copies a data folder (e.g. the sample stubs/server/data) into a fresh temp folder. */
    public static Path copyOf(Path source) {
        try {
            Path target = Files.createTempDirectory("stub-data");
            try (Stream<Path> files = Files.walk(source)) {
                for (Path f : (Iterable<Path>) files::iterator) {
                    Path to = target.resolve(source.relativize(f).toString());
                    if (Files.isDirectory(f))
                        Files.createDirectories(to);
                    else
                        Files.copy(f, to);
                }
            }
            return target;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the stand-in alone on a data folder: java ... StubServer [dataDir] (default stubs/server/data). */
    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer(Paths.get(args.length > 0 ? args[0] : "stubs/server/data").toAbsolutePath()).start();
        Path log = Files.createTempFile("stub-requests", ".log");
        s.logTo(log);
        System.out.println("Backend stand-in at " + s.address() + " serving " + s.dataDir() + ", requests logged to " + log);
        Thread.currentThread().join();
    }
}
