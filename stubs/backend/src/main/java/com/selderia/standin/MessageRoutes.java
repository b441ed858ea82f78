// Stand-in for the app's backend (not the real service): inboxes, conversations, sending on each channel,
// scheduled messages, read/archive state, comments on messages, inline notes, search, reformulation, translation.
package com.selderia.standin;

import static com.selderia.standin.Json.obj;
import static com.selderia.standin.Json.ok;
import static com.selderia.standin.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MessageRoutes {
    private final Api api;
    private final Store store;

    MessageRoutes(Api api) {
        this.api = api;
        this.store = api.store;
    }

    void register(Web.Router r) {
        // ---- inboxes and conversations ----
        r.user("GET", "inboxes", req -> {
            Store.Tenant t = t(req);
            JsonArray inboxes = new JsonArray();
            int total = 0;
            for (JsonObject c : t.channels) {
                int unread = 0;
                for (JsonObject i : t.interactions) {
                    if (str(c, "channel_id").equals(str(i, "internal_channel_id")) && isUnread(i)) unread++;
                }
                total += unread;
                JsonObject dto = Json.pick(c, "channel_id", "channel_name", "channel_type", "channel_value", "created_dt",
                    "last_used_dt", "tenant_id", "updated_dt");
                dto.addProperty("unread_count", unread);
                inboxes.add(dto);
            }
            return ok(obj("total_unread_count", total, "inboxes", inboxes));
        });
        r.user("POST", "inboxes/{type}", req -> {
            Store.Tenant t = t(req);
            String type = req.param("type");
            List<String> only = new ArrayList<>();
            for (JsonElement e : Json.array(req.obj(), "inboxes")) only.add(e.getAsString());
            Map<String, JsonObject> latest = new LinkedHashMap<>();
            Map<String, Boolean> unread = new LinkedHashMap<>();
            for (JsonObject i : t.interactions) {
                if (!only.isEmpty() && !only.contains(str(i, "internal_channel_id"))) continue;
                if ("note".equals(str(i, "interaction_type"))) continue;
                String key = str(i, "channel_id");
                JsonObject prev = latest.get(key);
                if (prev == null || str(prev, "interaction_dt").compareTo(str(i, "interaction_dt")) <= 0) latest.put(key, i);
                if (isUnread(i)) unread.put(key, true);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, JsonObject> e : latest.entrySet()) {
                JsonObject i = e.getValue();
                boolean archived = t.archived.contains(e.getKey());
                boolean blocked = isBlocked(t, i);
                boolean show = switch (type) {
                    case "archived" -> archived;
                    case "blocked" -> blocked;
                    case "unread" -> unread.containsKey(e.getKey()) && !archived && !blocked;
                    default -> !archived && !blocked;
                };
                if (show) rows.add(recent(t, i, archived, blocked));
            }
            rows.sort(Comparator.comparing((JsonObject o) -> str(o, "last_active_dt")).reversed());
            return ok(Json.arr(page(rows, req, "page_size")));
        });
        r.user("GET", "contacts/{contactId}/interactions-v2", req -> {
            Store.Tenant t = t(req);
            String id = req.param("contactId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject i : t.interactions) {
                if (id.equals(str(i, "yobi_contact_id")) || id.equals(str(i, "unclassified_channel_id"))) rows.add(forViewer(req, i));
            }
            return ok(Json.arr(page(newestFirst(rows), req, "pageSize")));
        });
        r.user("GET", "comm_channels/{channelId}/interactions", req -> {
            Store.Tenant t = t(req);
            String id = req.param("channelId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject i : t.interactions) {
                if (id.equals(str(i, "channel_id")) || id.equals(str(i, "internal_channel_id"))) rows.add(forViewer(req, i));
            }
            return ok(Json.arr(page(newestFirst(rows), req, "pageSize")));
        });
        r.user("POST", "channels/{channelId}/archive", req -> {
            t(req).archived.add(req.param("channelId"));
            return ok("archived");
        });
        r.user("POST", "channels/{channelId}/unarchive", req -> {
            t(req).archived.remove(req.param("channelId"));
            return ok("unarchived");
        });
        r.user("PATCH", "interactions/status", req -> {
            Store.Tenant t = t(req);
            JsonObject target = find(t, req.query("interaction_id"));
            String status = str(req.obj(), "status", "read");
            JsonArray changed = new JsonArray();
            for (JsonObject i : t.interactions) {
                boolean same = str(i, "channel_id").equals(str(target, "channel_id"));
                boolean upTo = str(i, "interaction_dt").compareTo(str(target, "interaction_dt")) <= 0;
                if (i == target || (same && upTo && "inbound".equals(str(i, "direction"))
                    && ("read".equals(status) ? isUnread(i) : "read".equals(str(i, "status"))))) {
                    i.addProperty("status", status);
                    i.addProperty("status_dt", Json.now());
                    changed.add(interaction(i));
                }
            }
            return ok(changed);
        });
        r.user("DELETE", "interaction/{interaction_id}/soft", req -> {
            JsonObject i = find(t(req), req.param("interaction_id"));
            i.addProperty("status", "deleted");
            i.addProperty("updated_dt", Json.now());
            // The body becomes the deletion notice, the form the app reads a deleted interaction in.
            String by = store.user(req.me().userId).fullName();
            i.addProperty("text_body", Json.GSON.toJson(Json.arr(List.of(obj("content_type", "text", "content", "A message was deleted by " + by),
                obj("isDeleted", "true", "deletedBy", by, "deleted_dt", Json.now())))));
            return ok(interaction(i));
        });
        r.user("DELETE", "interaction/{interaction_id}/media", req -> {
            JsonObject i = find(t(req), req.param("interaction_id"));
            JsonArray kept = new JsonArray();
            for (JsonElement e : parseBody(str(i, "text_body"))) {
                if (!"audio".equals(str(e.getAsJsonObject(), "content_type"))) kept.add(e); // the recording goes, the call stays
            }
            i.addProperty("text_body", Json.GSON.toJson(kept));
            return ok(interaction(i));
        });
        r.user("PUT", "messages/typing", req -> {
            JsonObject b = req.obj();
            Store.Session s = req.me();
            store.events.toTenant(s.tenantId, "typing", obj("channel_id", str(b, "channel_id"),
                "is_typing", Json.bool(b, "is_typing", false), "tenant_id", s.tenantId, "user", store.socketUser(store.user(s.userId))));
            return ok("sent");
        });

        // ---- sending, one route per channel ----
        r.user("POST", "messages/sms", req -> {
            JsonObject b = req.obj();
            return ok(send(req, "phone", str(b, "from_number"), str(b, "to_number"), Json.textBody(str(b, "body", "")), Json.num(b, "msg_id", 0)));
        });
        r.user("POST", "messages/whatsapp/send", req -> {
            JsonObject b = req.obj();
            JsonArray body = parseBody(Json.textBody(str(b, "body", "")));
            for (JsonElement u : Json.array(b, "media_urls")) body.add(obj("content_type", "image", "content", u.getAsString()));
            return ok(send(req, "WhatsApp", str(b, "page_id"), str(b, "recipient_id"), Json.GSON.toJson(body), Json.num(b, "msg_id", 0)));
        });
        r.user("POST", "messages/fb/send", req -> {
            JsonObject b = req.obj();
            return ok(send(req, "facebook", str(b, "page_id"), str(b, "recipient_id"), Json.textBody(str(b, "body", "")), Json.num(b, "msg_id", 0)));
        });
        r.user("POST", "messages/instagram/send", req -> {
            JsonObject b = req.obj();
            return ok(send(req, "instagram", str(b, "page_id"), str(b, "recipient_id"), Json.textBody(str(b, "body", "")), Json.num(b, "msg_id", 0)));
        });
        r.user("POST", "twitter/send_message", req -> {
            JsonObject b = req.obj();
            return ok(send(req, "twitter", str(b, "sender_id"), str(b, "recipient_id"), Json.textBody(str(b, "body", "")), Json.num(b, "msg_id", 0)));
        });
        r.user("POST", "chatWidget/send", req -> {
            JsonObject b = req.obj();
            return ok(send(req, "ChatWidget", str(b, "sender_id"), str(b, "recipient_id"), Json.textBody(str(b, "body", "")), Json.num(b, "msg_id", 0)));
        });
        r.user("POST", "messages/yobi/send", req -> {
            JsonObject b = req.obj();
            return send(req, "yobi", null, str(b, "to_tenant"), Json.textBody(str(b, "message", "")), Json.num(b, "msg_id", 0));
        });
        r.user("POST", "media/send_sms/image", req -> ok(sendMedia(req, "phone", req.query("from_number"), req.query("to_number"))));
        r.user("POST", "messages/fb/send/media", req -> ok(sendMedia(req, "facebook", null, null)));
        r.user("POST", "messages/insta/send/media", req -> ok(sendMedia(req, "instagram", null, null)));
        r.user("POST", "messages/Bulk_sms", req -> {
            JsonObject b = req.obj();
            JsonArray out = new JsonArray();
            for (JsonElement to : Json.array(b, "to_number")) {
                out.add(send(req, "phone", str(b, "from_number"), to.getAsString(), Json.textBody(str(b, "body", "")), 0));
            }
            return ok(out);
        });
        r.user("POST", "messages/by-tag", req -> {
            JsonObject b = req.obj();
            Store.Tenant t = t(req);
            List<String> names = new ArrayList<>();
            for (JsonElement e : Json.array(b, "tag_names")) names.add(e.getAsString().toLowerCase(Locale.ROOT));
            JsonArray out = new JsonArray();
            for (JsonObject c : new ArrayList<>(t.contacts)) {
                boolean tagged = false;
                for (JsonObject tg : api.contacts.tags(t, str(c, "contact_id"))) tagged |= names.contains(str(tg, "tag_name").toLowerCase(Locale.ROOT));
                if (!tagged) continue;
                for (JsonElement ch : Json.array(c, "channels")) {
                    if ("phone".equals(str(ch.getAsJsonObject(), "channel_type"))) {
                        out.add(send(req, "phone", str(b, "from_number"), str(ch.getAsJsonObject(), "channel_value"), Json.textBody(str(b, "body", "")), 0));
                        break;
                    }
                }
            }
            return ok(out);
        });

        // ---- scheduled messages ----
        r.user("POST", "messages/schedule", req -> ok(scheduled(t(req), schedule(req, req.obj(), null))));
        r.user("PUT", "messages/schedule", req -> {
            JsonObject b = req.obj();
            JsonObject m = findScheduled(t(req), str(b, "celery_task_id"));
            return ok(scheduled(t(req), schedule(req, b, m)));
        });
        r.user("DELETE", "messages/schedule", req -> {
            JsonObject m = findScheduled(t(req), str(req.obj(), "celery_task_id"));
            t(req).scheduled.remove(m);
            return ok("cancelled");
        });
        r.user("GET", "messages/schedule/new", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : t(req).scheduled) list.add(scheduled(t(req), m));
            return ok(obj("count", list.size(), "messages", Json.arr(list)));
        });
        r.user("GET", "messages/schedule/contact/{contact_id}", req -> scheduledFor(req, req.param("contact_id")));
        r.user("GET", "messages/schedule/{channel_id}", req -> scheduledFor(req, req.param("channel_id")));

        // ---- comments on messages ----
        r.user("GET", "interaction-comments", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : t(req).comments) if (str(c, "interaction_id").equals(req.query("interaction_id"))) out.add(c);
            return ok(out);
        });
        r.user("POST", "interaction-comments", req -> {
            JsonObject b = req.obj();
            Store.Tenant t = t(req);
            JsonObject i = find(t, str(b, "interaction_id"));
            Store.User u = store.user(req.me().userId);
            String now = Json.now();
            JsonObject c = obj("comment_id", store.nextInt(), "interaction_id", str(i, "interaction_id"), "content", str(b, "content", ""),
                "family_name", u.lastName, "given_name", u.firstName, "tenant_id", t.id, "user_id", u.id, "created_dt", now,
                "updated_dt", now, "avatar", u.avatar);
            t.comments.add(c);
            i.addProperty("comments_count", Json.num(i, "comments_count", 0) + 1);
            JsonArray users = Json.array(i, "comments_users");
            boolean listed = false;
            for (JsonElement e : users) listed |= u.id.equals(str(e.getAsJsonObject(), "user_id"));
            if (!listed) users.add(obj("family_name", u.lastName, "given_name", u.firstName, "user_id", u.id, "avatar", u.avatar));
            i.add("comments_users", users);
            pushInteraction(t, i, "comment");
            api.team.mentions(t, req.me(), str(c, "content"), "note_mention", "mentioned you in a comment", obj("interaction_id", str(i, "interaction_id")));
            return ok(c);
        });

        // ---- inline notes ----
        r.user("POST", "inline-note", req -> {
            JsonObject b = req.obj();
            Store.Tenant t = t(req);
            JsonObject conv;
            String text = b.has("note") ? str(b, "note", "") : str(b, "message", "");
            if (str(b, "channel_id") != null) {
                conv = conversationById(t, str(b, "channel_id"));
            } else {
                String owner = str(b, "contact_id", "");
                JsonObject contact = store.contactOrNull(t, owner);
                JsonObject unc = store.unclassifiedById(t, owner);
                if (contact != null && !Json.array(contact, "channels").isEmpty()) {
                    JsonObject ch = Json.array(contact, "channels").get(0).getAsJsonObject();
                    conv = store.conversation(t, str(ch, "channel_type"), str(ch, "channel_value"));
                } else if (unc != null) {
                    conv = store.conversation(t, str(unc, "channel_type"), str(unc, "channel_value"));
                } else {
                    throw new Web.HttpError(404, "no such contact or conversation");
                }
            }
            JsonObject internal = store.internalChannelOfType(t, str(conv, "channel_type", "phone"));
            if (internal == null) internal = t.channels.get(0);
            JsonObject i = record(t, req.me(), internal, conv, noteBody(store.user(req.me().userId), text), "outbound", "note", Json.num(b, "msg_id", 0));
            api.team.mentions(t, req.me(), str(i, "text_body"), "inline_note_mention", "mentioned you in a note", obj("interaction_id", str(i, "interaction_id")));
            store.events.toTenant(t.id, "inline_interaction", notificationData(i));
            return ok(ixleTia(i));
        });
        r.user("DELETE", "inline-note/{note_id}", req -> {
            Store.Tenant t = t(req);
            JsonObject i = find(t, req.param("note_id"));
            t.interactions.remove(i);
            i.addProperty("status", "deleted");
            store.events.toTenant(t.id, "inline_interaction", notificationData(i));
            return ok(ixleTia(i));
        });

        // ---- search ----
        r.user("POST", "search-v2", req -> ok(search(req)));

        // ---- text services: computed from the input by plain rules ----
        r.user("POST", "reformulate_message", req -> {
            JsonObject b = req.obj();
            return ok(obj("text", reformulate(str(b, "text", ""), str(b, "tone", ""), str(b, "character", "")), "tone", str(b, "tone")));
        });
        r.user("POST", "translation", req -> {
            JsonObject b = req.obj();
            return ok(obj("text", translate(str(b, "text", ""), str(b, "target", "en"))));
        });
        r.user("POST", "get_interaction_info", req -> {
            Store.Tenant t = t(req);
            JsonObject i = find(t, str(req.obj(), "interaction_id"));
            // The caller is the outside party of the conversation, the receiver the business.
            StringBuilder caller = new StringBuilder();
            StringBuilder receiver = new StringBuilder();
            // A recorded call: its transcript, whoever placed the call (interaction_from) being the caller.
            for (JsonElement e : parseBody(str(i, "text_body"))) {
                if (!"transcription".equals(str(e.getAsJsonObject(), "content_type"))) continue;
                for (JsonElement l : JsonParser.parseString(str(e.getAsJsonObject(), "content", "[]")).getAsJsonArray()) {
                    JsonObject line = l.getAsJsonObject();
                    (str(i, "interaction_from").equals(str(line, "speaker")) ? caller : receiver).append(' ').append(str(line, "text", ""));
                }
            }
            if (caller.length() + receiver.length() == 0) for (JsonObject x : t.interactions) {
                if (!str(x, "channel_id").equals(str(i, "channel_id"))) continue;
                ("inbound".equals(str(x, "direction")) ? caller : receiver).append(' ').append(plainText(x));
            }
            return ok(obj("data", obj("result", obj("caller", sentiment(caller.toString()), "receiver", sentiment(receiver.toString())))));
        });
    }

    // ---- records ----

    private Store.Tenant t(Web.Req req) {
        return store.tenantOf(req.me());
    }

    /** Sends an outgoing message from one of the business's channels (named by value, or the first of its type). */
    JsonObject send(Web.Req req, String type, String from, String to, String textBody, long msgId) {
        if (to == null || to.isBlank()) throw new Web.HttpError(400, "recipient is required");
        Store.Tenant t = t(req);
        JsonObject internal = store.internalChannel(t, from);
        if (internal == null) internal = store.internalChannelOfType(t, type);
        if (internal == null) {
            if (!"yobi".equals(type) && !"ChatWidget".equals(type)) throw new Web.HttpError(400, "no " + type + " channel is connected");
            internal = store.addChannel(t, type, type, t.businessName.isEmpty() ? t.id : t.businessName);
        }
        JsonObject conv = store.conversation(t, type, to);
        JsonObject i = record(t, req.me(), internal, conv, textBody, "outbound", "message", msgId);
        pushInteraction(t, i, "message");
        return messageResult(i);
    }

    JsonObject sendMedia(Web.Req req, String type, String from, String to) {
        Multipart m = req.multipart();
        if (from == null) from = first(m, "page_id", "from_number", "sender_id");
        if (to == null) to = first(m, "recipient_id", "to_number");
        JsonArray body = new JsonArray();
        String text = first(m, "body", "message", "text", "msg"); // "msg": the MMS form (media/send_sms/image)
        if (text != null && !text.isBlank()) body.add(obj("content_type", "text", "content", text));
        for (Multipart.Part f : m.files()) {
            String ct = f.contentType == null ? "" : f.contentType;
            String kind = ct.startsWith("video") ? "video" : ct.startsWith("audio") ? "audio" : "image";
            body.add(obj("content_type", kind, "content", store.keepFile(f.filename, f.contentType, f.data), "filename", f.filename));
        }
        if (body.isEmpty()) throw new Web.HttpError(400, "nothing to send");
        String msgId = first(m, "msg_id"); // the app's id of the copy it shows while sending, echoed back
        return send(req, type, from, to, Json.GSON.toJson(body), msgId == null ? 0 : Long.parseLong(msgId.trim()));
    }

    private static String first(Multipart m, String... names) {
        for (String n : names) if (m.text(n) != null) return m.text(n);
        return null;
    }

    /** Adds one interaction to a conversation. */
    JsonObject record(Store.Tenant t, Store.Session by, JsonObject internal, JsonObject conv, String textBody, String direction,
                      String type, long msgId) {
        String now = Json.now();
        Store.User u = by == null ? null : store.users.get(by.userId);
        boolean out = "outbound".equals(direction);
        String ours = str(internal, "channel_value");
        JsonObject i = obj(
            "interaction_id", Store.uuid(), "yobi_contact_id", conv.get("contact_id"), "channel_id", str(conv, "channel_id"),
            "channel_type", str(conv, "channel_type"), "channel_value", str(conv, "channel_value"), "userId", u == null ? null : u.id,
            "user_id", u == null ? null : u.id, "interaction_type", type, "text_body", textBody,
            "interaction_from", out ? ours : str(conv, "channel_value"), "interaction_to", out ? str(conv, "channel_value") : ours,
            "direction", direction, "status", out ? "sent" : "unread", "interaction_dt", now, "created_dt", now, "updated_dt", now,
            "status_dt", now, "sender_name", u == null ? str(conv, "given_name", str(conv, "channel_value")) : u.fullName(),
            "sender", u == null ? str(conv, "channel_value") : u.fullName(), "msg_id", msgId == 0 ? System.nanoTime() : msgId,
            "translation", null, "summarization", null, "comments_count", 0, "comments_users", null, // null until commented: the app then offers its comments button
            "internal_channel_id", str(internal, "channel_id"), "yobi_tenant_id", t.id, "vendor_name", str(internal, "vendor_name"),
            "unclassified_channel_id", conv.get("unclassified_channel_id"), "external_interaction_id", Store.uuid());
        i.add("contact_details", contactDetails(conv));
        t.interactions.add(i);
        internal.addProperty("last_used_dt", now);
        t.archived.remove(str(conv, "channel_id")); // new activity brings a conversation back to the inbox
        return i;
    }

    /** The ContactDetails of both shapes the app reads (chat.recent and app.chat.model), in one object. */
    private JsonObject contactDetails(JsonObject conv) {
        JsonObject d = Store.contactDetails(conv);
        d.addProperty("contactId", str(d, "contact_id"));
        d.add("attributes", new JsonArray());
        d.add("channels", new JsonArray());
        d.add("contactTags", new JsonArray());
        d.addProperty("createdDt", Json.now());
        d.add("middleName", null);
        d.addProperty("preferredName", str(d, "preferred_name"));
        d.addProperty("tenantId", "");
        d.add("customFields", new JsonArray());
        return d;
    }

    /** Simulates a message from outside (tests call it through /_standin/inbound). */
    JsonObject inbound(Store.Tenant t, String to, String from, String type, String text) {
        JsonObject internal = store.internalChannel(t, to);
        if (internal == null) internal = store.internalChannelOfType(t, type == null ? "phone" : type);
        if (internal == null) throw new Web.HttpError(400, "no such channel");
        if (t.blocked.contains(from)) return obj("blocked", true);
        JsonObject conv = store.conversation(t, str(internal, "channel_type"), from);
        JsonObject i = record(t, null, internal, conv, Json.textBody(text), "inbound", "message", 0);
        pushInteraction(t, i, "message");
        return interaction(i);
    }

    /**
     * A recorded call between the business's line [ours] and [theirs]: a voice interaction with the call, its recording (a
     * silent WAV as long as the call, served under /files/) and its transcript, each line named by the number that spoke.
     */
    JsonObject call(Store.Tenant t, String ours, String theirs, String direction, JsonArray transcript) {
        JsonObject internal = store.internalChannel(t, ours);
        if (internal == null) internal = store.internalChannelOfType(t, "phone");
        if (internal == null) throw new Web.HttpError(400, "no such channel");
        boolean out = "outbound".equals(direction);
        String caller = out ? str(internal, "channel_value") : theirs, receiver = out ? theirs : str(internal, "channel_value");
        JsonArray lines = new JsonArray();
        for (JsonElement e : transcript) {
            JsonObject line = e.getAsJsonObject();
            lines.add(obj("speaker", "receiver".equals(str(line, "speaker")) ? receiver : caller, "text", str(line, "text", "")));
        }
        int seconds = Math.max(1, 4 * lines.size());
        String recording = store.keepFile("call-recording.wav", "audio/wav", silentWav(seconds));
        JsonArray body = new JsonArray();
        body.add(obj("content_type", out ? "outgoing-call" : "incoming-call", "content", "", "title", out ? "Outgoing call" : "Incoming call",
            "firstname", "", "lastname", ""));
        body.add(obj("content_type", "audio", "content", recording, "title", "Recording", "firstname", "", "lastname", "", "call_duration", (double) seconds));
        body.add(obj("content_type", "transcription", "content", Json.GSON.toJson(lines), "title", "Transcription", "firstname", "", "lastname", ""));
        JsonObject conv = store.conversation(t, str(internal, "channel_type"), theirs);
        JsonObject i = record(t, null, internal, conv, Json.GSON.toJson(body), out ? "outbound" : "inbound", "voice", 0);
        pushInteraction(t, i, "call");
        return interaction(i);
    }

    /** A silent 8 kHz, 8-bit mono WAV file of the given length. */
    static byte[] silentWav(int seconds) {
        int n = 8000 * seconds;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
            .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        while (b.hasRemaining()) b.put((byte) 0x80);
        return b.array();
    }

    /** Live event for a new or changed conversation interaction (the app's "interaction" handler). */
    void pushInteraction(Store.Tenant t, JsonObject i, String messageType) {
        store.events.toTenant(t.id, "interaction", obj("data", notificationData(i), "message_type", messageType));
    }

    static JsonObject notificationData(JsonObject i) {
        JsonObject d = Json.pick(i, "channel_id", "channel_type", "channel_value", "contact_details", "created_dt", "direction",
            "interaction_dt", "interaction_from", "interaction_id", "interaction_to", "interaction_type", "internal_channel_id",
            "status", "status_dt", "text_body", "updated_dt", "user_id", "yobi_contact_id", "yobi_tenant_id", "sender", "msg_id",
            "translation", "summarization");
        if (d.get("yobi_contact_id").isJsonNull()) d.add("yobi_contact_id", i.get("unclassified_channel_id"));
        return d;
    }

    static JsonObject interaction(JsonObject i) {
        return i.deepCopy();
    }

    /** An interaction as one user sees it: with translation on, inbound messages carry their translation. */
    JsonObject forViewer(Web.Req req, JsonObject i) {
        JsonObject out = interaction(i);
        JsonObject prefs = store.user(req.me().userId).translation;
        String lang = str(prefs, "language");
        if (Json.bool(prefs, "translation", false) && lang != null && "inbound".equals(str(i, "direction"))
            && "message".equals(str(i, "interaction_type"))) {
            out.add("translation", obj("translation_language", lang, "message_translation", translate(plainText(i), lang)));
        }
        return out;
    }

    JsonObject messageResult(JsonObject i) {
        JsonObject m = Json.pick(i, "channel_id", "channel_type", "channel_value", "contact_details", "created_dt", "direction",
            "interaction_dt", "interaction_from", "interaction_id", "interaction_to", "interaction_type", "msg_id", "status",
            "status_dt", "text_body", "updated_dt", "user_id", "vendor_name", "yobi_contact_id", "yobi_tenant_id", "sender",
            "external_interaction_id");
        if (m.get("yobi_contact_id").isJsonNull()) m.add("yobi_contact_id", i.get("unclassified_channel_id"));
        return m;
    }

    static JsonObject ixleTia(JsonObject i) {
        JsonObject d = Json.pick(i, "interaction_id", "channel_id", "user_id", "channel_type", "channel_value", "interaction_type",
            "text_body", "interaction_from", "interaction_to", "direction", "status", "interaction_dt", "created_dt", "updated_dt",
            "vendor_name", "msg_id");
        boolean isContact = !i.get("yobi_contact_id").isJsonNull();
        d.add("contact_id", isContact ? i.get("yobi_contact_id") : i.get("unclassified_channel_id"));
        d.addProperty("is_contact", isContact);
        return d;
    }

    JsonObject recent(Store.Tenant t, JsonObject i, boolean archived, boolean blocked) {
        JsonObject conv = conversationById(t, str(i, "channel_id"));
        return obj("avatar", conv.get("avatar"), "channel_id", str(i, "channel_id"), "channel_type", str(i, "channel_type"),
            "channel_value", str(i, "channel_value"), "contact_id", conv.get("contact_id"), "email", conv.get("email"),
            "family_name", conv.get("family_name"), "given_name", conv.get("given_name"), "interaction", interaction(i),
            "last_active_dt", str(i, "interaction_dt"), "preferred_name", conv.get("given_name"),
            "unclassified_channel_id", conv.get("unclassified_channel_id"), "is_archived", archived, "is_blocked", blocked);
    }

    /** The conversation whose channel id (contact channel or unclassified channel) is given. */
    JsonObject conversationById(Store.Tenant t, String channelId) {
        for (JsonObject c : t.contacts) {
            for (JsonElement ch : Json.array(c, "channels")) {
                JsonObject o = ch.getAsJsonObject();
                if (channelId.equals(str(o, "channel_id"))) return store.conversation(t, str(o, "channel_type"), str(o, "channel_value"));
            }
        }
        for (JsonObject u : t.unclassified.values()) {
            if (channelId.equals(str(u, "channel_id"))) return store.conversation(t, str(u, "channel_type"), str(u, "channel_value"));
        }
        throw new Web.HttpError(404, "no such conversation");
    }

    JsonObject find(Store.Tenant t, String id) {
        for (JsonObject i : t.interactions) if (str(i, "interaction_id").equals(id)) return i;
        throw new Web.HttpError(404, "no such interaction");
    }

    boolean isUnread(JsonObject i) {
        return "inbound".equals(str(i, "direction")) && "unread".equals(str(i, "status")) && "message".equals(str(i, "interaction_type"));
    }

    boolean isBlocked(Store.Tenant t, JsonObject i) {
        return t.blocked.contains(str(i, "channel_value")) || t.blocked.contains(str(i, "yobi_contact_id", ""))
            || t.blocked.contains(str(i, "unclassified_channel_id", ""));
    }

    /** A note's body as the app reads it (a list of IxleTiaContentsDto): its text and <@mention_id> tags as items, and its author. */
    JsonArray noteBodyItems(String text) {
        JsonArray items = new JsonArray();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<@mention_([^>]+)>").matcher(text);
        int at = 0;
        while (m.find()) {
            if (m.start() > at) items.add(obj("type", "text", "text", text.substring(at, m.start())));
            Store.User who = store.users.get(m.group(1));
            items.add(obj("type", "mention", "id", m.group(1), "user", who == null ? m.group(1) : who.fullName()));
            at = m.end();
        }
        if (at < text.length()) items.add(obj("type", "text", "text", text.substring(at)));
        return items;
    }

    String noteBody(Store.User by, String text) {
        return Json.GSON.toJson(Json.arr(List.of(obj("content", noteBodyItems(text), "content_type", "text",
            "user", obj("family_name", by.lastName, "given_name", by.firstName, "user_id", by.id, "avatar", by.avatar)))));
    }

    static JsonArray parseBody(String textBody) {
        try {
            JsonElement e = JsonParser.parseString(textBody == null ? "[]" : textBody);
            if (e.isJsonArray()) return e.getAsJsonArray();
        } catch (RuntimeException ignored) {
            // plain text below
        }
        return parseBody(Json.textBody(textBody));
    }

    static String plainText(JsonObject i) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : parseBody(str(i, "text_body"))) {
            JsonObject o = e.getAsJsonObject();
            if ("text".equals(str(o, "content_type"))) sb.append(sb.length() > 0 ? " " : "").append(str(o, "content", ""));
        }
        return sb.toString();
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "interaction_dt")).reversed());
        return rows;
    }

    /** Pages are numbered from 1 (0 is read as 1). */
    static <T> List<T> page(List<T> rows, Web.Req req, String sizeName) {
        int page = Math.max(1, parse(req.query("page"), 1));
        int size = parse(req.query(sizeName), rows.size() == 0 ? 20 : rows.size());
        if (size <= 0) size = 20;
        int from = Math.min(rows.size(), (page - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    static int parse(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- scheduled ----

    JsonObject schedule(Web.Req req, JsonObject b, JsonObject existing) {
        Store.Tenant t = t(req);
        long at = Json.num(b, "send_at", System.currentTimeMillis() / 1000);
        long atMillis = at < 100_000_000_000L ? at * 1000 : at;
        String from = str(b, "from");
        JsonObject internal = store.internalChannel(t, from);
        if (internal == null) internal = store.internalChannelOfType(t, "phone");
        if (internal == null) throw new Web.HttpError(400, "no channel to send from");
        String now = Json.now();
        JsonObject m = existing != null ? existing : obj("id", store.nextInt(), "celery_task_id", Store.uuid(), "created_dt", now,
            "tenant_id", t.id, "user_id", req.me().userId);
        m.addProperty("channel_type", str(internal, "channel_type"));
        m.addProperty("channel_value", str(internal, "channel_value"));
        m.addProperty("send_to", str(b, "to", ""));
        m.addProperty("msg_data", str(b, "message", ""));
        m.addProperty("send_at", Json.stamp(atMillis));
        m.addProperty("send_at_millis", atMillis);
        m.addProperty("user_timezone", str(b, "user_timezone"));
        m.add("media_files", Json.array(b, "media_files"));
        m.addProperty("updated_dt", now);
        if (existing == null) t.scheduled.add(m);
        return m;
    }

    JsonObject scheduled(Store.Tenant t, JsonObject m) {
        JsonObject out = m.deepCopy();
        Store.User u = store.users.get(str(m, "user_id"));
        out.add("user_data", obj("user_id", str(m, "user_id"), "given_name", u == null ? null : u.firstName,
            "family_name", u == null ? null : u.lastName, "avatar", u == null ? null : u.avatar));
        return out;
    }

    JsonObject findScheduled(Store.Tenant t, String celeryId) {
        for (JsonObject m : t.scheduled) if (str(m, "celery_task_id").equals(celeryId)) return m;
        throw new Web.HttpError(404, "no such scheduled message");
    }

    /** Scheduled messages of one conversation, named by its channel id or by its contact / unclassified id. */
    JsonObject scheduledFor(Web.Req req, String id) {
        Store.Tenant t = t(req);
        List<JsonObject> list = new ArrayList<>();
        JsonObject details = null;
        for (JsonObject m : t.scheduled) {
            JsonObject conv = store.conversation(t, str(m, "channel_type"), str(m, "send_to"));
            if (id.equals(str(conv, "channel_id")) || id.equals(str(conv, "contact_id")) || id.equals(str(conv, "unclassified_channel_id"))) {
                list.add(scheduled(t, m));
                details = contactDetails(conv);
            }
        }
        return ok(obj("count", list.size(), "messages", Json.arr(list), "contact_details", details));
    }

    /** Sends the scheduled messages that are due; the server calls it every second. */
    void sendDue() {
        long now = System.currentTimeMillis();
        for (Store.Tenant t : store.tenants.values()) {
            for (JsonObject m : new ArrayList<>(t.scheduled)) {
                if (Json.num(m, "send_at_millis", Long.MAX_VALUE) > now) continue;
                t.scheduled.remove(m);
                JsonObject internal = store.internalChannel(t, str(m, "channel_value"));
                if (internal == null) continue;
                JsonArray body = parseBody(Json.textBody(str(m, "msg_data", "")));
                for (JsonElement f : Json.array(m, "media_files")) body.add(obj("content_type", "image", "content", f.getAsString()));
                Store.User u = store.users.get(str(m, "user_id"));
                Store.Session by = u == null ? null : new Store.Session("", u.id, t.id);
                JsonObject conv = store.conversation(t, str(internal, "channel_type"), str(m, "send_to"));
                JsonObject i = record(t, by, internal, conv, Json.GSON.toJson(body), "outbound", "message", 0);
                pushInteraction(t, i, "message");
            }
        }
    }

    // ---- search ----

    JsonObject search(Web.Req req) {
        Store.Tenant t = t(req);
        String q = str(req.obj(), "query", "").toLowerCase(Locale.ROOT).trim();
        List<JsonObject> msgs = new ArrayList<>();
        for (JsonObject i : t.interactions) {
            if ("message".equals(str(i, "interaction_type")) && plainText(i).toLowerCase(Locale.ROOT).contains(q)) msgs.add(messageResult(i));
        }
        List<JsonObject> contacts = new ArrayList<>();
        for (JsonObject c : t.contacts) {
            String name = (str(c, "given_name", "") + " " + str(c, "family_name", "")).toLowerCase(Locale.ROOT);
            String value = Json.array(c, "channels").isEmpty() ? "" : str(Json.array(c, "channels").get(0).getAsJsonObject(), "channel_value", "");
            if (name.contains(q) || value.contains(q) || str(c, "email", "").toLowerCase(Locale.ROOT).contains(q)) {
                contacts.add(obj("contact_id", str(c, "contact_id"), "channel_value", value, "avatar", c.get("avatar"),
                    "given_name", c.get("given_name"), "family_name", c.get("family_name"), "is_contact", true, "update_dt", str(c, "updated_dt")));
            }
        }
        List<JsonObject> notes = new ArrayList<>();
        for (List<JsonObject> list : t.notes.values()) {
            for (JsonObject n : list) if (str(n, "text", "").toLowerCase(Locale.ROOT).contains(q)) notes.add(n);
        }
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonObject task : t.tasks) {
            if ((str(task, "title", "") + " " + str(task, "description", "")).toLowerCase(Locale.ROOT).contains(q)) tasks.add(api.team.searchedTask(task));
        }
        List<JsonObject> tags = new ArrayList<>();
        for (JsonObject c : t.contacts) {
            for (JsonObject tg : api.contacts.tags(t, str(c, "contact_id"))) {
                if (str(tg, "tag_name", "").toLowerCase(Locale.ROOT).contains(q)) {
                    tags.add(obj("tag_id", tg.get("tag_id"), "contact_id", str(c, "contact_id"), "given_name", c.get("given_name"),
                        "family_name", c.get("family_name"), "avatar", c.get("avatar"), "tag_name", str(tg, "tag_name")));
                }
            }
        }
        List<JsonObject> pm = page(msgs, req, "page_size");
        return obj("interactions", obj("count", msgs.size(), "data", Json.arr(pm)),
            "contacts", obj("count", contacts.size(), "data", Json.arr(page(contacts, req, "page_size"))),
            "notes", obj("count", notes.size(), "data", Json.arr(page(notes, req, "page_size"))),
            "tasks", obj("count", tasks.size(), "data", Json.arr(page(tasks, req, "page_size"))),
            "tags", obj("count", tags.size(), "data", Json.arr(page(tags, req, "page_size"))));
    }

    // ---- text rules ----

    /** Reformulation by plain rules: tidy spacing and sentences, then adjust to the tone and length asked for. */
    static String reformulate(String text, String tone, String character) {
        String s = text.trim().replaceAll("\\s+", " ");
        String t = tone.toLowerCase(Locale.ROOT);
        String c = character.toLowerCase(Locale.ROOT);
        if (t.contains("formal") || t.contains("professional")) {
            s = s.replaceAll("(?i)\\bcan't\\b", "cannot").replaceAll("(?i)\\bwon't\\b", "will not")
                .replaceAll("(?i)n't\\b", " not").replaceAll("(?i)'re\\b", " are").replaceAll("(?i)'m\\b", " am")
                .replaceAll("(?i)\\bhi\\b", "Hello").replaceAll("(?i)\\bthanks\\b", "Thank you");
        }
        if (c.contains("short") || c.contains("concise")) {
            int end = s.indexOf(". ");
            if (end > 0) s = s.substring(0, end + 1);
        }
        StringBuilder out = new StringBuilder();
        boolean start = true;
        for (char ch : s.toCharArray()) {
            out.append(start && Character.isLetter(ch) ? Character.toUpperCase(ch) : ch);
            if (Character.isLetter(ch)) start = false;
            if (ch == '.' || ch == '!' || ch == '?') start = true;
        }
        s = out.toString();
        if (!s.isEmpty() && ".!?".indexOf(s.charAt(s.length() - 1)) < 0) s += t.contains("friendly") || t.contains("enthusiastic") ? "!" : ".";
        if (t.contains("friendly") && !s.toLowerCase(Locale.ROOT).startsWith("hi")) s = "Hi! " + s;
        return s;
    }

    /** "Translation" by a plain rule: the text tagged with the target language code, words kept in order. */
    static String translate(String text, String target) {
        return "[" + target.toLowerCase(Locale.ROOT) + "] " + text.trim();
    }

    /** A word-count sentiment, enough for the classification card. */
    static JsonObject sentiment(String text) {
        String s = " " + text.toLowerCase(Locale.ROOT) + " ";
        int score = 0;
        for (String w : new String[] {" good ", " great ", " thanks ", " thank ", " happy ", " love ", " perfect "}) if (s.contains(w)) score++;
        for (String w : new String[] {" bad ", " angry ", " late ", " problem ", " never ", " refund ", " hate "}) if (s.contains(w)) score--;
        String label = score > 0 ? "positive" : score < 0 ? "negative" : "neutral";
        return obj("sentiment", obj("label", label, "score", (double) score));
    }
}
