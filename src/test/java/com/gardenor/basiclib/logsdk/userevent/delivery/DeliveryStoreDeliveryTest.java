package com.gardenor.basiclib.logsdk.userevent.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.gardenor.basiclib.common.utils.ApiConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Map;

import stubserver.AppServer;

/**
 * The DataCollect outbox (DeliveryStore, SQLite) through ReliableDelivery's own flow
 * (enqueuePayload → store.enqueue → drain → claim → DeliveryTransport GET → finish) against the
 * local server replacement, on the app's own MainApplication. The production destinations are
 * fixed external hosts, so the instance is built with the package's constructor pointing at
 * AppServer. An event the server answers 2xx is removed from the store (acknowledged); one it
 * answers 404 stays, quarantined, and is not resent.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryStoreDeliveryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    private static Map<String, Long> deliver(String destination, String file) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeliveryStore store = new DeliveryStore(app, new File(app.getNoBackupFilesDir(), file),
                100, 1024L * 1024L, DeliveryStore.TTL);
        // Stored first while delivery is paused, so the row is read back from SQLite before it is sent.
        store.setPaused(true);
        ReliableDelivery delivery = new ReliableDelivery(app, store, null, () -> true, false, destination);
        try {
            delivery.enqueuePayload("event=ST_ONLINE_TIME&onlinetime=6", System.currentTimeMillis());
            long deadline = System.currentTimeMillis() + 10_000L;
            while (store.diagnostics(System.currentTimeMillis()).get("pending_count") < 1L
                    && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            assertEquals(1L, (long) store.diagnostics(System.currentTimeMillis()).get("pending_count"));
            assertEquals(0L, (long) store.diagnostics(System.currentTimeMillis()).getOrDefault("acknowledged", 0L));

            delivery.setPaused(false);
            deadline = System.currentTimeMillis() + 15_000L;
            Map<String, Long> d = store.diagnostics(System.currentTimeMillis());
            while (d.getOrDefault("acknowledged", 0L) + d.getOrDefault("quarantined", 0L) < 1L
                    && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
                d = store.diagnostics(System.currentTimeMillis());
            }
            return d;
        } finally {
            delivery.closeForTest();
        }
    }

    @Test
    public void storedEventIsDeliveredToServerAndRemoved() throws Exception {
        Map<String, Long> d = deliver(AppServer.baseUrl() + "/User/getUserInfoSample?", "outbox-ok.db");
        assertEquals(1L, (long) d.get("acknowledged"));
        assertEquals(0L, (long) d.get("pending_count"));
        assertEquals(0L, (long) d.get("quarantine_count"));
        assertEquals(0L, (long) d.get("payload_bytes"));
    }

    @Test
    public void eventTheServerRejectsStaysQuarantined() throws Exception {
        Map<String, Long> d = deliver(AppServer.baseUrl() + "/no/such/endpoint?", "outbox-404.db");
        assertEquals(0L, (long) d.getOrDefault("acknowledged", 0L));
        assertEquals(1L, (long) d.get("quarantine_count"));
        assertEquals(0L, (long) d.get("pending_count"));
        assertTrue(d.get("payload_bytes") > 0L);
    }
}
