// Stand-in for the app's backend (not the real service): request/response types and the router.
package com.selderia.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Transport-free HTTP request and response, plus a method+path router with {param} segments. */
final class Web {
    private Web() {}

    /** An HTTP error the handlers throw; the router turns it into a response with this status. */
    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final byte[] body;
        final Map<String, String> params = new HashMap<>();
        /** Set by the router for calls that need a signed-in user. */
        Store.Session session;
        private Multipart multipart;

        Req(String method, String rawUri, Map<String, String> headers, byte[] body) {
            this.method = method.toUpperCase();
            int q = rawUri.indexOf('?');
            this.path = decode(q < 0 ? rawUri : rawUri.substring(0, q));
            if (q >= 0) {
                for (String pair : rawUri.substring(q + 1).split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            headers.forEach((k, v) -> this.headers.put(k.toLowerCase(), v));
            this.body = body == null ? new byte[0] : body;
        }

        String header(String name) {
            return headers.get(name.toLowerCase());
        }

        String param(String name) {
            return params.get(name);
        }

        String query(String name) {
            return query.get(name);
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as JSON (an empty object when there is none). */
        JsonElement json() {
            String text = bodyText().trim();
            if (text.isEmpty()) return new JsonObject();
            try {
                return JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw new HttpError(400, "body is not JSON");
            }
        }

        JsonObject obj() {
            JsonElement e = json();
            if (e == null || e instanceof JsonNull) return new JsonObject();
            if (!e.isJsonObject()) throw new HttpError(400, "body must be a JSON object");
            return e.getAsJsonObject();
        }

        Multipart multipart() {
            if (multipart == null) multipart = Multipart.parse(header("content-type"), body);
            return multipart;
        }

        Store.Session me() {
            if (session == null) throw new HttpError(401, "not signed in");
            return session;
        }
    }

    static final class Res {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        final Map<String, String> headers = new HashMap<>();

        static Res json(int status, JsonElement element) {
            Res r = new Res();
            r.status = status;
            r.body = Json.GSON.toJson(element).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Res bytes(int status, String contentType, byte[] body) {
            Res r = new Res();
            r.status = status;
            r.contentType = contentType;
            r.body = body;
            return r;
        }
    }

    interface Handler {
        /** Returns a JSON element (sent as is), a Res, or null (empty JSON object). */
        Object handle(Req req) throws Exception;
    }

    enum Auth { NONE, USER }

    static final class Route {
        final String method;
        final String[] parts;
        final Auth auth;
        final Handler handler;

        Route(String method, String pattern, Auth auth, Handler handler) {
            this.method = method;
            this.parts = trim(pattern).split("/");
            this.auth = auth;
            this.handler = handler;
        }

        boolean match(String method, String[] path, Map<String, String> out) {
            if (!this.method.equals(method) || path.length != parts.length) return false;
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i];
                if (p.startsWith("{") && p.endsWith("}")) found.put(p.substring(1, p.length() - 1), path[i]);
                else if (!p.equals(path[i])) return false;
            }
            out.putAll(found);
            return true;
        }
    }

    /** Routes under one prefix (the app's base path, e.g. api/v1). Literal routes win over {param} ones. */
    static final class Router {
        private final List<Route> routes = new ArrayList<>();

        void add(String method, String pattern, Auth auth, Handler handler) {
            Route r = new Route(method, pattern, auth, handler);
            // A route with fewer {param} segments is tried first, so "contacts/all_channels" beats "contacts/{id}".
            int i = 0;
            while (i < routes.size() && paramCount(routes.get(i)) <= paramCount(r)) i++;
            routes.add(i, r);
        }

        void user(String method, String pattern, Handler handler) {
            add(method, pattern, Auth.USER, handler);
        }

        void open(String method, String pattern, Handler handler) {
            add(method, pattern, Auth.NONE, handler);
        }

        private static int paramCount(Route r) {
            int n = 0;
            for (String p : r.parts) if (p.startsWith("{")) n++;
            return n;
        }

        Route find(String method, String path, Map<String, String> params) {
            String[] parts = trim(path).split("/");
            for (Route r : routes) if (r.match(method, parts, params)) return r;
            return null;
        }

        boolean pathKnown(String path) {
            String[] parts = trim(path).split("/");
            for (Route r : routes) {
                if (r.parts.length != parts.length) continue;
                boolean ok = true;
                for (int i = 0; i < parts.length && ok; i++) ok = r.parts[i].startsWith("{") || r.parts[i].equals(parts[i]);
                if (ok) return true;
            }
            return false;
        }
    }

    static String trim(String p) {
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }
}
