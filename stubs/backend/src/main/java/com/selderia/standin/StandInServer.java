// Stand-in for the app's backend (not the real service): the server, REST and socket.io on one port.
package com.selderia.standin;

import com.corundumstudio.socketio.AuthTokenResult;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in: serves the app's REST API under /api/v1/ and its socket.io endpoint (Engine.IO 4,
 * Socket.IO 5) at /socket.io/, both on one port of this machine, with all data in memory.
 * Start: {@code new StandInServer(port).start()} in a test, or the main method with the port as argument.
 */
public final class StandInServer {
    public static final String API_PREFIX = "/api/v1/";

    private final int port;
    private final String host;
    final Store store = new Store();
    private final Api api;
    private SocketIOServer socketServer;
    private java.util.concurrent.ScheduledExecutorService timer;
    private final ObjectMapper mapper = new ObjectMapper();

    public StandInServer(int port) {
        this(port, "127.0.0.1");
    }

    public StandInServer(int port, String host) {
        this.port = port;
        this.host = host;
        store.publicBase = "http://" + host + ":" + port;
        this.api = new Api(store);
    }

    /** A free TCP port on this machine, for tests that start the stand-in in-process. */
    public static int freePort() {
        try (ServerSocket s = new ServerSocket(0)) {
            s.setReuseAddress(true);
            return s.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** For tests: a stand-in started on a free port, with the app's URL settings pointed at it. */
    public static StandInServer startForTests() {
        return new StandInServer(freePort()).start().applyToSystemProperties();
    }

    /** Sends one live event to every socket of a user (tests use it for events no REST call makes). */
    public void emitToUser(String userId, String event, String json) {
        store.events.toUser(userId, event, com.google.gson.JsonParser.parseString(json));
    }

    public int port() {
        return port;
    }

    /** The value for the app's base URL setting (system property selderia.base_url). */
    public String baseUrl() {
        return "http://" + host + ":" + port + API_PREFIX;
    }

    /** The value for the app's socket URL setting (system property selderia.socket_url). */
    public String socketUrl() {
        return "http://" + host + ":" + port;
    }

    /** Points the app's settings (ServerSettings' system properties) at this server. */
    public StandInServer applyToSystemProperties() {
        System.setProperty("selderia.base_url", baseUrl());
        System.setProperty("selderia.socket_url", socketUrl());
        System.setProperty("selderia.link_url", socketUrl() + "/app");
        return this;
    }

    /** Sets the billing answer (status, expired); only tests call this. */
    public void setBilling(String tenantId, String status, boolean expired) {
        synchronized (store) {
            for (Store.Tenant t : store.tenants.values()) {
                if (tenantId == null || t.id.equals(tenantId)) {
                    t.billing = Json.obj("status", status, "is_expired", expired);
                    store.events.toTenant(t.id, "subscription", t.billing);
                }
            }
        }
    }

    /** Runs {@code whileHeld} while requests wait for their answers, as on a slow network (a test's control). */
    public void holdAnswers(Runnable whileHeld) {
        synchronized (store) {
            whileHeld.run();
        }
    }

    /** Ends every access token so that the app's refresh flow runs on its next call. */
    public void expireAccessTokens() {
        synchronized (store) {
            store.expireAccessTokens();
        }
    }

    /** The call-transfer webhook requests (make_call, hold, merge, hangup) the app sent, oldest first, as JSON. */
    public String callTransfers() {
        synchronized (store) {
            List<JsonObject> calls = new ArrayList<>();
            for (Store.Tenant t : store.tenants.values()) calls.addAll(t.calls);
            return Json.GSON.toJson(calls);
        }
    }

    /** The push (FCM) token the app last posted for the user with this e-mail (users/token), or null. */
    public String fcmTokenOf(String email) {
        synchronized (store) {
            Store.User u = store.userByEmail(email);
            return u == null ? null : u.fcmToken;
        }
    }

    public synchronized StandInServer start() {
        Configuration config = new Configuration();
        config.setHostname(host);
        config.setPort(port);
        config.setAllowCustomRequests(true);
        config.setMaxHttpContentLength(64 * 1024 * 1024);
        config.setMaxFramePayloadLength(64 * 1024 * 1024);
        config.setRandomSession(true);
        config.setBossThreads(1);
        config.setWorkerThreads(4);
        config.setOrigin("*");
        config.getSocketConfig().setReuseAddress(true);
        socketServer = new SocketIOServer(config);
        socketServer.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                // After the HTTP codec (and compression), before the socket.io handlers.
                pipeline.addBefore(PACKET_HANDLER, "standInRest", new RestHandler());
            }
        });
        socketServer.getNamespace("").addAuthTokenListener(this::authorizeSocket);
        socketServer.addDisconnectListener(this::onSocketDisconnect);
        socketServer.addEventListener("message_status", Map.class, (client, data, ack) -> onClientStatus(client, data));
        store.events = new SocketEvents();
        socketServer.start();
        // Scheduled messages go out when due.
        timer = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stand-in-scheduler");
            t.setDaemon(true);
            return t;
        });
        timer.scheduleAtFixedRate(() -> {
            synchronized (store) {
                try {
                    api.messages.sendDue();
                } catch (RuntimeException e) {
                    System.err.println("stand-in: scheduled send failed: " + e);
                }
            }
        }, 1, 1, java.util.concurrent.TimeUnit.SECONDS);
        return this;
    }

    public synchronized void stop() {
        if (timer != null) timer.shutdownNow();
        timer = null;
        if (socketServer != null) socketServer.stop();
        socketServer = null;
    }

    // ---- socket.io ----

    /** The app sends its access token as the handshake's auth "token"; a bad one is refused. */
    private AuthTokenResult authorizeSocket(Object auth, SocketIOClient client) {
        String token = null;
        if (auth instanceof Map<?, ?> m && m.get("token") != null) token = String.valueOf(m.get("token"));
        if (token == null) token = client.getHandshakeData().getSingleUrlParam("token");
        if (token != null && token.startsWith("Bearer ")) token = token.substring(7);
        Store.Session session;
        JsonObject presence;
        synchronized (store) {
            session = token == null ? null : store.sessionFor(token);
            if (session == null) return new AuthTokenResult(false, Map.of("message", "unauthorized"));
            Store.User u = store.users.get(session.userId);
            presence = Json.obj("user_id", u.id, "isConnected", true,
                "user", Json.obj("id", 0, "username", u.username(), "family_name", u.lastName, "given_name", u.firstName));
        }
        client.set("userId", session.userId);
        client.set("tenantId", session.tenantId);
        // Presence goes to the business's other sockets first; this one joins its rooms after.
        store.events.toTenant(session.tenantId, "user_connection", presence);
        client.joinRoom("user:" + session.userId);
        client.joinRoom("tenant:" + session.tenantId);
        return AuthTokenResult.AuthTokenResultSuccess;
    }

    private void onSocketDisconnect(SocketIOClient client) {
        String userId = client.get("userId");
        String tenantId = client.get("tenantId");
        if (userId == null) return;
        JsonObject presence;
        synchronized (store) {
            Store.User u = store.users.get(userId);
            if (u == null) return;
            presence = Json.obj("user_id", u.id, "isConnected", false,
                "user", Json.obj("id", 0, "username", u.username(), "family_name", u.lastName, "given_name", u.firstName));
        }
        store.events.toTenant(tenantId, "user_connection", presence);
    }

    /** A client reports that it read a team-chat message: keep the status and tell the sender. */
    private void onClientStatus(SocketIOClient client, Map<?, ?> data) {
        String userId = client.get("userId");
        if (userId == null || data == null) return;
        synchronized (store) {
            api.team.readByUser(String.valueOf(data.get("id")), userId, String.valueOf(data.get("status")));
        }
    }

    private final class SocketEvents implements Store.Events {
        @Override
        public void toUser(String userId, String event, JsonElement payload) {
            send("user:" + userId, event, payload);
        }

        @Override
        public void toTenant(String tenantId, String event, JsonElement payload) {
            send("tenant:" + tenantId, event, payload);
        }

        private void send(String room, String event, JsonElement payload) {
            SocketIOServer s = socketServer;
            if (s == null) return;
            try {
                s.getRoomOperations(room).sendEvent(event, mapper.readTree(Json.GSON.toJson(payload)));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // ---- REST ----

    /** Answers every HTTP request that is not for /socket.io/; those go on to netty-socketio. */
    private final class RestHandler extends ChannelInboundHandlerAdapter {
        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) {
            if (!(msg instanceof FullHttpRequest request) || request.uri().startsWith("/socket.io")) {
                ctx.fireChannelRead(msg);
                return;
            }
            Web.Res res;
            try {
                Map<String, String> headers = new HashMap<>();
                request.headers().forEach(e -> headers.put(e.getKey(), e.getValue()));
                byte[] body = ByteBufUtil.getBytes(request.content());
                res = api.handle(new Web.Req(request.method().name(), request.uri(), headers, body));
            } catch (RuntimeException e) {
                res = Web.Res.json(500, Json.fail(500, String.valueOf(e)));
            } finally {
                request.release();
            }
            FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
                HttpResponseStatus.valueOf(res.status), Unpooled.wrappedBuffer(res.body));
            response.headers().set(HttpHeaderNames.CONTENT_TYPE, res.contentType);
            res.headers.forEach((k, v) -> response.headers().set(k, v));
            HttpUtil.setContentLength(response, res.body.length);
            boolean keepAlive = HttpUtil.isKeepAlive(request);
            HttpUtil.setKeepAlive(response, keepAlive);
            if (keepAlive) ctx.writeAndFlush(response);
            else ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
        }
    }

    /** Starts the stand-in on the port given as the first argument (default 8080) and runs until stopped. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String host = args.length > 1 ? args[1] : "127.0.0.1";
        StandInServer server = new StandInServer(port, host).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Backend stand-in: REST " + server.baseUrl() + "  socket.io " + server.socketUrl());
        Thread.currentThread().join();
    }
}
