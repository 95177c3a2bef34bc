package androidx.compose.ui.platform;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Written for the rebuild: the R8 API outlines (API 26 notification channels) that
 * RemoteControlService's LED-status notifications use (x5_2, LED-status collector), only the
 * members called. The channel is "overlay_notify_system_v6", the one the notices are posted to.
 */
public final class j6_2 {
    private j6_2() {
    }

    /** The current notice channel if it is already registered, else null. */
    public static NotificationChannel d(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("overlay_notify_system_v6");
    }

    /**
     * Called in front of the channel constructor outline (c); the call site shows no argument and
     * no result, so nothing is left for it to do here.
     */
    public static void n() {
    }

    /**
     * The notice channel. Its name and importance are not shown by the caller: the name is the
     * plain "System notifications" (the caller logs under the tag "SystemNotification"), and the
     * importance is IMPORTANCE_HIGH, the channel level of the notices' PRIORITY_HIGH (setPriority(1)).
     */
    public static NotificationChannel c() {
        return new NotificationChannel("overlay_notify_system_v6", "System notifications",
                NotificationManager.IMPORTANCE_HIGH);
    }

    /** Lights on (the notices are built with all default alerts, setDefaults(-1)). */
    public static void o(NotificationChannel channel) {
        channel.enableLights(true);
    }

    /** Vibration on (the notices are built with all default alerts, setDefaults(-1)). */
    public static void C(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
