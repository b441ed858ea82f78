// Stand-in for the app's backend (not the real service): teammates, team chat threads and rooms, notifications, tasks.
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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class TeamRoutes {
    private final Api api;
    private final Store store;

    TeamRoutes(Api api) {
        this.api = api;
        this.store = api.store;
    }

    void register(Web.Router r) {
        r.user("GET", "teammates", req -> {
            JsonArray out = new JsonArray();
            for (Store.User u : store.usersOf(t(req))) {
                if (u.id.equals(req.me().userId)) continue;
                out.add(obj("user_id", u.id, "username", u.username(), "family_name", u.lastName, "given_name", u.firstName,
                    "active", u.active, "is_bot", false, "bot_type", null, "avatar", u.avatar));
            }
            return ok(out);
        });

        // ---- team chat ----
        r.user("POST", "internal-comm", req -> ok(sendTeamMessage(req, req.obj())));
        r.user("GET", "internal-comm/thread/{userId}", req -> {
            String me = req.me().userId;
            String other = req.param("userId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : t(req).teamMessages) {
                if (Json.bool(m, "is_room", false)) continue;
                String s = str(m, "sender_id");
                String rc = str(m, "receiver_id");
                if ((s.equals(me) && rc.equals(other)) || (s.equals(other) && rc.equals(me))) rows.add(teamInteraction(req, m));
            }
            return ok(Json.arr(MessageRoutes.page(newestFirst(rows), req, "page_size")));
        });
        r.user("GET", "internal-comm/rooms/{roomId}/messages", req -> {
            JsonObject room = room(req, req.param("roomId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : t(req).teamMessages) {
                if (str(room, "room_id").equals(str(m, "receiver_id"))) rows.add(teamInteraction(req, m));
            }
            return ok(Json.arr(MessageRoutes.page(newestFirst(rows), req, "page_size")));
        });
        r.user("GET", "internal-comm/recent", req -> {
            String me = req.me().userId;
            Map<String, JsonObject> latest = new LinkedHashMap<>();
            for (JsonObject m : t(req).teamMessages) {
                if (!visibleTo(t(req), m, me)) continue;
                String key = Json.bool(m, "is_room", false) ? str(m, "receiver_id")
                    : str(m, "sender_id").equals(me) ? str(m, "receiver_id") : str(m, "sender_id");
                latest.put(key, m);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : latest.values()) {
                if ("unread".equals(req.query("type")) && !unreadFor(m, me)) continue;
                JsonObject ti = teamInteraction(req, m);
                ti.add("sender", teamUserOrRoom(t(req), str(m, "sender_id"), false));
                ti.add("receiver", teamUserOrRoom(t(req), str(m, "receiver_id"), Json.bool(m, "is_room", false)));
                rows.add(ti);
            }
            rows.sort(Comparator.comparing((JsonObject o) -> str(o, "created_dt")).reversed());
            return ok(Json.arr(MessageRoutes.page(rows, req, "page_size")));
        });
        r.user("GET", "internal-comm/recent/unread-count", req -> {
            int n = 0;
            for (JsonObject m : t(req).teamMessages) if (visibleTo(t(req), m, req.me().userId) && unreadFor(m, req.me().userId)) n++;
            return ok(n);
        });
        r.user("PUT", "internal-comm/{interactionId}/status", req -> {
            JsonObject b = req.obj();
            JsonObject m = readByUser(req.param("interactionId"), req.me().userId, str(b, "status", "read"));
            if (m == null) throw new Web.HttpError(404, "no such message");
            // The id is a cursor: the thread's earlier messages to this user go with it.
            for (JsonObject o : t(req).teamMessages) if (o != m && str(o, "sender_id").equals(str(m, "sender_id")) && str(o, "receiver_id").equals(str(m, "receiver_id"))
                && str(o, "created_dt").compareTo(str(m, "created_dt")) < 0 && unreadFor(o, req.me().userId)) readByUser(str(o, "interaction_id"), req.me().userId, str(b, "status", "read"));
            return ok(obj("interaction_id", str(m, "interaction_id"), "status", str(m, "status")));
        });

        // ---- rooms ----
        r.user("GET", "internal-comm/rooms", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject room : t(req).rooms) if (member(room, req.me().userId) || !Json.bool(room, "private", false)) out.add(roomResult(room));
            return ok(out);
        });
        r.user("POST", "internal-comm/rooms", req -> {
            JsonObject b = req.obj();
            Store.Tenant t = t(req);
            String now = Json.now();
            JsonArray members = new JsonArray();
            members.add(req.me().userId);
            for (JsonElement e : Json.array(b, "participants")) if (!contains(members, e.getAsString())) members.add(e.getAsString());
            JsonObject room = obj("room_id", Store.uuid(), "room_name", str(b, "name", ""), "private", Json.bool(b, "is_private", false),
                "avatar", null, "created_dt", now, "updated_dt", now, "tenant_id", t.id, "creator", req.me().userId, "members", members);
            t.rooms.add(room);
            for (JsonElement e : members) {
                if (!e.getAsString().equals(req.me().userId)) {
                    notify(t, e.getAsString(), store.user(req.me().userId), "add_user", "added you to " + str(room, "room_name"), obj(), roomResult(room));
                }
            }
            return ok(roomResult(room));
        });
        r.user("PUT", "internal-comm/rooms/{room_id}", req -> {
            JsonObject b = req.obj();
            JsonObject room = room(req, req.param("room_id"));
            if (str(b, "name") != null) room.addProperty("room_name", str(b, "name"));
            if (b.has("is_private")) room.addProperty("private", Json.bool(b, "is_private", false));
            room.addProperty("updated_dt", Json.now());
            return ok(roomResult(room));
        });
        r.user("PUT", "internal-comm/rooms/{room_id}/participant", req -> {
            JsonObject room = room(req, req.param("room_id"));
            JsonArray members = room.getAsJsonArray("members");
            JsonArray added = new JsonArray();
            for (JsonElement e : Json.array(req.obj(), "participants")) {
                store.user(e.getAsString());
                if (!contains(members, e.getAsString())) {
                    members.add(e.getAsString());
                    added.add(e.getAsString());
                }
            }
            return ok(added);
        });
        r.user("DELETE", "internal-comm/rooms/{room_id}/participant/{participant_id}", req -> {
            JsonObject room = room(req, req.param("room_id"));
            JsonArray kept = new JsonArray();
            for (JsonElement e : room.getAsJsonArray("members")) if (!e.getAsString().equals(req.param("participant_id"))) kept.add(e);
            room.add("members", kept);
            return ok("removed");
        });
        r.user("GET", "internal-comm/rooms/{room_id}/participants", req -> {
            JsonObject room = room(req, req.param("room_id"));
            JsonObject out = roomResult(room);
            JsonArray list = new JsonArray();
            for (JsonElement e : room.getAsJsonArray("members")) {
                Store.User u = store.users.get(e.getAsString());
                if (u == null || u.deleted) continue;
                list.add(obj("user_id", u.id, "username", u.username(), "family_name", u.lastName, "given_name", u.firstName,
                    "is_creator", u.id.equals(str(room, "creator")), "avatar", u.avatar));
            }
            out.add("participants", list);
            return ok(out);
        });
        r.user("POST", "internal-comm/rooms/update_avatar/{room_id}", req -> {
            JsonObject room = room(req, req.param("room_id"));
            Multipart.Part f = AccountRoutes.firstFile(req);
            room.addProperty("avatar", store.keepFile(f.filename, f.contentType, f.data));
            return ok(obj("avatar", str(room, "avatar"), "roomId", str(room, "room_id")));
        });

        // ---- notifications ----
        r.user("GET", "internal_notifications_v2", req -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject n : t(req).notifications) if (str(n, "user_id").equals(req.me().userId)) mine.add(n);
            mine.sort(Comparator.comparing((JsonObject o) -> str(o, "created_dt")).reversed());
            return ok(Json.arr(MessageRoutes.page(mine, req, "page_size")));
        });
        r.user("GET", "internal_notifications/unread_notifications_v2", req -> {
            int n = 0;
            for (JsonObject x : t(req).notifications) if (str(x, "user_id").equals(req.me().userId) && !Json.bool(x, "read", false)) n++;
            return ok(n);
        });
        r.user("PUT", "internal_notifications_v2/dismiss", req -> {
            for (JsonObject x : t(req).notifications) if (str(x, "user_id").equals(req.me().userId)) x.addProperty("read", true);
            return ok("dismissed");
        });
        r.user("PUT", "internal_notifications_v2/{notif_id}/status/true", req -> {
            for (JsonObject x : t(req).notifications) {
                if (str(x, "notification_id").equals(req.param("notif_id")) && str(x, "user_id").equals(req.me().userId)) {
                    x.addProperty("read", true);
                    return ok(x);
                }
            }
            throw new Web.HttpError(404, "no such notification");
        });

        // ---- tasks ----
        r.user("POST", "tasks_v2", req -> {
            JsonObject b = req.obj();
            Store.Tenant t = t(req);
            String now = Json.now();
            JsonObject task = obj("task_id", store.nextInt(), "tenant_id", t.id, "title", str(b, "title", ""),
                "description", str(b, "description", ""), "status", "open", "assigned_to", emptyToNull(str(b, "assigned_to")),
                "created_by", req.me().userId, "created_dt", now, "updated_dt", now, "interaction_id", "",
                "internal_interaction_id", store.nextInt(), "attachments", new JsonArray(), "activities", new JsonArray(),
                "read_by", new JsonArray());
            task.getAsJsonArray("read_by").add(req.me().userId);
            addAttachments(task, Json.array(b, "attachments"));
            String value = str(b, "channel_value");
            JsonObject conv = null;
            if (value != null && !value.isBlank()) {
                conv = store.conversation(t, str(b, "channel_type", "phone"), value);
            } else if (str(b, "channel_id") != null) {
                try {
                    conv = api.messages.conversationById(t, str(b, "channel_id"));
                } catch (Web.HttpError ignored) {
                    conv = null;
                }
            }
            if (conv != null) {
                JsonObject internal = store.internalChannelOfType(t, str(conv, "channel_type"));
                if (internal == null) internal = t.channels.get(0);
                JsonArray body = new JsonArray();
                body.add(obj("content_type", "task", "content", str(task, "title"), "task_id", task.get("task_id")));
                JsonObject i = api.messages.record(t, req.me(), internal, conv, Json.GSON.toJson(body), "outbound", "task", 0);
                task.addProperty("interaction_id", str(i, "interaction_id"));
                api.messages.pushInteraction(t, i, "task");
            }
            t.tasks.add(task);
            taskChanged(t, task, req.me(), "create_task", "assigned you a task: " + str(task, "title"));
            mentions(t, req.me(), str(task, "description"), "task_mention", "mentioned you in a task", task.get("task_id"));
            return ok(obj("task_id", task.get("task_id")));
        });
        r.user("PUT", "tasks_v2/{task_id}", req -> {
            JsonObject b = req.obj();
            Store.Tenant t = t(req);
            JsonObject task = task(req);
            if (str(b, "title") != null) task.addProperty("title", str(b, "title"));
            if (str(b, "description") != null) task.addProperty("description", str(b, "description"));
            if (b.has("assigned_to")) task.addProperty("assigned_to", emptyToNull(str(b, "assigned_to")));
            Set<String> deleted = new LinkedHashSet<>();
            for (JsonElement e : Json.array(b, "deleted")) deleted.add(str(e.getAsJsonObject(), "file_id"));
            JsonArray kept = new JsonArray();
            for (JsonElement a : task.getAsJsonArray("attachments")) if (!deleted.contains(str(a.getAsJsonObject(), "attachment_id"))) kept.add(a);
            task.add("attachments", kept);
            addAttachments(task, Json.array(b, "attachments"));
            task.addProperty("updated_dt", Json.now());
            log(task, req.me(), "updated the task");
            taskChanged(t, task, req.me(), "update_task", "updated the task: " + str(task, "title"));
            return ok(obj("task_id", task.get("task_id")));
        });
        r.user("PUT", "tasks/{task_id}/status", req -> {
            Store.Tenant t = t(req);
            JsonObject task = task(req);
            String status = str(req.obj(), "status", "open");
            task.addProperty("status", status);
            task.addProperty("updated_dt", Json.now());
            log(task, req.me(), "changed the status to " + status);
            String type = switch (status) {
                case "done" -> "task_status_done";
                case "trash" -> "task_status_archived";
                default -> "task_status_open";
            };
            taskChanged(t, task, req.me(), type, "marked the task " + status + ": " + str(task, "title"));
            return ok(summary(task));
        });
        r.user("GET", "tasks/{task_id}/v2", req -> ok(details(t(req), task(req))));
        r.user("GET", "tasks/{filter}/status/{status}", req -> {
            String me = req.me().userId;
            boolean mine = "mine".equals(req.param("filter"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject task : t(req).tasks) {
                if (!req.param("status").equals(str(task, "status"))) continue;
                if (mine && !me.equals(str(task, "assigned_to")) && !me.equals(str(task, "created_by"))) continue;
                rows.add(summary(task));
            }
            rows.sort(Comparator.comparing((JsonObject o) -> str(o, "updated_dt")).reversed());
            return ok(Json.arr(rows));
        });
        r.user("PUT", "tasks/set-read", req -> {
            for (JsonObject task : t(req).tasks) {
                JsonArray readBy = task.getAsJsonArray("read_by");
                if (!contains(readBy, req.me().userId)) readBy.add(req.me().userId);
            }
            return ok("read");
        });
        r.user("POST", "tasks/{task_id}/comment_v2", req -> {
            Store.Tenant t = t(req);
            JsonObject task = task(req);
            String now = Json.now();
            JsonObject a = obj("comment", str(req.obj(), "comment", ""), "comment_id", store.nextInt(), "content", null,
                "created_by_id", req.me().userId, "created_dt", now, "log_id", null, "task_id", task.get("task_id"), "updated_dt", now);
            task.getAsJsonArray("activities").add(a);
            task.addProperty("updated_dt", now);
            commentEvent(t, task, a);
            taskChanged(t, task, req.me(), "task_comment", "commented on the task: " + str(task, "title"));
            mentions(t, req.me(), str(a, "comment"), "task_mention", "mentioned you in a task comment", task.get("task_id"));
            return ok(activity(a));
        });
        r.user("PUT", "tasks/{task_id}/comment_v2/{comment_id}", req -> {
            Store.Tenant t = t(req);
            JsonObject task = task(req);
            JsonObject a = comment(task, req.param("comment_id"));
            a.addProperty("comment", str(req.obj(), "comment", ""));
            a.addProperty("updated_dt", Json.now());
            commentEvent(t, task, a);
            return ok(obj("comment", str(a, "comment"), "commentId", a.get("comment_id"), "content", a.get("content"),
                "createdBy", str(a, "created_by_id"), "createdDt", str(a, "created_dt"), "logId", a.get("log_id"),
                "taskId", task.get("task_id"), "updatedDt", str(a, "updated_dt")));
        });
        r.user("DELETE", "tasks/{task_id}/comment/{comment_id}", req -> {
            JsonObject task = task(req);
            JsonObject a = comment(task, req.param("comment_id"));
            task.getAsJsonArray("activities").remove(a);
            store.events.toTenant(t(req).id, "task", details(t(req), task));
            return ok("deleted");
        });
        r.user("POST", "tasks/{task_id}/log", req -> {
            JsonObject task = task(req);
            JsonObject a = log(task, req.me(), str(req.obj(), "content", ""));
            store.events.toTenant(t(req).id, "task", details(t(req), task));
            return ok(activity(a));
        });
    }

    // ---- team chat helpers ----

    private Store.Tenant t(Web.Req req) {
        return store.tenantOf(req.me());
    }

    JsonObject sendTeamMessage(Web.Req req, JsonObject b) {
        Store.Tenant t = t(req);
        Store.User me = store.user(req.me().userId);
        String to = str(b, "to", "");
        boolean isRoom = Json.bool(b, "is_group", false);
        JsonObject room = null;
        for (JsonObject r : t.rooms) if (str(r, "room_id").equals(to)) room = r;
        if (room != null) isRoom = true;
        if (isRoom && room == null) throw new Web.HttpError(404, "no such room");
        if (!isRoom) store.user(to);
        String type = str(b, "type", "message");
        JsonArray attachments = new JsonArray();
        for (JsonElement e : Json.array(b, "attachments")) {
            JsonObject a = e.getAsJsonObject();
            attachments.add(obj("type", fileType(str(a, "filename", str(a, "attachment_url", ""))), "url", str(a, "attachment_url"),
                "filename", str(a, "filename")));
        }
        JsonElement data;
        if ("file".equals(type) && !attachments.isEmpty()) {
            JsonObject a = attachments.get(0).getAsJsonObject();
            data = obj("filename", str(a, "filename"), "yobi_filename", str(a, "url"), "filetype", str(a, "type"));
        } else if ("task".equals(type)) {
            data = obj("title", str(b, "title", str(b, "text", "")), "description", str(b, "text", ""));
        } else {
            data = Json.el(str(b, "text", ""));
        }
        JsonArray statuses = new JsonArray();
        List<String> receivers = new ArrayList<>();
        if (isRoom) {
            for (JsonElement e : room.getAsJsonArray("members")) if (!e.getAsString().equals(me.id)) receivers.add(e.getAsString());
        } else {
            receivers.add(to);
        }
        String now = Json.now();
        for (String id : receivers) statuses.add(obj("status", "sent", "updated_dt", now, "user_id", id));
        JsonObject m = obj("interaction_id", Store.uuid(), "sender_id", me.id, "receiver_id", to, "data", data, "type", type,
            "status", "sent", "created_dt", now, "msg_id", Json.num(b, "msgid", System.nanoTime()), "attachments", attachments,
            "is_room", isRoom, "receivers_status", statuses, "tenant_id", t.id);
        t.teamMessages.add(m);
        JsonObject event = obj("interaction_id", str(m, "interaction_id"), "sender_id", me.id, "receiver_id", to, "data", data,
            "status", "sent", "type", type, "created_dt", now, "sender_name", me.fullName(),
            "receiver_name", isRoom ? str(room, "room_name") : store.user(to).fullName(),
            "sender", teamUserOrRoom(t, me.id, false), "receiver", teamUserOrRoom(t, to, isRoom), "msg_id", m.get("msg_id"),
            "attachments", attachments, "is_room", isRoom);
        for (String id : receivers) store.events.toUser(id, "chat_message", event);
        for (JsonElement e : Json.array(b, "mentioned_team_ids")) {
            notify(t, e.getAsString(), me, "team_chat_mention", "mentioned you in team chat", obj("interaction_id", str(m, "interaction_id")),
                isRoom ? roomResult(room) : null);
        }
        return obj("interaction_id", str(m, "interaction_id"), "sender_id", me.id, "receiver_id", to, "data", data, "type", type,
            "status", "sent", "created_dt", now, "msg_id", m.get("msg_id"), "attachments", attachments);
    }

    static String fileType(String name) {
        String n = name.toLowerCase();
        if (n.matches(".*\\.(png|jpe?g|gif|webp|heic)$")) return "image";
        if (n.matches(".*\\.(mp4|mov|webm|3gp)$")) return "video";
        if (n.matches(".*\\.(mp3|m4a|aac|wav|ogg)$")) return "audio";
        return "file";
    }

    JsonObject teamInteraction(Web.Req req, JsonObject m) {
        String me = req.me().userId;
        boolean isRoom = Json.bool(m, "is_room", false);
        JsonObject out = Json.pick(m, "interaction_id", "sender_id", "receiver_id", "data", "status", "type", "created_dt",
            "attachments", "is_room", "receivers_status", "msg_id");
        out.addProperty("direction", me.equals(str(m, "sender_id")) ? "outgoing" : "incoming");
        JsonObject sender = teamUserOrRoom(t(req), str(m, "sender_id"), false);
        // A thread row's sender also carries the user's names under given_name and family_name, the keys the app reads there.
        Store.User by = store.users.get(str(m, "sender_id"));
        if (by != null) { sender.addProperty("given_name", by.firstName); sender.addProperty("family_name", by.lastName); }
        out.add("sender", sender);
        out.add("receiver", teamUserOrRoom(t(req), str(m, "receiver_id"), isRoom));
        return out;
    }

    JsonObject teamUserOrRoom(Store.Tenant t, String id, boolean isRoom) {
        if (isRoom) {
            for (JsonObject r : t.rooms) {
                if (str(r, "room_id").equals(id)) {
                    return obj("user_id", null, "tenant_id", t.id, "created_dt", str(r, "created_dt"), "updated_dt", str(r, "updated_dt"),
                        "username", str(r, "room_name"), "firstName", str(r, "room_name"), "lastName", "", "avatar", r.get("avatar"),
                        "isConnected", false, "do_not_disturb", false, "room_name", str(r, "room_name"), "room_id", id,
                        "private", r.get("private"));
                }
            }
        }
        Store.User u = store.users.get(id);
        return u == null ? obj("user_id", id, "tenant_id", t.id, "isConnected", false) : store.teamUser(u);
    }

    boolean visibleTo(Store.Tenant t, JsonObject m, String userId) {
        if (!Json.bool(m, "is_room", false)) return userId.equals(str(m, "sender_id")) || userId.equals(str(m, "receiver_id"));
        for (JsonObject r : t.rooms) if (str(r, "room_id").equals(str(m, "receiver_id"))) return member(r, userId);
        return false;
    }

    static boolean unreadFor(JsonObject m, String userId) {
        for (JsonElement e : Json.array(m, "receivers_status")) {
            JsonObject s = e.getAsJsonObject();
            if (userId.equals(str(s, "user_id"))) return !"read".equals(str(s, "status"));
        }
        return false;
    }

    /** A receiver changed a team-chat message's status: keep it and tell the sender ("message_status"). */
    JsonObject readByUser(String interactionId, String userId, String status) {
        for (Store.Tenant t : store.tenants.values()) {
            for (JsonObject m : t.teamMessages) {
                if (!str(m, "interaction_id").equals(interactionId)) continue;
                boolean all = true;
                for (JsonElement e : Json.array(m, "receivers_status")) {
                    JsonObject s = e.getAsJsonObject();
                    if (userId.equals(str(s, "user_id"))) {
                        s.addProperty("status", status);
                        s.addProperty("updated_dt", Json.now());
                    }
                    all &= status.equals(str(s, "status"));
                }
                if (all) m.addProperty("status", status);
                store.events.toUser(str(m, "sender_id"), "message_status", obj("id", interactionId, "user_id", userId, "status", status));
                return m;
            }
        }
        return null;
    }

    JsonObject room(Web.Req req, String id) {
        for (JsonObject r : t(req).rooms) if (str(r, "room_id").equals(id)) return r;
        throw new Web.HttpError(404, "no such room");
    }

    static JsonObject roomResult(JsonObject room) {
        return Json.pick(room, "avatar", "created_dt", "private", "room_id", "room_name", "tenant_id", "updated_dt");
    }

    static boolean member(JsonObject room, String userId) {
        return contains(room.getAsJsonArray("members"), userId);
    }

    static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) if (e.getAsString().equals(value)) return true;
        return false;
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "created_dt")).reversed());
        return rows;
    }

    // ---- notifications ----

    /** Stores a notification for one user and sends it live ("internal_notification_v2"). */
    void notify(Store.Tenant t, String toUserId, Store.User by, String type, String text, JsonElement data, JsonObject roomDetails) {
        Store.User to = store.users.get(toUserId);
        if (to == null || to.deleted || !to.tenantId.equals(t.id)) return;
        JsonObject triggeredBy = obj("tenant_id", t.id, "username", by.username(), "user_id", by.id, "created_dt", by.createdDt,
            "updated_dt", by.createdDt, "avatar", by.avatar, "do_not_disturb", by.doNotDisturb, "firstName", by.firstName,
            "lastName", by.lastName);
        // The app shows the sender's name and then the description, so the description leaves the name out.
        JsonObject n = obj("notification_id", Store.uuid(), "notification_description", " " + text, "tenant_id", t.id,
            "user_id", to.id, "notification_type", type, "read", false, "additional_data", data, "created_dt", Json.now(),
            "triggered_by", triggeredBy, "room_details", roomDetails);
        t.notifications.add(n);
        JsonObject live = n.deepCopy();
        live.add("user_id", store.socketUser(to));
        store.events.toUser(to.id, "internal_notification_v2", live);
    }

    /** Users named in a text: mention items ({"type":"mention","id":...}) anywhere in JSON text, <@mention_id> tags, or "@First Last". */
    void mentions(Store.Tenant t, Store.Session by, String text, String type, String what, JsonElement data) {
        if (text == null || text.isBlank()) return;
        Set<String> ids = new LinkedHashSet<>();
        try {
            collectMentions(JsonParser.parseString(text), ids);
        } catch (RuntimeException notJson) {
            // plain text: look for @names below
        }
        for (Store.User u : store.usersOf(t)) {
            if (!u.firstName.isEmpty() && text.contains("@" + u.fullName())) ids.add(u.id);
        }
        collectMentions(api.messages.noteBodyItems(text), ids); // <@mention_id> tags, read as a note's are
        ids.remove(by.userId);
        Store.User from = store.user(by.userId);
        for (String id : ids) notify(t, id, from, type, what, data, null);
    }

    private static void collectMentions(JsonElement e, Set<String> ids) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) collectMentions(x, ids);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if ("mention".equals(str(o, "type")) && str(o, "id") != null) ids.add(str(o, "id"));
            for (Map.Entry<String, JsonElement> x : o.entrySet()) collectMentions(x.getValue(), ids);
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString().trim();
            if (s.startsWith("[") || s.startsWith("{")) {
                try {
                    collectMentions(JsonParser.parseString(s), ids);
                } catch (RuntimeException ignored) {
                    // not JSON
                }
            }
        }
    }

    // ---- tasks ----

    JsonObject task(Web.Req req) {
        for (JsonObject task : t(req).tasks) if (str(task, "task_id").equals(req.param("task_id"))) return task;
        throw new Web.HttpError(404, "no such task");
    }

    void addAttachments(JsonObject task, JsonArray given) {
        for (JsonElement e : given) {
            JsonObject a = e.getAsJsonObject();
            task.getAsJsonArray("attachments").add(obj("attachment_id", store.nextInt(), "attachment_url", str(a, "file_url"),
                "created_dt", Json.now(), "filename", str(a, "filename", str(a, "file_url"))));
        }
    }

    JsonObject log(JsonObject task, Store.Session by, String content) {
        String now = Json.now();
        JsonObject a = obj("comment", null, "comment_id", null, "content", content, "created_by_id", by.userId, "created_dt", now,
            "log_id", store.nextInt(), "task_id", task.get("task_id"), "updated_dt", now);
        task.getAsJsonArray("activities").add(a);
        return a;
    }

    JsonObject comment(JsonObject task, String commentId) {
        for (JsonElement e : task.getAsJsonArray("activities")) {
            if (commentId.equals(str(e.getAsJsonObject(), "comment_id"))) return e.getAsJsonObject();
        }
        throw new Web.HttpError(404, "no such comment");
    }

    JsonObject activity(JsonObject a) {
        JsonObject out = Json.pick(a, "comment", "comment_id", "content", "created_dt", "log_id", "task_id", "updated_dt");
        Store.User u = store.users.get(str(a, "created_by_id"));
        out.add("created_by", u == null ? null : store.taskUser(u));
        return out;
    }

    /** models.Task, the list shape. */
    JsonObject summary(JsonObject task) {
        int comments = 0;
        for (JsonElement e : task.getAsJsonArray("activities")) if (str(e.getAsJsonObject(), "comment_id") != null) comments++;
        int files = task.getAsJsonArray("attachments").size();
        Store.User assigned = str(task, "assigned_to") == null ? null : store.users.get(str(task, "assigned_to"));
        Store.User creator = store.users.get(str(task, "created_by"));
        return obj("assigned_to", task.get("assigned_to"), "attachments", files, "attachments_count", files, "comments", comments,
            "comments_count", comments, "created_by", str(task, "created_by"), "created_dt", str(task, "created_dt"),
            "description", str(task, "description"), "interaction_id", str(task, "interaction_id"),
            "internal_interaction_id", task.get("internal_interaction_id"), "status", str(task, "status"), "task_id", task.get("task_id"),
            "tenant_id", str(task, "tenant_id"), "title", str(task, "title"), "updated_dt", str(task, "updated_dt"),
            "user_assigned", assigned == null ? null : assigned.fullName(), "user_create", creator == null ? "" : creator.fullName());
    }

    /** TaskDetailsDto (its fields carry no serialized names, so they are camelCase). */
    JsonObject details(Store.Tenant t, JsonObject task) {
        JsonArray comments = new JsonArray();
        for (JsonElement e : task.getAsJsonArray("activities")) comments.add(activity(e.getAsJsonObject()));
        Store.User assigned = str(task, "assigned_to") == null ? null : store.users.get(str(task, "assigned_to"));
        Store.User creator = store.users.get(str(task, "created_by"));
        JsonObject interaction = null;
        for (JsonObject i : t.interactions) if (str(i, "interaction_id").equals(str(task, "interaction_id"))) interaction = i;
        return obj("assigned", assigned == null ? null : store.userJson(assigned), "attachments", task.get("attachments"),
            "comments", comments, "createdDt", str(task, "created_dt"), "creator", creator == null ? null : store.userJson(creator),
            "description", str(task, "description"), "interactionId", str(task, "interaction_id"),
            "internalInteractionId", task.get("internal_interaction_id"), "status", str(task, "status"), "taskId", task.get("task_id"),
            "tenantId", str(task, "tenant_id"), "title", str(task, "title"), "updatedDt", str(task, "updated_dt"),
            "interaction", interaction);
    }

    JsonObject searchedTask(JsonObject task) {
        JsonObject s = summary(task);
        return Json.pick(s, "assigned_to", "created_by", "interaction_id", "status", "task_id", "tenant_id", "title", "user_assigned", "user_create");
    }

    /** Live task event to the business, and a notification for the other party of the task. */
    void taskChanged(Store.Tenant t, JsonObject task, Store.Session by, String type, String text) {
        store.events.toTenant(t.id, "task", details(t, task));
        Set<String> to = new LinkedHashSet<>();
        if (str(task, "assigned_to") != null) to.add(str(task, "assigned_to"));
        to.add(str(task, "created_by"));
        to.remove(by.userId);
        Store.User from = store.user(by.userId);
        // A task notification's additional_data is the bare task id, which the app opens (task_details/{task_id}).
        for (String id : to) notify(t, id, from, type, text, task.get("task_id"), null);
        JsonArray readBy = new JsonArray();
        readBy.add(by.userId);
        task.add("read_by", readBy);
    }

    void commentEvent(Store.Tenant t, JsonObject task, JsonObject a) {
        Store.User u = store.users.get(str(a, "created_by_id"));
        store.events.toTenant(t.id, "task_comment", obj("comment", str(a, "comment"), "comment_id", a.get("comment_id"),
            "created_by", u == null ? null : store.socketUser(u), "created_dt", str(a, "created_dt"), "task_id", task.get("task_id"),
            "updated_dt", str(a, "updated_dt")));
    }

    static String emptyToNull(String s) {
        return s == null || s.isBlank() ? null : s;
    }
}
