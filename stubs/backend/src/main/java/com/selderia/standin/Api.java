// Stand-in for the app's backend (not the real service): dispatch of every HTTP request to its route.
package com.selderia.standin;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Holds the routes of every area and answers one request at a time (under the store's lock). */
final class Api {
    final Store store;
    final Web.Router router = new Web.Router();
    final Web.Router control = new Web.Router();
    final AccountRoutes account;
    final ContactRoutes contacts;
    final MessageRoutes messages;
    final TeamRoutes team;
    final SettingsRoutes settings;

    Api(Store store) {
        this.store = store;
        account = new AccountRoutes(this);
        contacts = new ContactRoutes(this);
        messages = new MessageRoutes(this);
        team = new TeamRoutes(this);
        settings = new SettingsRoutes(this);
        account.register(router);
        contacts.register(router);
        messages.register(router);
        team.register(router);
        settings.register(router);
        settings.registerControl(control);
    }

    Web.Res handle(Web.Req req) {
        synchronized (store) {
            try {
                if (req.path.startsWith(StandInServer.API_PREFIX)) {
                    return dispatch(router, req, req.path.substring(StandInServer.API_PREFIX.length()));
                }
                return dispatch(control, req, req.path);
            } catch (Web.HttpError e) {
                return Web.Res.json(e.status, Json.fail(e.status, e.getMessage()));
            } catch (Exception e) {
                return Web.Res.json(500, Json.fail(500, String.valueOf(e)));
            }
        }
    }

    private Web.Res dispatch(Web.Router r, Web.Req req, String path) throws Exception {
        Map<String, String> params = new HashMap<>();
        Web.Route route = r.find(req.method, path, params);
        if (route == null) {
            int status = r.pathKnown(path) ? 405 : 404;
            return Web.Res.json(status, Json.fail(status, req.method + " " + req.path + " is not served"));
        }
        req.params.putAll(params);
        if (route.auth == Web.Auth.USER) req.session = authenticate(req);
        else req.session = optionalSession(req);
        Object out = route.handler.handle(req);
        if (out instanceof Web.Res res) return res;
        if (out instanceof com.google.gson.JsonElement e) return Web.Res.json(200, e);
        if (out instanceof String s) return Web.Res.bytes(200, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        return Web.Res.json(200, Json.ok(null));
    }

    /**
     * The app sends "Authorization: Bearer <token>". A token this stand-in did not hand out, or one that was
     * ended, gets 401 so that the app's refresh flow runs, and so does a call with no Authorization header.
     */
    private Store.Session authenticate(Web.Req req) {
        String header = req.header("authorization");
        if (header == null || header.isBlank()) throw new Web.HttpError(401, "missing token");
        String token = header.startsWith("Bearer ") ? header.substring(7).trim() : header.trim();
        Store.Session s = store.sessionFor(token);
        if (s == null) throw new Web.HttpError(401, "invalid or expired token");
        return s;
    }

    private Store.Session optionalSession(Web.Req req) {
        try {
            return authenticate(req);
        } catch (Web.HttpError e) {
            return null;
        }
    }
}
