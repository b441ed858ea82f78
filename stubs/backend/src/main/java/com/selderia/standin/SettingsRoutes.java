// Stand-in for the app's backend (not the real service): channels and their settings, business hours, snippets,
// translation settings, integrations (sign-in pages on the stand-in), billing, phone numbers, calls, uploads,
// and the stand-in's own control endpoints for tests under /_standin/.
package com.selderia.standin;

import static com.selderia.standin.Json.obj;
import static com.selderia.standin.Json.ok;
import static com.selderia.standin.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

final class SettingsRoutes {
    private final Api api;
    private final Store store;

    SettingsRoutes(Api api) {
        this.api = api;
        this.store = api.store;
    }

    /** Each call's conference participants (customer, host, agent-USERID: on_hold, user_id), by tenant/parent call sid. */
    private final Map<String, JsonObject> conferences = new HashMap<>();
    /** The Facebook and Instagram pages listed so far, name by page id (a page's name is Facebook's, whoever links it). */
    private final Map<String, String> pageNames = new HashMap<>();

    /** Tells the business's call screens that [who]'s [status] changed, with the conference as it now stands. */
    private void conferenceUpdate(String tenant, String sid, JsonObject people, String who, String status) {
        store.events.toTenant(tenant, "conference_update", obj(
            "update", obj("type", status, "data", obj("type", who, "status", status)),
            "conference", obj("parent_call_sid", sid, "data", obj("participants_number", people.size(), "participants", people.deepCopy()))));
    }

