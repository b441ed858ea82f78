// Stand-in for the app's backend (not the real service): the in-memory data every route reads and writes.
package com.selderia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/** All data lives here, in memory; routes run one at a time under this object's lock. */
final class Store {
    /** Sends live events; the socket.io side implements it. */
    interface Events {
        void toUser(String userId, String event, JsonElement payload);

        void toTenant(String tenantId, String event, JsonElement payload);
    }

    static final class Session {
        final String token;
        final String userId;
        final String tenantId;

        Session(String token, String userId, String tenantId) {
            this.token = token;
            this.userId = userId;
            this.tenantId = tenantId;
        }
    }

    static final class User {
        String id;
        String tenantId;
        String email;
        String password;
        String firstName = "";
        String lastName = "";
        String phone;
        String avatar = "";
        String role = "admin";
        String createdDt = Json.now();
        boolean doNotDisturb;
        boolean verified = true;
        boolean active = true;
        boolean deleted;
        JsonObject notificationSettings;
        JsonObject translation = Json.obj("language", "en", "translation", false);
        JsonObject preferredNumber;
        String fcmToken;

        String username() {
            return email;
        }

        String fullName() {
            return (firstName + " " + lastName).trim();
        }
    }

    /** One business (tenant) and everything in it. */
    static final class Tenant {
        String id;
        String businessName = "";
        String createdDt = Json.now();
        JsonObject businessInfo = new JsonObject();
        boolean onboardingAnswered;
        final List<String> userIds = new ArrayList<>();
        final List<JsonObject> channels = new ArrayList<>();          // internal channels (phone numbers, pages)
        final List<JsonObject> contacts = new ArrayList<>();          // ContactResult + channels (ChannelX) + attributes
        JsonObject supportContact;                                    // the support desk (ContactRoutes.supportContact)
        final Map<String, JsonObject> unclassified = new LinkedHashMap<>(); // channel value -> unclassified channel
        final List<JsonObject> tags = new ArrayList<>();              // tenant tags (ContactTag)
        final Map<String, List<JsonObject>> ownerTags = new HashMap<>(); // contact or unclassified id -> tags
        final Map<String, List<JsonObject>> customFields = new HashMap<>(); // contact or unclassified id -> ContactAttribute
        final Map<String, List<JsonObject>> notes = new HashMap<>();  // contact or unclassified id -> notes
        final List<JsonObject> interactions = new ArrayList<>();      // conversation interactions (Interaction shape + keys)
        final List<JsonObject> comments = new ArrayList<>();          // interaction comments (NoteDto)
        final List<JsonObject> scheduled = new ArrayList<>();         // ScheduledMessageDto
        final List<JsonObject> tasks = new ArrayList<>();             // task records
        final List<JsonObject> teamMessages = new ArrayList<>();      // team chat interactions
        final List<JsonObject> rooms = new ArrayList<>();             // rooms (+ participants)
        final List<JsonObject> notifications = new ArrayList<>();     // NotificationDto + recipient
        final List<JsonObject> snippets = new ArrayList<>();          // MemberChangeDto
        final List<JsonObject> invitations = new ArrayList<>();       // UserInvitation + token + email
        final Map<String, JsonObject> businessHours = new HashMap<>(); // channel id -> BusinessHoursResponse
        final Map<String, String> businessHoursStatus = new HashMap<>();
        final Set<String> blocked = new HashSet<>();                  // contact ids, unclassified ids and channel values
        final Set<String> archived = new HashSet<>();                 // conversation channel ids
        final Map<String, Boolean> integrations = new LinkedHashMap<>();
        final Map<String, JsonObject> integrationSettings = new HashMap<>();
        JsonObject billing = Json.obj("status", "unpaid", "is_expired", false);
        final List<JsonObject> calls = new ArrayList<>();             // call-transfer webhook log
    }

