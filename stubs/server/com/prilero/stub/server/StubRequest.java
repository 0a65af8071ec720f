// Stand-in for the institute's backend (test side only): one request the stand-in server received,
// as StubServer records it for a test or a person to read.
package com.prilero.stub.server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;

public class StubRequest {
    public final String method;
    /** Relative address as the app sent it, without the leading slash, with its query string. */
    public final String path;
    public final Headers headers;
    /** The JSON body, or null for a request without one (GET) and for multipart requests. */
    public final String body;
    /** Multipart parts by name, in the order sent (the DTO travels in "json", files in "file0".."). */
    public final Map<String, byte[]> parts = new LinkedHashMap<>();
    /** HTTP status of the answer. */
    public int status;

    public StubRequest(String method, String path, Headers headers, String body) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body;
    }

    /** The bare path, without the query string. */
    public String barePath() {
        int q = path.indexOf('?');
        return q < 0 ? path : path.substring(0, q);
    }

    public String header(String name) {
        return headers.get(name);
    }

    public String part(String name) {
        byte[] bytes = parts.get(name);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        String text = method + " " + path + " -> " + status;
        if (body != null && !body.isEmpty())
            text += " " + body;
        for (Map.Entry<String, byte[]> part : parts.entrySet())
            text += " [" + part.getKey() + ": " + (part.getKey().equals("json") ? part(part.getKey()) : part.getValue().length + " bytes") + "]";
        return text;
    }
}
