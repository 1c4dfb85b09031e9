package com.brivatec.gremorelib;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.Process;

import com.blankj.utilcode.util.SPUtils;
import com.brivatec.gremorelib.risk.manager.RiskManager;

import org.robolectric.shadows.ShadowEnvironment;

import java.net.URI;
import java.util.function.BooleanSupplier;

import configserver.ConfigServer;

/** Starts the config-server stand-in at the address the build points the app at, and the library. */
public final class TestHost {
    /**
     * Shared by every test class in the run; set once and never stopped.
     */
    public static ConfigServer server;

    /**
     * The port comes from the gremore.host property, which needs an explicit port or getPort gives
     * -1.
     */
    public static ConfigServer startServer() throws Exception {
        if (server == null) {
            server = new ConfigServer(ConfigServer.DATA_FILE).start(URI.create(System.getProperty("gremore.host")).getPort());
        }
        return server;
    }

    /** The app's Application has started the library; the first test also brings the server up. */
    public static ConfigServer startLibrary(Application app) throws Exception {
        startServer();
        // a device knows its own package's uid (Environment.isExternalStorageManager asks)
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        ShadowEnvironment.addExternalDir("emulated");
        // one storage for the whole run: the app keeps its folders in constants
        java.io.File storage = new java.io.File("target/device-storage").getAbsoluteFile();
        // Reverse order puts children before their folders, so files go first; a missing folder
        // throws and is ignored.
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(storage.toPath())) {
            files.sorted(java.util.Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        } catch (java.io.IOException ignored) {
            // nothing stored yet
        }
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        SPUtils.getInstance().clear(); // Blankj caches preferences across Robolectric's tests
        // init runs only while no config is loaded, so later tests in the same process reuse the
        // first start.
        if (RiskManager.getCurConfigForId() == null) {
            RiskManager.init(app);
        }
        // Every caller starts with a config already fetched from the server.
        waitFor(() -> RiskManager.getCurConfigForId() != null);
        return server;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Ten-second limit, draining the main looper and sleeping 20 ms per round.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Checked once more after the loop so a timeout fails with this message.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /**
     * A report matches by eventID; null text accepts any body, otherwise the body's JSON text must
     * contain it.
     */
    public static boolean received(String eventId, String text) {
        return server.received().stream().anyMatch(b -> b.has("eventID") && eventId.equals(b.get("eventID").getAsString())
                && (text == null || b.toString().contains(text)));
    }
}
