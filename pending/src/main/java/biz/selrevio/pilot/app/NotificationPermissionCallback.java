package biz.selrevio.pilot.app;

/**
 * Callback for the notification permission request result.
 */
public final class NotificationPermissionCallback implements d.a_2 {

    public static final NotificationPermissionCallback instance = new NotificationPermissionCallback();

    @Override
    public final void a(Object result) {
        // The result must be a Boolean, or the cast throws.
        androidx.fragment.app.u_2.t("POST_NOTIFICATIONS permission: ", (Boolean) result, n4.b_2.a, "MainActivity", 4);
    }
}
