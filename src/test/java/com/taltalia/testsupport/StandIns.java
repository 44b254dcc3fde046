package com.taltalia.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.taltalia.standin.cloud.CloudStandIn;
import com.taltalia.standin.mqtt.MqttStandIn;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/**
 * The cloud and MQTT broker stand-ins, started once per test JVM on free loopback ports, with the
 * app's settings (AppConfig's "qv." system properties) pointed at them. Call {@link #start()} from
 * a @BeforeClass so that App.onCreate, which runs before each Robolectric test, starts QvOpenSDK
 * against them.
 */
public final class StandIns {
    private static CloudStandIn cloud;
    private static MqttStandIn mqtt;

    private StandIns() {
    }

    public static synchronized CloudStandIn start() throws Exception {
        if (cloud == null) {
            cloud = CloudStandIn.start();
            mqtt = MqttStandIn.start(cloud);
            System.setProperty("qv.service.address", cloud.host());
            System.setProperty("qv.service.port", String.valueOf(cloud.port()));
            // LAN searches probe only the loopback network, where camera stand-ins answer
            System.setProperty("qv.lan.search.address", "127.255.255.255");
        }
        return cloud;
    }

    public static CloudStandIn cloud() {
        return cloud;
    }

    public static MqttStandIn mqtt() {
        return mqtt;
    }

    /** Idles the main looper until value gives non-null (results posted there arrive), 10 s at most. */
    public static <T> T await(Supplier<T> value) {
        return await(value, 10);
    }

    /** {@link #await(Supplier)} with its own bound, e.g. for the MQTT connection (5 s reconnect ticks). */
    public static <T> T await(Supplier<T> value, int seconds) {
        // 1000L keeps the product in long arithmetic; a bound of 30 gives a deadline 30000 ms
        // ahead.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            // Idling runs callbacks posted to the main looper, so a result they deliver is visible
            // to the value check below.
            shadowOf(Looper.getMainLooper()).idle();
            T t = value.get();
            if (t != null) {
                return t;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop ends early, which leads to the same
                // AssertionError as a timeout.
                Thread.currentThread().interrupt();
                break;
            }
        }
        throw new AssertionError("no result in " + seconds + " s");
    }

    /** A slot a listener fills, read with {@link #await(Supplier)}. */
    public static <T> AtomicReference<T> slot() {
        return new AtomicReference<>();
    }
}