    void register(Web.Router r) {
        // ---- the business's own channels ----
        r.user("GET", "internal-channels", req -> {
            JsonArray out = new JsonArray();
            Store.User me = store.user(req.me().userId);
            for (JsonObject c : t(req).channels) out.add(Store.userChannel(c, me));
            return ok(out);
        });
        r.user("GET", "internal-channels/{channelId}", req -> ok(channel(req, req.param("channelId"))));
        r.user("PUT", "internal-channels/{id}", req -> {
            JsonObject b = req.obj();
            JsonObject c = channel(req, req.param("id"));
            if (b.has("forward_to")) c.addProperty("FORWARD", Web.trim(str(b, "forward_to", "")).isEmpty() ? null : str(b, "forward_to"));
            if (str(b, "channel_name") != null) c.addProperty("channel_name", str(b, "channel_name"));
            if (b.has("record")) {
                c.addProperty("RECORD", Json.bool(b, "record", true));
                c.addProperty("is_record_disabled", !Json.bool(b, "record", true));
            }
            c.addProperty("updated_dt", Json.now());
            return ok(c);
        });
        r.user("GET", "business-hours", req -> {
            JsonObject c = channel(req, req.query("channel_id"));
            return ok(t(req).businessHours.get(str(c, "channel_id")));
        });
        r.user("POST", "business-hours", req -> {
            JsonObject c = channel(req, req.query("channel_id"));
            JsonObject b = req.obj();
            t(req).businessHours.put(str(c, "channel_id"), obj("timezone", str(b, "timezone"), "hours", Json.array(b, "hours")));
            return ok("saved");
        });
        r.user("GET", "business-hours/status", req -> {
            JsonObject c = channel(req, req.query("channel_id"));
            return ok(t(req).businessHoursStatus.getOrDefault(str(c, "channel_id"), "OFF")); // the app reads anything but OFF as on
        });
        r.user("PUT", "business-hours/status", req -> {
            JsonObject c = channel(req, req.query("channel_id"));
            String status = str(req.obj(), "status", "disabled");
            t(req).businessHoursStatus.put(str(c, "channel_id"), status);
            c.addProperty("BUSINESS-HOURS", status);
            return ok(status);
        });
        r.user("GET", "timezones-list", req -> {
            JsonArray out = new JsonArray();
            TreeSet<String> ids = new TreeSet<>(ZoneId.getAvailableZoneIds());
            for (String id : ids) {
                if (!id.contains("/") || id.startsWith("Etc/") || id.startsWith("SystemV/")) continue;
                String offset = ZoneId.of(id).getRules().getOffset(Instant.now()).getId().replace("Z", "+00:00");
                out.add(obj("name", id, "description", "(UTC" + offset + ") " + id.replace('_', ' ')));
            }
            return ok(out);
        });
        r.user("POST", "webhooks/twilio/add-custom-message", req -> {
            Multipart m = req.multipart();
            JsonObject c = channel(req, m.text("channel_id"));
            Multipart.Part f = AccountRoutes.firstFile(req);
            String url = store.keepFile(f.filename, f.contentType, f.data);
            String attribute = m.text("attribute_name") != null ? m.text("attribute_name") : "custom_voice_mail";
            c.addProperty(attribute, url);
            return ok(obj("file_url", url));
        });
        r.user("POST", "webhooks/twilio/delete-custom-message", req -> {
            JsonObject b = req.obj();
            JsonObject c = channel(req, str(b, "channel_id"));
            c.add(str(b, "attribute_name", "custom_voice_mail"), null);
            return ok("deleted");
        });

        // ---- phone numbers ----
        r.user("POST", "available-phone-numbers-by-filter", req -> {
            JsonObject b = req.obj();
            String country = str(b, "country", "US").toUpperCase(Locale.ROOT);
            String filter = str(b, "filter_by", "");
            int limit = (int) Math.max(1, Math.min(50, Json.num(b, "limit", 10)));
            String area = filter.replaceAll("[^0-9]", "");
            if (area.length() < 3) area = String.format("%03d", 200 + Math.floorMod(filter.toLowerCase(Locale.ROOT).hashCode(), 700));
            area = area.substring(0, 3);
            JsonArray out = new JsonArray();
            for (int i = 0; i < limit; i++) {
                String local = String.format("%04d", (Math.floorMod((area + country).hashCode(), 9000) + i * 37) % 10000);
                String number = "+1" + area + "555" + local;
                if (isTaken(number)) continue;
                out.add(obj("address_requirements", "none", "beta", false, "capabilities", obj("MMS", true, "SMS", true, "voice", true),
                    "friendly_name", "(" + area + ") 555-" + local, "iso_country", country, "lata", area, "latitude", "0.0",
                    "locality", filter.matches(".*[A-Za-z].*") ? filter : "Area " + area, "longitude", "0.0", "phone_number", number,
                    "postal_code", "", "rate_center", "Area " + area, "region", filter.matches(".*[A-Za-z].*") ? filter : country));
            }
            return ok(out);
        });
        r.user("POST", "buy-phone-number", req -> {
            String number = str(req.obj(), "phone_number", "");
            if (number.isBlank()) throw new Web.HttpError(400, "phone_number is required");
            if (isTaken(number)) throw new Web.HttpError(409, "number is taken");
            return ok(store.addChannel(t(req), "phone", "Line " + number, number));
        });

        // ---- calls (transfer webhooks): kept in a log; the parent call's conference changes as a conference
        // would (customer and host at first; a teammate rings, then joins; holds; leaves), each change told live ----
        for (String action : new String[] {"hold", "make_call", "merge", "hangup"}) {
            r.user("POST", "webhooks/call/transfer/" + action, req -> {
                JsonObject b = req.obj();
                b.addProperty("action", action);
                b.addProperty("at", Json.now());
                t(req).calls.add(b);
                String sid = str(b, "call_sid", ""), tenant = req.me().tenantId, name = str(b, "name", "");
                if (sid.isBlank()) throw new Web.HttpError(400, "call_sid is required");
                // Requests run under the store's lock (Api), and the teammate's answer takes it too.
                JsonObject people = conferences.computeIfAbsent(tenant + "/" + sid, k -> obj("customer", obj("on_hold", false),
                    "host", obj("on_hold", false, "user_id", req.me().userId)));
                if (action.equals("make_call")) {
                    String agent = "agent-" + str(b, "user_id", "");
                    conferenceUpdate(tenant, sid, people, agent, "ringing");
                    Thread answer = new Thread(() -> {   // the teammate picks up a moment later
                        try { Thread.sleep(1000); } catch (InterruptedException e) { return; }
                        synchronized (store) {
                            people.add(agent, obj("on_hold", false, "user_id", str(b, "user_id", "")));
                            conferenceUpdate(tenant, sid, people, agent, "join");
                        }
                    });
                    answer.setDaemon(true);
                    answer.start();
                } else if (action.equals("merge")) {
                    for (String who : people.keySet()) {
                        if (!Json.bool(people.getAsJsonObject(who), "on_hold", false)) continue;
                        people.getAsJsonObject(who).addProperty("on_hold", false);
                        conferenceUpdate(tenant, sid, people, who, "unhold");
                    }
                } else {
                    if (!people.has(name)) throw new Web.HttpError(404, "no participant " + name + " in the call");
                    if (action.equals("hangup")) people.remove(name);
                    else people.getAsJsonObject(name).addProperty("on_hold", Json.bool(b, "on_hold", false));
                    conferenceUpdate(tenant, sid, people, name, action.equals("hangup") ? "leave"
                        : Json.bool(b, "on_hold", false) ? "hold" : "unhold");
                }
                return obj("status", "ok", "action", action, "call_sid", sid);
            });
        }

        // ---- snippets ----
        r.user("GET", "snippet", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : t(req).snippets) {
                if (Json.bool(s, "shared", true) || req.me().userId.equals(str(s, "user_id"))) out.add(s);
            }
            return ok(out);
        });
        r.user("POST", "snippet", req -> {
            JsonObject b = req.obj();
            String now = Json.now();
            JsonObject s = obj("id", store.nextInt(), "name", str(b, "name", ""), "template", str(b, "template", ""),
                "description", null, "user_id", str(b, "user_id", req.me().userId), "created_dt", now, "updated_dt", now, "shared", true);
            t(req).snippets.add(s);
            return ok(s);
        });
        r.user("PUT", "snippet/{snippet_id}", req -> {
            JsonObject b = req.obj();
            JsonObject s = snippet(req);
            if (str(b, "name") != null) s.addProperty("name", str(b, "name"));
            if (str(b, "template") != null) s.addProperty("template", str(b, "template"));
            if (b.has("shared")) s.addProperty("shared", Json.bool(b, "shared", true));
            s.addProperty("updated_dt", Json.now());
            return ok(s);
        });
        r.user("DELETE", "snippet/{snippet_id}", req -> {
            JsonObject s = snippet(req);
            t(req).snippets.remove(s);
            return ok(s);
        });

        // ---- translation settings ----
        r.user("GET", "languages", req -> {
            TreeMap<String, JsonObject> byName = new TreeMap<>();
            for (String code : Locale.getISOLanguages()) {
                Locale l = Locale.forLanguageTag(code);
                String name = l.getDisplayLanguage(Locale.ENGLISH);
                if (name.isEmpty() || name.equalsIgnoreCase(code)) continue;
                byName.put(name, obj("code", code, "name", name, "native_name", l.getDisplayLanguage(l)));
            }
            return ok(Json.arr(new ArrayList<>(byName.values())));
        });
        r.user("GET", "translation/preferences", req -> ok(store.user(req.me().userId).translation));
        r.user("PUT", "translation/preferences", req -> {
            JsonObject b = req.obj();
            Store.User u = store.user(req.me().userId);
            u.translation = obj("language", str(b, "language", str(u.translation, "language")), "translation", Json.bool(b, "translation", false));
            return ok(u.translation);
        });

        // ---- channels linked through a sign-in service ----
        for (String kind : new String[] {"fb", "instagram"}) {
            String type = kind.equals("fb") ? "facebook" : "instagram";
            r.user("POST", "messages/" + kind + "/getpagesforuser", req -> {
                JsonObject b = req.obj();
                String user = str(b, "user_id", "");
                if (user.isBlank()) throw new Web.HttpError(400, "user_id is required");
                JsonArray pages = new JsonArray();
                for (int i = 1; i <= 2; i++) {
                    String id = type + "-" + Math.floorMod((user + i).hashCode(), 1_000_000_000);
                    String name = t(req).businessName.isEmpty() ? type + " page " + i : t(req).businessName + " " + i;
                    pageNames.put(id, name);
                    pages.add(obj("id", id, "name", name, "access_token", "page-token-" + id));
                }
                return obj("data", pages);
            });
            r.user("POST", "messages/" + kind + "/init", req -> {
                JsonObject b = req.obj();
                Store.Tenant t = t(req);
                t.channels.removeIf(c -> type.equals(str(c, "channel_type")) && str(b, "page_id", "").equals(str(c, "channel_value")));
                JsonObject c = store.addChannel(t, type, pageNames.getOrDefault(str(b, "page_id", ""), type), str(b, "page_id", ""));
                c.addProperty("vendor_channel_id", str(b, "page_id"));
                return ok(c);
            });
            r.user("POST", "disconnect/" + (kind.equals("fb") ? "fb" : "instagram"), req -> ok(disconnect(req, type)));
        }
        r.user("POST", "disconnect/{channel_type}", req -> ok(disconnect(req, req.param("channel_type"))));
        r.user("POST", "twitter/auth", req -> obj("result", oauthUrl(req.me(), "twitter")));

        // ---- integrations (sign-in services: a URL on the stand-in that marks the link) ----
        r.user("GET", "integrations/isLinked", req -> {
            Store.Tenant t = t(req);
            JsonObject channels = new JsonObject();
            for (String type : new String[] {"phone", "facebook", "instagram", "twitter", "WhatsApp", "ChatWidget", "email"}) {
                channels.addProperty(type, store.internalChannelOfType(t, type) != null);
            }
            return ok(obj("integrations", Json.GSON.toJsonTree(t.integrations), "channels", channels));
        });
        r.user("GET", "slack/authorize", req -> ok(oauthUrl(req.me(), "slack")));
        r.user("GET", "slack/isLinked", req -> obj("isLinked", linked(req, "slack")));
        r.user("GET", "slack/uninstall", req -> ok(unlink(req, "slack")));
        r.user("GET", "slack/channels_list", req -> {
            requireLinked(req, "slack");
            String slug = t(req).businessName.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
            JsonArray out = new JsonArray();
            out.add(obj("id", "C-general", "name", "general"));
            out.add(obj("id", "C-" + (slug.isEmpty() ? "inbox" : slug), "name", slug.isEmpty() ? "inbox" : slug + "-inbox"));
            return ok(out);
        });
        r.user("GET", "slack/parameters", req -> ok(attributes(withDefaults(settings(req, "slack"), SLACK_PARAMETERS))));
        r.user("PUT", "slack/parameters", req -> {
            requireLinked(req, "slack");
            JsonObject s = settings(req, "slack");
            if (!req.json().isJsonArray()) throw new Web.HttpError(400, "body must be a list of attributes");
            for (JsonElement e : req.json().getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                s.addProperty(str(a, "attribute_name", ""), str(a, "attribute_value"));
            }
            return ok("saved");
        });
        r.user("GET", "hubspot/authorize", req -> obj("result", oauthUrl(req.me(), "hubspot")));
        // The app counts an unlink (HubSpot, Zoom, Calendly) as done only when status is "200" (IntegrationsRepository).
        r.user("GET", "hubspot/uninstall", req -> obj("status", "200", "result", unlink(req, "hubspot")));
        r.user("GET", "hubspot/toggle_attributes", req -> ok(attributes(withDefaults(settings(req, "hubspot"), HUBSPOT_ATTRIBUTES))));
        r.user("PUT", "hubspot/toggle_attributes", req -> {
            requireLinked(req, "hubspot");
            JsonObject s = settings(req, "hubspot");
            JsonObject b = req.obj();
            String changed = null;
            for (String k : HUBSPOT_ATTRIBUTES) if (b.has(k) && !b.get(k).isJsonNull()) { s.add(k, b.get(k)); changed = k; }
            if (changed == null) throw new Web.HttpError(400, "no attribute to change");
            JsonObject one = new JsonObject();
            one.add(changed, s.get(changed));
            return ok(attributes(one).get(0));
        });
        for (String action : new String[] {"import", "sync"}) {
            r.user("POST", "hubspot/contact/" + action, req -> {
                requireLinked(req, "hubspot");
                JsonObject s = settings(req, "hubspot");
                s.addProperty("last_" + action, Json.now());
                return ok(obj("action", action, "contacts", t(req).contacts.size(), "hub_id", str(req.obj(), "hub_id")));
            });
        }
        // The app counts Zoom as linked only when status is "200" (IntegrationsRepository.isZoomLinked).
        r.user("GET", "zoom/tenant_linked", req -> obj("status", linked(req, "zoom") ? "200" : "404", "result", String.valueOf(linked(req, "zoom"))));
        r.user("GET", "zoom/start", req -> obj("url", oauthUrl(req.me(), "zoom")));
        r.user("GET", "zoom/disconnect", req -> obj("status", "200", "result", unlink(req, "zoom")));
        r.user("GET", "zoom/create_room_link", req -> {
            if (!linked(req, "zoom")) return obj("status", 400, "meeting_url", "");
            return obj("status", 200, "meeting_url", store.publicBase + "/_standin/meeting/zoom-" + store.nextInt());
        });
        r.user("GET", "calendly/isLinked", req -> obj("isLinked", linked(req, "calendly")));
        r.user("GET", "calendly/start", req -> obj("url", oauthUrl(req.me(), "calendly")));
        r.user("GET", "calendly/uninstall", req -> obj("status", "200", "result", unlink(req, "calendly")));
        r.user("GET", "calendly/invite_link", req -> {
            requireLinked(req, "calendly");
            Store.User u = store.user(req.me().userId);
            String slug = (u.firstName + "-" + u.lastName).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
            return obj("calendly_link", store.publicBase + "/_standin/meeting/calendly/" + slug + "-" + u.id.substring(0, 8));
        });

        // ---- billing: unpaid unless a test sets it (/_standin/billing) ----
        r.user("GET", "billing/subscription", req -> ok(t(req).billing));

        // ---- uploads ----
        r.user("POST", "attachment/upload", req -> {
            JsonArray out = new JsonArray();
            for (Multipart.Part f : req.multipart().files()) {
                out.add(obj("attachment_id", store.nextInt(), "attachment_url", store.keepFile(f.filename, f.contentType, f.data),
                    "created_dt", Json.now(), "filename", f.filename));
            }
            if (out.isEmpty()) throw new Web.HttpError(400, "no file in the request");
            return ok(out);
        });
        r.user("POST", "media/upload_image/image", req -> {
            JsonArray out = new JsonArray();
            for (Multipart.Part f : req.multipart().files()) out.add(store.keepFile(f.filename, f.contentType, f.data));
            if (out.isEmpty()) throw new Web.HttpError(400, "no file in the request");
            return ok(out);
        });
    }

    /** Routes outside the API: uploaded files, the sign-in pages, and controls for tests. */
    void registerControl(Web.Router r) {
        r.open("GET", "files/{name}", req -> {
            byte[] data = store.files.get(req.param("name"));
            if (data == null) throw new Web.HttpError(404, "no such file");
            return Web.Res.bytes(200, store.fileTypes.get(req.param("name")), data);
        });
        r.open("GET", "_standin/oauth/{service}", req -> {
            String service = req.param("service");
            String tenantId = req.query("tenant");
            String done = "signed in";
            // No real provider is contacted. Opening this page links the service, or adds the X
            // channel, at once, with no approval step and no authorization code. The real Slack,
            // HubSpot, Zoom, Calendly and X authorization pages ask the user to approve before
            // they redirect back.
            if ("sign_in".equals(req.query("purpose"))) return socialSignIn(req, service);
            if (tenantId != null && store.tenants.containsKey(tenantId)) {
                Store.Tenant t = store.tenant(tenantId);
                if ("twitter".equals(service)) {
                    if (store.internalChannelOfType(t, "twitter") == null) store.addChannel(t, "twitter", "X", "@" + t.id.substring(0, 8));
                } else {
                    t.integrations.put(service, true);
                }
                done = "linked";
            }
            String html = "<html><body><h1>" + service + " " + done + "</h1><p>Backend stand-in sign-in page.</p></body></html>";
            return Web.Res.bytes(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        r.open("GET", "_standin/meeting/{a}", req -> Web.Res.bytes(200, "text/plain", ("meeting " + req.param("a")).getBytes(StandardCharsets.UTF_8)));
        r.open("GET", "_standin/meeting/{a}/{b}", req -> Web.Res.bytes(200, "text/plain", ("meeting " + req.param("b")).getBytes(StandardCharsets.UTF_8)));
        // A message from outside to one of a business's channels: {"tenant_id"?, "to", "from", "text", "channel_type"?}
        // {"tenant_id"? | "owner": one of its channel values, "channel_type", "channel_value", "channel_name"?}: connects a
        // channel the way the web app's channel settings do (the app itself cannot link WhatsApp or a chat widget).
        r.open("POST", "_standin/channel", req -> {
            JsonObject b = req.obj();
            Store.Tenant t = tenantFor(b, req.query("tenant_id"), str(b, "owner"));
            String type = str(b, "channel_type");
            if (type == null || str(b, "channel_value") == null) throw new Web.HttpError(400, "channel_type and channel_value are required");
            return ok(store.addChannel(t, type, str(b, "channel_name", type), str(b, "channel_value")));
        });
        // {"owner": one of the business's channel values, "id": a contact's or an unknown number's (unclassified channel's) id,
        // "attribute_name", "attribute_value", "attribute_type"?}: sets a custom field the way the web app or an integration's
        // sync does (the app only reads them, through unclassified-channels/{id}/custom and the contact details).
        r.open("POST", "_standin/custom-field", req -> {
            JsonObject b = req.obj();
            Store.Tenant t = tenantFor(b, req.query("tenant_id"), str(b, "owner"));
            String name = str(b, "attribute_name");
            if (str(b, "id") == null || name == null) throw new Web.HttpError(400, "id and attribute_name are required");
            List<JsonObject> fields = t.customFields.computeIfAbsent(str(b, "id"), k -> new ArrayList<>());
            fields.removeIf(f -> name.equals(str(f, "attribute_name")));
            JsonObject field = obj("attribute_name", name, "attribute_value", str(b, "attribute_value"), "attribute_type", str(b, "attribute_type", "text"));
            fields.add(field);
            return ok(field);
        });
        r.open("POST", "_standin/inbound", req -> {
            JsonObject b = req.obj();
            Store.Tenant t = tenantFor(b, req.query("tenant_id"), str(b, "to"));
            return ok(api.messages.inbound(t, str(b, "to"), str(b, "from", ""), str(b, "channel_type"), str(b, "text", "")));
        });
        // {"to": our number, "from": theirs, "direction"?: "inbound" | "outbound", "transcript": [{"speaker": "caller" | "receiver",
        // "text"}]}: a recorded call took place on the business's phone line (its recording, transcript and sentiment follow).
        r.open("POST", "_standin/call", req -> {
            JsonObject b = req.obj();
            Store.Tenant t = tenantFor(b, req.query("tenant_id"), str(b, "to"));
            return ok(api.messages.call(t, str(b, "to"), str(b, "from", ""), str(b, "direction", "inbound"), Json.array(b, "transcript")));
        });
        // ?email=: the token of the invitation sent to that address, as the invitation e-mail carries it (for create-user).
        r.open("GET", "_standin/invitation_token", req -> {
            for (Store.Tenant t : store.tenants.values()) {
                for (JsonObject i : t.invitations) if (str(i, "email", "").equalsIgnoreCase(req.query("email"))) return ok(str(i, "token"));
            }
            throw new Web.HttpError(404, "no invitation for that address");
        });
        // {"tenant_id"?, "status", "is_expired"}: sets what billing/subscription answers and sends the "subscription" event.
        r.open("POST", "_standin/billing", req -> {
            JsonObject b = req.obj();
            List<Store.Tenant> targets = new ArrayList<>();
            for (Store.Tenant t : store.tenants.values()) if (str(b, "tenant_id") == null || t.id.equals(str(b, "tenant_id"))) targets.add(t);
            for (Store.Tenant t : targets) {
                t.billing = obj("status", str(b, "status", "unpaid"), "is_expired", Json.bool(b, "is_expired", false));
                store.events.toTenant(t.id, "subscription", t.billing);
            }
            return ok(targets.size());
        });
        r.open("POST", "_standin/expire-tokens", req -> {
            store.expireAccessTokens();
            return ok("expired");
        });
        // What would have gone out by e-mail or SMS: verification codes, reset tokens, invitation tokens.
        r.open("GET", "_standin/outbox", req -> {
            JsonObject resets = new JsonObject();
            store.resetTokens.forEach((token, userId) -> resets.addProperty(store.users.get(userId).email, token));
            JsonObject invites = new JsonObject();
            for (Store.Tenant t : store.tenants.values()) for (JsonObject i : t.invitations) invites.addProperty(str(i, "email"), str(i, "token"));
            // The links those e-mails carry, under the app's link address (selderia.link_url): the reset link's token
            // ends in one extra character, which the app drops (ValidateResetToken, resetPassword).
            JsonObject resetLinks = new JsonObject();
            store.resetTokens.forEach((token, userId) -> resetLinks.addProperty(store.users.get(userId).email,
                store.publicBase + "/app/reset_password_link_screen?resetToken=" + token + "/"));
            JsonObject inviteLinks = new JsonObject();
            for (Store.Tenant t : store.tenants.values()) for (JsonObject i : t.invitations) {
                inviteLinks.addProperty(str(i, "email"), store.publicBase + "/app/invite_users_screen/" + enc(str(i, "token")) + "/"
                    + enc(str(i, "email")) + "/" + enc(t.businessName.isBlank() ? " " : t.businessName));
            }
            return ok(obj("verification_codes", Json.GSON.toJsonTree(store.verificationCodes), "reset_tokens", resets, "invitations", invites,
                "reset_links", resetLinks, "invitation_links", inviteLinks));
        });
        // {"tenant_id"? | "owner": one of its channel values}: the business gives up its phone lines (as the web app's
        // number settings do), so the app offers to buy one.
        r.open("POST", "_standin/release-phone", req -> {
            Store.Tenant t = tenantFor(req.obj(), req.query("tenant_id"), str(req.obj(), "owner"));
            t.channels.removeIf(c -> "phone".equals(str(c, "channel_type")));
            return ok("released");
        });
    }

    // ---- helpers ----

    private Store.Tenant t(Web.Req req) {
        return store.tenantOf(req.me());
    }

    JsonObject channel(Web.Req req, String idOrValue) {
        JsonObject c = store.internalChannel(t(req), idOrValue);
        if (c == null) throw new Web.HttpError(404, "no such channel");
        return c;
    }

    boolean isTaken(String number) {
        for (Store.Tenant t : store.tenants.values()) if (store.internalChannel(t, number) != null) return true;
        return false;
    }

    JsonObject snippet(Web.Req req) {
        for (JsonObject s : t(req).snippets) if (str(s, "id").equals(req.param("snippet_id"))) return s;
        throw new Web.HttpError(404, "no such snippet");
    }

    String disconnect(Web.Req req, String type) {
        int before = t(req).channels.size();
        t(req).channels.removeIf(c -> type.equalsIgnoreCase(str(c, "channel_type", "")) && !"phone".equals(type));
        return (before - t(req).channels.size()) + " channel(s) disconnected";
    }

    /** The sign-in page of a service, on the stand-in; opening it marks the service linked for the business. */
    /**
     * The sign-in page of Google, Apple or Facebook: it asks for the account's e-mail, then signs that user in (a new
     * business for an unknown address) and sends the browser back to the app's link with the tokens.
     */
    Web.Res socialSignIn(Web.Req req, String service) {
        String email = req.query("email");
        if (email == null || email.isBlank()) {
            String form = "<html><body><h1>" + service + " sign-in</h1><form method='get'><input type='hidden' name='purpose' "
                + "value='sign_in'><input name='email' type='email'><button>Continue</button></form></body></html>";
            return Web.Res.bytes(200, "text/html; charset=utf-8", form.getBytes(StandardCharsets.UTF_8));
        }
        // Only an e-mail address is asked for: no password, consent or provider check. The real
        // Google, Apple and Facebook sign-in pages require the account holder to authenticate
        // before any token is issued.
        Store.User u = store.userByEmail(email.trim());
        if (u == null) u = store.newUser(store.newTenant(""), email.trim(), "", "", "", "admin");
        u.verified = true;
        JsonObject login = store.signIn(u);
        Web.Res res = Web.Res.bytes(302, "text/plain", new byte[0]);
        res.headers.put("Location", store.publicBase + "/app/social_sign_in?token=" + enc(str(login, "token"))
            + "&refreshToken=" + enc(str(login, "refreshToken")));
        return res;
    }

    static String enc(String value) {
        return java.net.URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
    }

    String oauthUrl(Store.Session s, String service) {
        return store.publicBase + "/_standin/oauth/" + service + "?tenant=" + s.tenantId + "&user=" + s.userId;
    }

    boolean linked(Web.Req req, String service) {
        return Boolean.TRUE.equals(t(req).integrations.get(service));
    }

    void requireLinked(Web.Req req, String service) {
        if (!linked(req, service)) throw new Web.HttpError(400, service + " is not linked");
    }

    String unlink(Web.Req req, String service) {
        boolean was = linked(req, service);
        t(req).integrations.put(service, false);
        t(req).integrationSettings.remove(service);
        return was ? service + " unlinked" : service + " was not linked";
    }

    JsonObject settings(Web.Req req, String service) {
        return t(req).integrationSettings.computeIfAbsent(service, k -> new JsonObject());
    }

    static final String[] SLACK_PARAMETERS = {"call_notification", "missed_call_notification", "message_notification",
        "voicemail_notification", "slack_channel_id", "slack_channel_name"};
    static final String[] HUBSPOT_ATTRIBUTES = {"call_logs", "call_recordings_url", "sync_contact", "sync_note"};

    /** The integration's settings with every known key present: switches unset are "off", names unset are "". */
    static JsonObject withDefaults(JsonObject settings, String[] keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            JsonElement v = settings.get(k);
            if (v == null || v.isJsonNull()) out.addProperty(k, k.startsWith("slack_channel_") ? "" : "off");
            else out.add(k, v);
        }
        for (var e : settings.entrySet()) if (!out.has(e.getKey())) out.add(e.getKey(), e.getValue());
        return out;
    }

    /** Each setting as {id, name, value, labels}: its possible values, the current one first. */
    static JsonArray attributes(JsonObject settings) {
        JsonArray out = new JsonArray();
        for (var e : settings.entrySet()) {
            if (e.getKey().startsWith("last_")) continue;
            JsonArray labels = new JsonArray();
            String current = e.getValue().isJsonNull() ? "" : e.getValue().getAsString();
            labels.add(current);
            if (current.equals("on") || current.equals("off")) labels.add(current.equals("on") ? "off" : "on");
            out.add(obj("id", e.getKey(), "name", e.getKey(), "value", e.getValue().isJsonNull() ? null : e.getValue().getAsString(), "labels", labels));
        }
        return out;
    }

    Store.Tenant tenantFor(JsonObject b, String queryTenant, String channelValue) {
        String id = str(b, "tenant_id", queryTenant);
        if (id != null) return store.tenant(id);
        for (Store.Tenant t : store.tenants.values()) if (store.internalChannel(t, channelValue) != null) return t;
        throw new Web.HttpError(404, "no business owns " + channelValue);
    }
}
