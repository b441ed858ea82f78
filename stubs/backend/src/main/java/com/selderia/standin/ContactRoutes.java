// Stand-in for the app's backend (not the real service): contacts, their channels, tags, notes, custom fields, blocking.
package com.selderia.standin;

import static com.selderia.standin.Json.obj;
import static com.selderia.standin.Json.ok;
import static com.selderia.standin.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class ContactRoutes {
    private final Api api;
    private final Store store;

    ContactRoutes(Api api) {
        this.api = api;
        this.store = api.store;
    }

    void register(Web.Router r) {
        r.user("GET", "contacts", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : t(req).contacts) out.add(result(req, c));
            return ok(out);
        });
        r.user("POST", "contacts", req -> ok(result(req, create(t(req), req.obj()))));
        r.user("GET", "contacts/{id}", req -> ok(result(req, store.contact(t(req), req.param("id")))));
        r.user("GET", "contacts/{id}/details", req -> ok(details(t(req), store.contact(t(req), req.param("id")))));
        r.user("PUT", "contacts/{id}", req -> {
            Store.Tenant t = t(req);
            JsonObject c = store.contact(t, req.param("id"));
            JsonObject b = req.obj();
            for (String k : new String[] {"given_name", "family_name", "gender", "email", "address", "birthday", "avatar"}) {
                if (b.has(k)) c.add(k, b.get(k));
            }
            if (b.has("channels")) {
                JsonArray kept = new JsonArray();
                for (JsonElement e : Json.array(b, "channels")) {
                    JsonObject given = e.getAsJsonObject();
                    JsonObject existing = channelByValue(c, str(given, "channel_value"));
                    kept.add(existing != null ? existing : channel(t, c, given));
                }
                c.add("channels", kept);
            }
            c.addProperty("updated_dt", Json.now());
            return ok(details(t, c));
        });
        r.user("DELETE", "contacts/{id}", req -> {
            Store.Tenant t = t(req);
            JsonObject c = store.contact(t, req.param("id"));
            t.contacts.remove(c);
            return ok(result(req, c));
        });
        r.user("POST", "contacts/import", req -> {
            Store.Tenant t = t(req);
            int n = 0;
            if (!req.json().isJsonArray()) throw new Web.HttpError(400, "body must be a list of contacts");
            for (JsonElement e : req.json().getAsJsonArray()) {
                create(t, e.getAsJsonObject());
                n++;
            }
            return ok(obj("imported", n));
        });
        r.user("GET", "contacts/all_channels", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : t(req).contacts) for (JsonElement ch : Json.array(c, "channels")) out.add(ch);
            return ok(out);
        });
        r.user("GET", "contacts/{id}/channels", req -> {
            Store.Tenant t = t(req);
            JsonObject c = store.contact(t, req.param("id"));
            JsonArray out = new JsonArray();
            for (JsonElement ch : Json.array(c, "channels")) out.add(ch);
            return ok(out);
        });
        r.user("POST", "contacts/{contact_id}/channels", req -> {
            Store.Tenant t = t(req);
            JsonObject c = store.contact(t, req.param("contact_id"));
            JsonObject ch = channel(t, c, req.obj());
            c.getAsJsonArray("channels").add(ch);
            adopt(t, str(c, "contact_id"), ch);
            return ok(ch);
        });
        r.user("POST", "contacts/tag/search", req -> {
            String tag = str(req.obj(), "tag_name", "");
            Store.Tenant t = t(req);
            JsonArray out = new JsonArray();
            for (JsonObject c : t.contacts) {
                for (JsonObject tg : tags(t, str(c, "contact_id"))) {
                    if (str(tg, "tag_name", "").equalsIgnoreCase(tag)) {
                        out.add(result(req, c));
                        break;
                    }
                }
            }
            return ok(out);
        });
        r.user("POST", "contacts/update_avatar", req -> {
            Store.Tenant t = t(req);
            JsonObject c = store.contact(t, req.query("contact_id"));
            Multipart.Part f = AccountRoutes.firstFile(req);
            c.addProperty("avatar", store.keepFile(f.filename, f.contentType, f.data));
            return ok(result(req, c));
        });
        r.user("DELETE", "contacts/delete_avatar", req -> {
            JsonObject c = store.contact(t(req), req.query("contact_id"));
            c.add("avatar", null);
            return ok(result(req, c));
        });

        // ---- tags ----
        r.user("GET", "tenants/tags", req -> ok(Json.arr(t(req).tags)));
        r.user("GET", "contacts/{contact_id}/tags", req -> ok(Json.arr(tags(t(req), store.contact(t(req), req.param("contact_id")).get("contact_id").getAsString()))));
        r.user("POST", "contacts/{contact_id}/tags", req -> ok(Json.arr(addTags(t(req), str(store.contact(t(req), req.param("contact_id")), "contact_id"), req.obj()))));
        r.user("DELETE", "contacts/{contactId}/tag/{tag_id}", req -> {
            removeTag(t(req), req.param("contactId"), req.param("tag_id"));
            return ok("deleted");
        });
        r.user("GET", "unclassified/{unclassified_id}/tags", req -> ok(Json.arr(tags(t(req), req.param("unclassified_id")))));
        r.user("POST", "unclassified/{unclassified_id}/tags", req -> ok(Json.arr(addTags(t(req), req.param("unclassified_id"), req.obj()))));
        r.user("DELETE", "unclassified/{unclassified_id}/tag/{tag_id}", req -> {
            removeTag(t(req), req.param("unclassified_id"), req.param("tag_id"));
            return ok("deleted");
        });

        // ---- custom fields ----
        r.user("GET", "unclassified-channels/{unclassified_channel_id}/custom", req ->
            ok(Json.arr(t(req).customFields.getOrDefault(req.param("unclassified_channel_id"), List.of()))));

        // ---- notes ----
        r.user("GET", "contacts/{id}/notes", req -> obj("notes", Json.arr(notes(t(req), req.param("id")))));
        r.user("POST", "contacts/{id}/notes_v2", req -> ok(addNote(req, req.param("id"), true)));
        r.user("PUT", "contacts/{id}/notes_v2/{note_id}", req -> ok(editNote(req, req.param("id"), req.param("note_id"))));
        r.user("DELETE", "contacts/{id}/notes/{note_id}", req -> ok(deleteNote(req, req.param("id"), req.param("note_id"))));
        r.user("GET", "unclassified-channels/{id}/notes", req -> ok(obj("notes", Json.arr(notes(t(req), req.param("id"))))));
        r.user("POST", "unclassified-channels/{id}/notes_v2", req ->
            ok(obj("note", addNote(req, req.param("id"), false), "status", 200, "success", true)));
        r.user("PUT", "unclassified-channels/{id}/notes_v2/{note_id}", req -> ok(editNote(req, req.param("id"), req.param("note_id"))));
        r.user("DELETE", "unclassified-channels/{id}/notes/{note_id}", req -> ok(deleteNote(req, req.param("id"), req.param("note_id"))));

        // ---- blocking ----
        r.user("POST", "block_unblock_numbers", req -> {
            JsonObject b = req.obj();
            Store.Tenant t = t(req);
            boolean block = Json.bool(b, "block_status", true);
            List<String> keys = new ArrayList<>();
            String contactId = str(b, "contact_id");
            String uncId = str(b, "unclassified_channel_id");
            if (contactId != null) {
                JsonObject c = store.contact(t, contactId);
                keys.add(contactId);
                for (JsonElement ch : Json.array(c, "channels")) keys.add(str(ch.getAsJsonObject(), "channel_value"));
            }
            if (uncId != null) {
                keys.add(uncId);
                JsonObject u = store.unclassifiedById(t, uncId);
                if (u != null) keys.add(str(u, "channel_value"));
            }
            if (keys.isEmpty()) throw new Web.HttpError(400, "contact_id or unclassified_channel_id is required");
            if (block) t.blocked.addAll(keys);
            else t.blocked.removeAll(keys);
            return ok(block ? "blocked" : "unblocked");
        });
        r.user("POST", "is_blocked_number", req -> ok(t(req).blocked.contains(str(req.obj(), "channel_value", ""))));

        // ---- contact import from Google / Outlook: a sign-in page on the stand-in that marks the link ----
        r.user("GET", "google_contact/authorize", req -> obj("url", api.settings.oauthUrl(req.me(), "google_contacts")));
        r.user("GET", "outlook_contact/login", req -> obj("url", api.settings.oauthUrl(req.me(), "outlook_contacts")));
    }

    private Store.Tenant t(Web.Req req) {
        return store.tenantOf(req.me());
    }

    JsonObject create(Store.Tenant t, JsonObject b) {
        String now = Json.now();
        String id = Store.uuid();
        JsonObject c = obj("contact_id", id, "tenant_id", t.id, "given_name", str(b, "given_name", ""),
            "family_name", str(b, "family_name", ""), "middle_name", null, "preferred_name", null,
            "gender", str(b, "gender"), "email", str(b, "email"), "address", str(b, "address"), "birthday", str(b, "birthday"),
            "avatar", str(b, "avatar"), "department", null, "title", "", "created_dt", now, "updated_dt", now,
            "channels", new JsonArray(), "attributes", new JsonArray());
        for (JsonElement e : Json.array(b, "channels")) {
            JsonObject ch = channel(t, c, e.getAsJsonObject());
            c.getAsJsonArray("channels").add(ch);
            adopt(t, id, ch);
        }
        t.contacts.add(c);
        return c;
    }

    /** Earlier conversations with the channel's number (unclassified) now belong to the contact. */
    void adopt(Store.Tenant t, String id, JsonObject ch) {
        JsonObject unc = t.unclassified.remove(str(ch, "channel_value"));
        if (unc == null) return;
        ch.addProperty("channel_id", str(unc, "channel_id"));
        for (JsonObject i : t.interactions) {
            if (str(unc, "channel_id").equals(str(i, "channel_id"))) {
                i.addProperty("yobi_contact_id", id);
                i.add("unclassified_channel_id", null);
            }
        }
        List<JsonObject> moved = t.ownerTags.remove(str(unc, "unclassified_channel_id"));
        if (moved != null) t.ownerTags.computeIfAbsent(id, k -> new ArrayList<>()).addAll(moved);
        List<JsonObject> notes = t.notes.remove(str(unc, "unclassified_channel_id"));
        if (notes != null) t.notes.computeIfAbsent(id, k -> new ArrayList<>()).addAll(notes);
    }

    /**
     * The support desk as a contact of the business (users/me names it as yobi_support_contact_id), made when the
     * business first asks for its profile; it is served by id but kept out of the business's own contact list.
     */
    JsonObject supportContact(Store.Tenant t) {
        if (t.supportContact == null) {
            JsonArray channels = new JsonArray();
            channels.add(obj("channel_type", "phone", "channel_name", "Support line", "channel_value", "+18005550199"));
            t.supportContact = create(t, obj("given_name", "Support", "family_name", "Desk", "channels", channels));
            t.contacts.remove(t.supportContact);
        }
        return t.supportContact;
    }

    JsonObject channel(Store.Tenant t, JsonObject contact, JsonObject b) {
        String now = Json.now();
        return obj("channel_id", Store.uuid(), "channel_name", str(b, "channel_name", str(b, "channel_type", "phone")),
            "channel_type", str(b, "channel_type", "phone"), "channel_value", str(b, "channel_value", ""),
            "contact_id", str(contact, "contact_id"), "created_dt", now, "updated_dt", now, "tenant_id", t.id,
            "text_enabled", Json.bool(b, "text_enabled", true), "video_enabled", Json.bool(b, "video_enabled", false),
            "voice_enabled", Json.bool(b, "voice_enabled", true));
    }

    static JsonObject channelByValue(JsonObject contact, String value) {
        for (JsonElement e : Json.array(contact, "channels")) {
            if (str(e.getAsJsonObject(), "channel_value", "").equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject result(Web.Req req, JsonObject c) {
        JsonObject r = Json.pick(c, "address", "avatar", "birthday", "contact_id", "created_dt", "department", "email",
            "family_name", "gender", "given_name", "middle_name", "preferred_name", "tenant_id", "title", "updated_dt");
        r.addProperty("is_blocked", t(req).blocked.contains(str(c, "contact_id")));
        return r;
    }

    JsonObject details(Store.Tenant t, JsonObject c) {
        String id = str(c, "contact_id");
        JsonArray tagNames = new JsonArray();
        for (JsonObject tg : tags(t, id)) tagNames.add(str(tg, "tag_name"));
        JsonObject d = Json.pick(c, "attributes", "channels", "contact_id", "created_dt", "family_name", "given_name",
            "middle_name", "preferred_name", "tenant_id", "updated_dt", "avatar", "email", "gender", "address", "birthday");
        d.add("all_tenant_tags", Json.arr(t.tags));
        d.add("contact_tags", tagNames);
        d.addProperty("is_blocked", t.blocked.contains(id));
        d.add("customFields", Json.arr(t.customFields.getOrDefault(id, List.of())));
        return d;
    }

    List<JsonObject> tags(Store.Tenant t, String owner) {
        return t.ownerTags.computeIfAbsent(owner, k -> new ArrayList<>());
    }

    List<JsonObject> addTags(Store.Tenant t, String owner, JsonObject body) {
        List<JsonObject> list = tags(t, owner);
        for (JsonElement e : Json.array(body, "tags")) {
            JsonObject given = e.getAsJsonObject();
            String name = str(given, "tag_name", "").trim();
            if (name.isEmpty()) continue;
            JsonObject tenantTag = null;
            for (JsonObject tg : t.tags) if (str(tg, "tag_name").equalsIgnoreCase(name)) tenantTag = tg;
            if (tenantTag == null) {
                tenantTag = obj("tag_id", store.nextInt(), "tag_name", name, "description", str(given, "description"),
                    "color", str(given, "color", "#5B6CF9"));
                t.tags.add(tenantTag);
            }
            boolean has = false;
            for (JsonObject tg : list) has |= str(tg, "tag_name").equalsIgnoreCase(name);
            if (!has) list.add(tenantTag);
        }
        return list;
    }

    /** The tag is named by its id or by its name. */
    void removeTag(Store.Tenant t, String owner, String tag) {
        tags(t, owner).removeIf(tg -> tag.equals(str(tg, "tag_id")) || tag.equalsIgnoreCase(str(tg, "tag_name")));
    }

    List<JsonObject> notes(Store.Tenant t, String owner) {
        return t.notes.computeIfAbsent(owner, k -> new ArrayList<>());
    }

    JsonObject addNote(Web.Req req, String owner, boolean isContact) {
        Store.Tenant t = t(req);
        if (isContact) store.contact(t, owner);
        String now = Json.now();
        List<JsonObject> list = notes(t, owner);
        JsonObject note = obj("id", store.nextInt(), "title", store.user(req.me().userId).fullName(),
            "position", list.size(), "contact_id", owner, "user_id", req.me().userId, "created_dt", now, "updated_dt", now);
        setContent(note, str(req.obj(), "content", ""));
        list.add(note);
        api.team.mentions(t, req.me(), str(note, "text"), "note_mention", "mentioned you in a note", obj("contact_id", owner));
        return note;
    }

    JsonObject editNote(Web.Req req, String owner, String noteId) {
        JsonObject n = findNote(req, owner, noteId);
        setContent(n, str(req.obj(), "content", ""));
        n.addProperty("updated_dt", Json.now());
        return n;
    }

    /** The note's text as written (its <@mention_id> tags kept, for search), and its content as the app reads it: the items list as JSON text. */
    void setContent(JsonObject n, String text) {
        n.addProperty("text", text);
        n.addProperty("content", Json.GSON.toJson(api.messages.noteBodyItems(text)));
    }

    JsonObject deleteNote(Web.Req req, String owner, String noteId) {
        JsonObject n = findNote(req, owner, noteId);
        notes(t(req), owner).remove(n);
        return n;
    }

    JsonObject findNote(Web.Req req, String owner, String noteId) {
        for (JsonObject n : notes(t(req), owner)) if (str(n, "id").equals(noteId)) return n;
        throw new Web.HttpError(404, "no such note");
    }
}
