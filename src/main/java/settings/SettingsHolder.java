/*
 * Process-wide singleton that lets callers wait for Fabric settings data. getSettings blocks on a
 * one-count latch until it is released, then returns whatever the reference holds. If the wait is
 * interrupted, it logs an error and returns null.
 */
package settings;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.services.settings.SettingsData;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public class SettingsHolder {
    private final AtomicReference<SettingsData> settingsRef;
    private final CountDownLatch settingsLatch;
    private boolean loaded;

    private SettingsHolder() {
        this.settingsRef = new AtomicReference<SettingsData>();
        this.settingsLatch = new CountDownLatch(1);
        this.loaded = false;
    }

    public static SettingsHolder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public SettingsData getSettings() {
        try {
            this.settingsLatch.await();
            return this.settingsRef.get();
        } catch (InterruptedException ex) {
            Fabric.getLogger().e("Fabric", "Interrupted while waiting for settings data.");
            return null;
        }
    }

    // Lazily created singleton
    static class InstanceHolder {
        /**
         * Class initialization runs once under the JVM's lock, so concurrent first calls all get
         * this one instance.
         */
        private static final SettingsHolder INSTANCE = new SettingsHolder();
    }
}
