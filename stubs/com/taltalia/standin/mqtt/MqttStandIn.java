// Stands in for the cloud's MQTT service (device shadows and push notices): a moquette broker in
// this process on a free loopback port. A client logs in with its account id as user name and an
// access token of the cloud stand-in as password. Topics:
//   qv/device/<cid>/shadow     retained shadow document {cid, state, version, timestamp}
//   qv/device/<cid>/alarm      retained alarm-system document {cid, devices: {subId: state}, timestamp}
//   qv/device/<cid>/alarm/pgm  the alarm system's PGM list changed
//   qv/account/<id>/push       push notice {method, payload (JSON text), requestId, timestamp}
package com.taltalia.standin.mqtt;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.taltalia.standin.cloud.CloudStandIn;

import io.moquette.broker.Server;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.moquette.interception.messages.InterceptUnsubscribeMessage;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthenticator;
import io.moquette.broker.security.IAuthorizatorPolicy;
import io.moquette.broker.subscriptions.Topic;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class MqttStandIn {
    /** The location service type of the MQTT address (QvShadowHelper.SERVICE_TYPE_MQTT). */
    public static final int SERVICE_TYPE = 9;
    private static final String HOST = "127.0.0.1";
    private final Gson gson = new Gson();
    private final Server server = new Server();
    private final int port;
    private final Map<String, JsonObject> shadows = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> alarmSystems = new ConcurrentHashMap<>();
    // client id -> the topic filters it has subscribed
    private final Map<String, Set<String>> subscriptions = new ConcurrentHashMap<>();

    /** Starts the broker and makes the cloud's location service hand out its address. */
    public static MqttStandIn start(CloudStandIn cloud) throws IOException {
        MqttStandIn mqtt = new MqttStandIn(cloud);
        cloud.location.setServiceUrl(SERVICE_TYPE, mqtt.url());
        return mqtt;
    }

    private MqttStandIn(CloudStandIn cloud) throws IOException {
        Properties props = new Properties();
        props.setProperty("host", HOST);
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName(HOST))) {
            port = free.getLocalPort();
        }
        props.setProperty("port", String.valueOf(port));
        props.setProperty("allow_anonymous", "false");
        props.setProperty("persistence_enabled", "false");
        props.setProperty("telemetry_enabled", "false");
        IAuthenticator auth = (clientId, user, password) -> user != null && password != null
                && user.equals(cloud.oauth.accountOf(new String(password, StandardCharsets.UTF_8)));
        IAuthorizatorPolicy policy = new IAuthorizatorPolicy() {
            @Override
            public boolean canWrite(Topic topic, String user, String client) {
                return false;
            }

            @Override
            public boolean canRead(Topic topic, String user, String client) {
                String t = topic.toString();
                return t.startsWith("qv/device/") || t.equals("qv/account/" + user + "/push");
            }
        };
        server.startServer(new MemoryConfig(props), Collections.singletonList(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "subscriptions";
            }

            @Override
            public Class<?>[] getInterceptedMessageTypes() {
                return new Class<?>[]{InterceptSubscribeMessage.class, InterceptUnsubscribeMessage.class,
                        InterceptDisconnectMessage.class, InterceptConnectionLostMessage.class};
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage msg) {
                subscriptions.computeIfAbsent(msg.getClientID(), c -> ConcurrentHashMap.newKeySet()).add(msg.getTopicFilter());
            }

            @Override
            public void onUnsubscribe(InterceptUnsubscribeMessage msg) {
                Set<String> topics = subscriptions.get(msg.getClientID());
                if (topics != null) topics.remove(msg.getTopicFilter());
            }

            @Override
            public void onDisconnect(InterceptDisconnectMessage msg) {
                subscriptions.remove(msg.getClientID());
            }

            @Override
            public void onConnectionLost(InterceptConnectionLostMessage msg) {
                subscriptions.remove(msg.getClientID());
            }

            @Override
            public void onSessionLoopError(Throwable error) {
                System.err.println("mqtt stand-in session error: " + error);
            }
        }), null, auth, policy);
    }

    public String url() {
        return "tcp://" + HOST + ":" + port;
    }

    /** Merges state into the device's shadow, bumps its version and publishes the whole document. */
    public synchronized void publishShadow(String cid, Map<String, ?> state) {
        JsonObject doc = shadows.computeIfAbsent(cid, c -> {
            JsonObject o = new JsonObject();
            o.addProperty("cid", c);
            o.add("state", new JsonObject());
            o.addProperty("version", 0L);
            return o;
        });
        JsonObject merged = doc.getAsJsonObject("state");
        gson.toJsonTree(state).getAsJsonObject().entrySet().forEach(e -> merged.add(e.getKey(), e.getValue()));
        doc.addProperty("version", doc.get("version").getAsLong() + 1);
        doc.addProperty("timestamp", System.currentTimeMillis());
        publish("qv/device/" + cid + "/shadow", doc.toString(), true);
    }

    /** Merges state into one sub-device of the alarm system cid and publishes the whole document. */
    public synchronized void publishAlarmSystem(String cid, String subDeviceId, Map<String, ?> state) {
        JsonObject doc = alarmSystems.computeIfAbsent(cid, c -> {
            JsonObject o = new JsonObject();
            o.addProperty("cid", c);
            o.add("devices", new JsonObject());
            return o;
        });
        JsonObject devices = doc.getAsJsonObject("devices");
        JsonObject sub = devices.has(subDeviceId) ? devices.getAsJsonObject(subDeviceId) : new JsonObject();
        gson.toJsonTree(state).getAsJsonObject().entrySet().forEach(e -> sub.add(e.getKey(), e.getValue()));
        devices.add(subDeviceId, sub);
        doc.addProperty("timestamp", System.currentTimeMillis());
        publish("qv/device/" + cid + "/alarm", doc.toString(), true);
    }

    public void publishPgmListChange(String cid) {
        publish("qv/device/" + cid + "/alarm/pgm", "{\"cid\":\"" + cid + "\"}", false);
    }

    /** Whether a connected client has subscribed to exactly this topic filter. */
    public boolean hasSubscriber(String topicFilter) {
        return subscriptions.values().stream().anyMatch(topics -> topics.contains(topicFilter));
    }

    /** Sends a push notice (method alarm_notice_push or app_notice_push) to the account. */
    public void publishPushNotice(String accountId, String method, Map<String, ?> payload) {
        JsonObject msg = new JsonObject();
        msg.addProperty("method", method);
        msg.addProperty("payload", gson.toJson(payload));
        msg.addProperty("requestId", UUID.randomUUID().toString());
        msg.addProperty("timestamp", System.currentTimeMillis());
        publish("qv/account/" + accountId + "/push", msg.toString(), false);
    }

    private void publish(String topic, String text, boolean retained) {
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(retained)
                .qos(MqttQoS.AT_LEAST_ONCE)
                .payload(Unpooled.copiedBuffer(text, StandardCharsets.UTF_8)).build(), "standin");
    }

    public void stop() {
        server.stopServer();
    }
}