    final Map<String, Tenant> tenants = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> accessTokens = new HashMap<>();
    final Map<String, Session> refreshTokens = new HashMap<>();
    final Map<String, String> resetTokens = new HashMap<>();          // reset token -> user id
    final Map<String, String> verificationCodes = new HashMap<>();    // channel value -> code
    final Map<String, byte[]> files = new HashMap<>();                // file name -> bytes
    final Map<String, String> fileTypes = new HashMap<>();
    Events events = new Events() {
        public void toUser(String userId, String event, JsonElement payload) {}

        public void toTenant(String tenantId, String event, JsonElement payload) {}
    };
    /** Base of the URLs the stand-in hands out (uploads, sign-in pages), e.g. http://127.0.0.1:8080. */
    String publicBase = "http://127.0.0.1:8080";

    private final AtomicInteger seq = new AtomicInteger(1000);

    int nextInt() {
        return seq.incrementAndGet();
    }

    static String uuid() {
        return UUID.randomUUID().toString();
    }

    // ---- tenants and users ----

    Tenant tenant(String id) {
        Tenant t = tenants.get(id);
        if (t == null) throw new Web.HttpError(404, "no such tenant");
        return t;
    }

    Tenant tenantOf(Session s) {
        return tenant(s.tenantId);
    }

    User user(String id) {
        User u = users.get(id);
        if (u == null || u.deleted) throw new Web.HttpError(404, "no such user");
        return u;
    }

