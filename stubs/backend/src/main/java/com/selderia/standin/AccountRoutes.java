// Stand-in for the app's backend (not the real service): sign-up, sign-in, tokens, users, invitations, profile.
package com.selderia.standin;

import static com.selderia.standin.Json.obj;
import static com.selderia.standin.Json.ok;
import static com.selderia.standin.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class AccountRoutes {
    private final Api api;
    private final Store store;

    AccountRoutes(Api api) {
        this.api = api;
        this.store = api.store;
    }

    void register(Web.Router r) {
        // ---- registration and sign-in (no token needed) ----
        r.open("POST", "registration/v2/tenant/validation/email", req -> {
            String email = str(req.obj(), "email", "").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return validation(false, "invalid", "Email is not valid");
            // The sign-up form reads message "taken" (NewSignUpViewModel).
            if (store.userByEmail(email) != null) return validation(false, "taken", "taken");
            return validation(true, null, null);
        });
        r.open("POST", "registration/v2/tenant/validation/business_name", req -> {
            String name = str(req.obj(), "business_name", "").trim();
            if (name.isEmpty()) return validation(false, "empty", "Business name is required");
            for (Store.Tenant t : store.tenants.values()) {
                if (t.businessName.equalsIgnoreCase(name) && (req.session == null || !t.id.equals(req.session.tenantId))) {
                    return validation(false, "taken", "Business name is taken");
                }
            }
            return validation(true, null, null);
        });
        r.open("POST", "registration/v2/tenant/sign-up", req -> {
            JsonObject b = req.obj();
            String email = str(b, "email", "").trim();
            String password = str(b, "password", "");
            if (email.isEmpty() || password.isEmpty()) throw new Web.HttpError(400, "email and password are required");
            if (store.userByEmail(email) != null) throw new Web.HttpError(409, "Email is already registered");
            Store.Tenant t = store.newTenant("");
            Store.User u = store.newUser(t, email, password, "", "", "admin");
            u.verified = false;
            store.verificationCodes.put(email.toLowerCase(), code(email));
            return ok("Verification code sent to " + email);
        });
        r.open("POST", "registration/v3/send-verification-code-skip-email-otp", req -> {
            JsonObject b = req.obj();
            String email = str(b, "email", "").trim();
            String password = str(b, "password", "");
            Store.User u = store.userByEmail(email);
            if (u == null) {
                if (email.isEmpty() || password.isEmpty()) throw new Web.HttpError(400, "email and password are required");
                u = store.newUser(store.newTenant(""), email, password, "", "", "admin");
            } else if (!u.password.equals(password)) {
                throw new Web.HttpError(400, "Wrong email or password");
            }
            u.verified = true;
            return ok(store.signIn(u));
        });
        r.open("POST", "users/login", req -> {
            JsonObject b = req.obj();
            Store.User u = store.userByEmail(str(b, "user"));
            if (u == null || !u.password.equals(str(b, "password", ""))) throw new Web.HttpError(400, "Wrong email or password");
            return ok(store.signIn(u));
        });
        r.open("POST", "create-user", req -> {
            JsonObject b = req.obj();
            JsonObject inv = null;
            for (Store.Tenant t : store.tenants.values()) {
                for (JsonObject i : t.invitations) if (str(i, "token", "").equals(str(b, "token"))) inv = i;
            }
            if (inv == null) throw new Web.HttpError(400, "Invitation not found");
            String email = str(b, "email", str(inv, "email"));
            if (store.userByEmail(email) != null) throw new Web.HttpError(409, "Email is already registered");
            Store.Tenant t = store.tenant(str(inv, "tenant_id"));
            Store.User u = store.newUser(t, email, str(b, "password", ""), str(b, "first_name"), str(b, "last_name"), str(inv, "user_role"));
            t.invitations.remove(inv);
            notifyTenant(t, u, "add_user", "joined the team");
            return ok(obj("user_id", u.id, "tenant_id", t.id));
        });
        r.open("POST", "refresh-token", req -> {
            // A refresh token stays good until its user is deleted, so an app that keeps the first one still refreshes.
            Store.Session old = store.refreshTokens.get(str(req.obj(), "refreshToken", ""));
            if (old == null || !store.users.containsKey(old.userId) || store.users.get(old.userId).deleted) {
                return obj("refreshToken", "", "token", "", "status", 401, "fieldErrors", null);
            }
            JsonObject login = store.signIn(store.users.get(old.userId));
            return obj("refreshToken", login.get("refreshToken"), "token", login.get("token"), "status", 200, "fieldErrors", null);
        });
        r.open("DELETE", "users/tenant/{tenantId}/token/{token}", req -> {
            for (Store.User u : store.users.values()) {
                if (u.tenantId.equals(req.param("tenantId")) && req.param("token").equals(u.fcmToken)) u.fcmToken = null;
            }
            return ok("deleted");
        });
        r.open("POST", "users/send-email-reset-password", req -> {
            Store.User u = store.userByEmail(str(req.obj(), "email"));
            if (u != null) store.resetTokens.put("reset-" + Store.uuid(), u.id);
            return ok("If the address is registered, a reset link was sent");
        });
        r.open("POST", "users/reset-password/verify", req -> {
            if (!store.resetTokens.containsKey(str(req.obj(), "reset_token", ""))) throw new Web.HttpError(400, "Reset link is not valid");
            return ok("valid");
        });
        r.open("POST", "users/reset-password", req -> {
            JsonObject b = req.obj();
            String userId = store.resetTokens.remove(str(b, "reset_token", ""));
            if (userId == null) return Web.Res.json(400, obj("success", false, "status", 400, "results", "Reset link is not valid"));
            Store.User u = store.users.get(userId);
            u.password = str(b, "new_password", "");
            // The app reads results.email to sign the user straight in with the new password.
            return obj("success", true, "status", 200, "results", obj("email", u.email));
        });
        r.open("POST", "registration/v2/phone/send-verification-code", req -> {
            String value = str(req.obj(), "channel_value", "");
            if (value.isBlank()) throw new Web.HttpError(400, "channel_value is required");
            store.verificationCodes.put(value, code(value));
            return ok("Verification code sent to " + value);
        });
        r.open("POST", "registration/v2/phone/validate-verification-code", req -> {
            JsonObject b = req.obj();
            String expected = store.verificationCodes.get(str(b, "channel_value", ""));
            boolean valid = expected != null && expected.equals(str(b, "code"));
            if (valid && req.session != null) {
                store.user(req.session.userId).phone = str(b, "channel_value");
            }
            return valid ? ok(obj("is_valid", true)) : Web.Res.json(400, Json.fail(400, "Wrong verification code"));
        });
        for (String[] p : new String[][] {{"google/sign_in", "google"}, {"apple/authorize", "apple"}, {"fb/login/authorize", "facebook"}}) {
            r.open("GET", p[0], req -> ok(store.publicBase + "/_standin/oauth/" + p[1] + "?purpose=sign_in"));
        }

        // ---- the signed-in user ----
        r.user("POST", "users/token", req -> {
            store.user(req.me().userId).fcmToken = str(req.obj(), "token");
            return ok("saved");
        });
        r.user("GET", "twilio/token", req -> ok(obj("refreshToken", "", "token", "twilio-" + req.me().userId + "-" + store.nextInt(),
            "status", 200, "fieldErrors", null)));
        r.user("GET", "users/me", req -> ok(profile(req.me())));
        r.user("POST", "user-profile", req -> {
            JsonObject b = req.obj();
            Store.User u = store.user(req.me().userId);
            if (str(b, "firstName") != null) u.firstName = str(b, "firstName");
            if (str(b, "lastName") != null) u.lastName = str(b, "lastName");
            Store.Tenant t = store.tenantOf(req.me());
            for (JsonElement e : Json.array(b, "channels")) {
                JsonObject given = e.getAsJsonObject();
                JsonObject c = store.internalChannel(t, str(given, "channel_id"));
                if (c != null && str(given, "channel_name") != null) c.addProperty("channel_name", str(given, "channel_name"));
            }
            JsonArray channels = new JsonArray();
            for (JsonObject c : t.channels) channels.add(Store.userChannel(c, u));
            return ok(obj("firstName", u.firstName, "lastName", u.lastName, "channels", channels));
        });
        r.user("POST", "user/update_avatar", req -> {
            Store.User u = store.user(req.query("user_id") != null ? req.query("user_id") : req.me().userId);
            Multipart.Part file = firstFile(req);
            u.avatar = store.keepFile(file.filename, file.contentType, file.data);
            return ok(obj("avatar", u.avatar, "user_id", u.id));
        });
        r.user("DELETE", "user/delete_avatar", req -> {
            Store.User u = store.user(req.query("user_id") != null ? req.query("user_id") : req.me().userId);
            u.avatar = "";
            return ok(obj("user_id", u.id));
        });
        r.user("POST", "user/update/do_not_disturb", req -> {
            JsonObject b = req.obj();
            Store.User u = store.user(str(b, "user_id", req.me().userId));
            // The app sends the switch's new state as "On" or "Off" (ChangeDoNotDisturbBody).
            u.doNotDisturb = "On".equals(str(b, "do_not_disturb"));
            return ok(obj("do_not_disturb", u.doNotDisturb ? "On" : "Off"));
        });
        r.user("PUT", "users/password", req -> {
            JsonObject b = req.obj();
            Store.User u = store.user(req.me().userId);
            if (!u.password.equals(str(b, "oldpassword", ""))) throw new Web.HttpError(400, "Current password is wrong");
            u.password = str(b, "newpassword", "");
            return ok("Password changed");
        });
        r.user("PUT", "registration/tenant", req -> {
            store.tenantOf(req.me()).businessName = str(req.obj(), "business_name", "");
            return ok("updated");
        });
        r.user("PUT", "onboarding/business_info", req -> {
            JsonObject b = req.obj();
            Store.Tenant t = store.tenantOf(req.me());
            t.businessInfo = b.deepCopy();
            if (str(b, "business_name") != null) t.businessName = str(b, "business_name");
            String full = str(b, "full_name");
            if (full != null && !full.isBlank()) {
                Store.User u = store.user(req.me().userId);
                int sp = full.trim().indexOf(' ');
                u.firstName = sp < 0 ? full.trim() : full.trim().substring(0, sp);
                u.lastName = sp < 0 ? "" : full.trim().substring(sp + 1);
            }
            t.onboardingAnswered = true;
            return ok("saved");
        });
        r.user("PUT", "external_notifications_settings", req -> {
            JsonObject b = req.obj();
            Store.User u = store.user(req.me().userId);
            for (String k : new String[] {"missed_call", "voice_mail", "transcription", "comment", "task"}) {
                if (b.has(k)) u.notificationSettings.addProperty(k, Json.bool(b, k, true));
            }
            return ok(u.notificationSettings);
        });
        r.user("GET", "user_phonenumber/value", req -> ok(preferredNumber(store.user(req.me().userId))));
        r.user("PUT", "user_phonenumber/value", req -> {
            Store.User u = store.user(req.me().userId);
            JsonObject p = preferredNumber(u);
            p.addProperty("attribute_value", str(req.obj(), "phone_number"));
            p.addProperty("updated_dt", Json.now());
            u.preferredNumber = p;
            return ok(p);
        });

        // ---- users of the business and invitations ----
        r.user("GET", "users-v2", req -> {
            JsonArray out = new JsonArray();
            for (Store.User u : store.usersOf(store.tenantOf(req.me()))) out.add(store.userJson(u));
            return ok(out);
        });
        r.user("POST", "users", req -> {
            JsonObject b = req.obj();
            String email = str(b, "email", "").trim();
            if (email.isEmpty()) throw new Web.HttpError(400, "email is required");
            if (store.userByEmail(email) != null) throw new Web.HttpError(409, "Email is already registered");
            JsonArray roles = Json.array(b, "role");
            Store.Tenant t = store.tenantOf(req.me());
            Store.User u = store.newUser(t, email, str(b, "password", ""), str(b, "firstName"), str(b, "lastName"),
                roles.isEmpty() ? "member" : roles.get(0).getAsString());
            u.phone = str(b, "phone");
            notifyTenant(t, u, "add_user", "was added to the team");
            return ok(obj("fusionauth_tenant_id", t.id, "fusionauth_user_id", u.id, "yobi_tenant_id", t.id, "yobi_user_id", u.id));
        });
        r.user("PUT", "users/{id}", req -> {
            JsonObject b = req.obj();
            Store.User u = sameTenantUser(req, req.param("id"));
            if (str(b, "firstName") != null) u.firstName = str(b, "firstName");
            if (str(b, "lastName") != null) u.lastName = str(b, "lastName");
            if (str(b, "role") != null) u.role = str(b, "role");
            return ok(store.userJson(u));
        });
        r.user("DELETE", "users/{id}", req -> {
            Store.User u = sameTenantUser(req, req.param("id"));
            u.deleted = true;
            store.accessTokens.values().removeIf(s -> s.userId.equals(u.id));
            store.refreshTokens.values().removeIf(s -> s.userId.equals(u.id));
            store.events.toUser(u.id, "logout", obj("user_id", u.id));
            return ok("User deleted");
        });
        r.user("POST", "send-invitation-email", req -> ok("Invitation sent to " + sameTenantUser(req, str(req.obj(), "user_id")).email));
        r.user("POST", "send-invitation-sms", req -> {
            Store.User u = sameTenantUser(req, str(req.obj(), "user_id"));
            return ok("Invitation sent to " + (u.phone == null ? u.email : u.phone));
        });
        r.user("GET", "invitations", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject i : store.tenantOf(req.me()).invitations) out.add(invitation(i));
            return ok(out);
        });
        r.user("POST", "invite-user", req -> {
            JsonObject b = req.obj();
            String email = str(b, "email", "").trim();
            if (email.isEmpty()) throw new Web.HttpError(400, "email is required");
            if (store.userByEmail(email) != null) throw new Web.HttpError(409, "User already exists");
            Store.Tenant t = store.tenantOf(req.me());
            JsonObject inv = obj("invitation_id", store.nextInt(), "tenant_id", t.id, "user_role", str(b, "role", "member"),
                "username", email, "email", email, "token", "inv-" + Store.uuid(), "invited_by", req.me().userId,
                "channel_access_permission", b.get("channel_access_permission"));
            t.invitations.add(inv);
            return ok(invitation(inv));
        });
        r.user("POST", "reinvite-user", req -> {
            JsonObject inv = findInvitation(req, Json.num(req.obj(), "invitation_id", -1));
            inv.addProperty("token", "inv-" + Store.uuid());
            return ok(invitation(inv));
        });
        r.user("DELETE", "invitations/{invitation_id}", req -> {
            JsonObject inv = findInvitation(req, MessageRoutes.parse(req.param("invitation_id"), -1));
            store.tenantOf(req.me()).invitations.remove(inv);
            return ok(invitation(inv));
        });
    }

    // ---- helpers ----

    static JsonObject validation(boolean valid, String reason, String message) {
        return obj("is_valid", valid, "reason", reason, "message", message);
    }

    /** A six-digit verification code derived from the address or number it was sent to. */
    static String code(String value) {
        return String.format("%06d", Math.floorMod(value.trim().toLowerCase().hashCode(), 1_000_000));
    }

    JsonObject profile(Store.Session s) {
        Store.User u = store.user(s.userId);
        Store.Tenant t = store.tenantOf(s);
        // is_updated: the business has its name (the app asks for it until then).
        JsonObject user = store.userJson(u);
        user.addProperty("yobi_support_contact_id", str(api.contacts.supportContact(t), "contact_id"));
        return obj("account", obj("email", obj("channel_value", u.email, "validation", u.verified), "is_updated",
                !t.businessName.isEmpty(), "phone", obj("validation", u.phone != null)),
            "user", user, "business_name", t.businessName, "plan_type", str(t.billing, "status"),
            "onboarding_questions_answered", t.onboardingAnswered);
    }

    JsonObject preferredNumber(Store.User u) {
        if (u.preferredNumber == null) {
            Store.Tenant t = store.tenant(u.tenantId);
            JsonObject first = store.internalChannelOfType(t, "phone");
            u.preferredNumber = obj("attribute_name", "preferred_phone_number", "attribute_value",
                first == null ? null : str(first, "channel_value"), "created_dt", Json.now(), "updated_dt", Json.now(),
                "user_attribute_id", store.nextInt(), "user_id", u.id);
        }
        return u.preferredNumber;
    }

    static JsonObject invitation(JsonObject i) {
        return Json.pick(i, "invitation_id", "tenant_id", "user_role", "username");
    }

    JsonObject findInvitation(Web.Req req, long id) {
        for (JsonObject i : store.tenantOf(req.me()).invitations) if (Json.num(i, "invitation_id", -2) == id) return i;
        throw new Web.HttpError(404, "no such invitation");
    }

    Store.User sameTenantUser(Web.Req req, String id) {
        Store.User u = store.user(id == null ? "" : id);
        if (!u.tenantId.equals(req.me().tenantId)) throw new Web.HttpError(404, "no such user");
        return u;
    }

    static Multipart.Part firstFile(Web.Req req) {
        List<Multipart.Part> files = req.multipart().files();
        if (files.isEmpty()) throw new Web.HttpError(400, "no file in the request");
        return files.get(0);
    }

    /** Stores an in-app notification for each other user of the business and sends it live. */
    void notifyTenant(Store.Tenant t, Store.User by, String type, String text) {
        List<String> to = new ArrayList<>();
        for (Store.User u : store.usersOf(t)) if (!u.id.equals(by.id)) to.add(u.id);
        for (String id : to) api.team.notify(t, id, by, type, text, obj(), null);
    }
}