    User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (!u.deleted && u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    Tenant newTenant(String businessName) {
        Tenant t = new Tenant();
        t.id = uuid();
        t.businessName = businessName == null ? "" : businessName;
        for (String name : new String[] {"slack", "hubspot", "zoom", "calendly", "google_contacts", "outlook_contacts"}) {
            t.integrations.put(name, false);
        }
        tenants.put(t.id, t);
        // Every business gets one phone line so that messaging works from the start.
        addChannel(t, "phone", "Main line", "+1555" + String.format("%07d", nextInt()));
        return t;
    }

    JsonObject addChannel(Tenant t, String type, String name, String value) {
        String now = Json.now();
        JsonObject c = Json.obj(
            "id", nextInt(), "channel_id", uuid(), "channel_name", name, "channel_type", type, "channel_value", value,
            "created_dt", now, "updated_dt", now, "last_used_dt", now, "first_active_dt", now, "last_active_dt", now,
            "tenant_id", t.id, "text_enabled", true, "voice_enabled", "phone".equals(type), "video_enabled", false,
            "is_record_disabled", false, "RECORD", true, "FORWARD", null, "BUSINESS-HOURS", "disabled",
            "vendor_channel_id", null, "vendor_name", vendorOf(type), "custom_voice_mail", null, "incoming_custom_message", null);
        t.channels.add(c);
        return c;
    }

    static String vendorOf(String type) {
        return switch (type) {
            case "phone" -> "twilio";
            case "facebook", "instagram" -> "meta";
            case "WhatsApp" -> "whatsapp";
            case "twitter" -> "twitter";
            default -> "selderia";
        };
    }

    User newUser(Tenant t, String email, String password, String first, String last, String role) {
        User u = new User();
        u.id = uuid();
        u.tenantId = t.id;
        u.email = email.trim();
        u.password = password;
        u.firstName = first == null ? "" : first;
        u.lastName = last == null ? "" : last;
        u.role = role == null ? "admin" : role;
        u.notificationSettings = Json.obj("comment", true, "missed_call", true, "notification_id", uuid(), "task", true,
            "tenant_id", t.id, "transcription", true, "user_id", u.id, "voice_mail", true);
        users.put(u.id, u);
        t.userIds.add(u.id);
        return u;
    }

    List<User> usersOf(Tenant t) {
        List<User> out = new ArrayList<>();
        for (String id : t.userIds) {
            User u = users.get(id);
            if (u != null && !u.deleted) out.add(u);
        }
        return out;
    }

    // ---- tokens ----

    /** Signs a user in: a new access token and refresh token. */
    JsonObject signIn(User u) {
        Session access = new Session("at-" + uuid(), u.id, u.tenantId);
        Session refresh = new Session("rt-" + uuid(), u.id, u.tenantId);
        accessTokens.put(access.token, access);
        refreshTokens.put(refresh.token, refresh);
        return Json.obj("token", access.token, "refreshToken", refresh.token, "user", userJson(u));
    }

    Session sessionFor(String accessToken) {
        Session s = accessTokens.get(accessToken);
        if (s == null) return null;
        User u = users.get(s.userId);
        return u == null || u.deleted ? null : s;
    }

    /** Ends every access token (refresh tokens stay), so the app's refresh flow has to run. */
    void expireAccessTokens() {
        accessTokens.clear();
    }

    // ---- JSON shapes ----

    /** The app's User (app.model2.User). */
    JsonObject userJson(User u) {
        Tenant t = tenants.get(u.tenantId);
        JsonArray channels = new JsonArray();
        if (t != null) for (JsonObject c : t.channels) channels.add(userChannel(c, u));
        return Json.obj(
            "active", u.active, "data", Json.obj("yobi_tenant_id", u.tenantId, "yobi_user_id", u.id), "email", u.email,
            "firstName", u.firstName, "id", u.id, "lastName", u.lastName, "passwordChangeRequired", false,
            "passwordLastUpdateInstant", System.currentTimeMillis(), "phone", u.phone, "tenantId", u.tenantId,
            "username", u.username(), "verified", u.verified, "avatar", u.avatar, "channels", channels,
            "roles", List.of(u.role), "user_id", u.id, "created_dt", u.createdDt,
            "notifications_settings", u.notificationSettings, "do_not_disturb", u.doNotDisturb,
            "yobi_support_contact_id", null, "tenant_created_dt", t == null ? null : t.createdDt);
    }

    /** An internal channel as the UserChannel shape (adds the user's fields to the ChannelDto ones). */
    static JsonObject userChannel(JsonObject channel, User u) {
        JsonObject c = channel.deepCopy();
        c.addProperty("user_id", u == null ? null : u.id);
        c.addProperty("username", u == null ? null : u.username());
        return c;
    }

    /** The small user objects the socket payloads and notifications carry. */
    JsonObject socketUser(User u) {
        return Json.obj("avatar", u.avatar, "created_dt", u.createdDt, "do_not_disturb", u.doNotDisturb,
            "firstName", u.firstName, "lastName", u.lastName, "tenant_id", u.tenantId, "updated_dt", u.createdDt,
            "user_id", u.id, "username", u.username());
    }

    JsonObject teamUser(User u) {
        return Json.obj("user_id", u.id, "tenant_id", u.tenantId, "created_dt", u.createdDt, "updated_dt", u.createdDt,
            "username", u.username(), "firstName", u.firstName, "lastName", u.lastName, "avatar", u.avatar,
            "isConnected", false, "do_not_disturb", u.doNotDisturb, "room_name", null, "room_id", null, "private", null);
    }

    JsonObject taskUser(User u) {
        return Json.obj("avatar", u.avatar, "createdDt", u.createdDt, "familyName", u.lastName, "givenName", u.firstName,
            "tenantId", u.tenantId, "updatedDt", u.createdDt, "userId", u.id, "username", u.username(),
            "doNotDisturb", u.doNotDisturb);
    }

    // ---- contacts and conversations ----

    JsonObject contact(Tenant t, String id) {
        for (JsonObject c : t.contacts) if (id.equals(Json.str(c, "contact_id"))) return c;
        if (t.supportContact != null && id.equals(Json.str(t.supportContact, "contact_id"))) return t.supportContact;
        throw new Web.HttpError(404, "no such contact");
    }

    JsonObject contactOrNull(Tenant t, String id) {
        if (id == null) return null;
        for (JsonObject c : t.contacts) if (id.equals(Json.str(c, "contact_id"))) return c;
        return null;
    }

    /** The contact's channel (ChannelX) with this value, if any contact has one. */
    JsonObject contactChannelByValue(Tenant t, String value) {
        if (value == null) return null;
        for (JsonObject c : t.contacts) {
            for (JsonElement ch : Json.array(c, "channels")) {
                if (value.equals(Json.str(ch.getAsJsonObject(), "channel_value"))) return ch.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject unclassifiedById(Tenant t, String id) {
        for (JsonObject u : t.unclassified.values()) if (id.equals(Json.str(u, "unclassified_channel_id"))) return u;
        return null;
    }

    /**
     * The conversation with this outside party on this kind of channel: the contact's channel when a contact
     * owns the value, else an unclassified channel (made on first use).
     */
    JsonObject conversation(Tenant t, String channelType, String value) {
        JsonObject ch = contactChannelByValue(t, value);
        if (ch != null) {
            JsonObject contact = contactOrNull(t, Json.str(ch, "contact_id"));
            return Json.obj("channel_id", Json.str(ch, "channel_id"), "channel_type", Json.str(ch, "channel_type", channelType),
                "channel_value", value, "contact_id", Json.str(ch, "contact_id"), "unclassified_channel_id", null,
                "is_contact", true, "given_name", contact == null ? null : Json.str(contact, "given_name"),
                "family_name", contact == null ? null : Json.str(contact, "family_name"),
                "avatar", contact == null ? null : Json.str(contact, "avatar"),
                "email", contact == null ? null : Json.str(contact, "email"));
        }
        JsonObject u = t.unclassified.get(value);
        if (u == null) {
            String id = uuid();
            u = Json.obj("unclassified_channel_id", id, "channel_id", id, "channel_type", channelType, "channel_value", value,
                "created_dt", Json.now());
            t.unclassified.put(value, u);
        }
        return Json.obj("channel_id", Json.str(u, "channel_id"), "channel_type", Json.str(u, "channel_type"),
            "channel_value", value, "contact_id", null, "unclassified_channel_id", Json.str(u, "unclassified_channel_id"),
            "is_contact", false, "given_name", null, "family_name", null, "avatar", null, "email", null);
    }

    /** The ContactDetails (chat.recent) an interaction carries. */
    static JsonObject contactDetails(JsonObject conv) {
        return Json.obj("channel_id", conv.get("channel_id"), "channel_name", null, "contact_id",
            Json.str(conv, "contact_id", Json.str(conv, "unclassified_channel_id", "")),
            "family_name", conv.get("family_name"), "given_name", conv.get("given_name"), "is_contact", conv.get("is_contact"),
            "middle_name", null, "preferred_name", Json.str(conv, "given_name", Json.str(conv, "channel_value", "")),
            "unclassified_channel_id", conv.get("unclassified_channel_id"), "avatar", conv.get("avatar"));
    }

    JsonObject internalChannel(Tenant t, String idOrValue) {
        if (idOrValue == null) return null;
        for (JsonObject c : t.channels) {
            if (idOrValue.equals(Json.str(c, "channel_id")) || idOrValue.equals(Json.str(c, "channel_value"))) return c;
        }
        return null;
    }

    JsonObject internalChannelOfType(Tenant t, String type) {
        for (JsonObject c : t.channels) if (type.equalsIgnoreCase(Json.str(c, "channel_type", ""))) return c;
        return null;
    }

    // ---- files ----

    /** Keeps an uploaded file and returns its URL on the stand-in. */
    String keepFile(String filename, String contentType, byte[] data) {
        String safe = (filename == null || filename.isBlank() ? "file" : filename).replaceAll("[^A-Za-z0-9._-]", "_");
        String name = nextInt() + "-" + safe;
        files.put(name, data);
        fileTypes.put(name, contentType == null ? "application/octet-stream" : contentType);
        return publicBase + "/files/" + name;
    }
}
