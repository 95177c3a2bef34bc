/*
 * Singleton callback for a Boolean activity result. Each result is passed to a helper together
 * with a fixed label, the Log2 instance, a "MainActivity" tag and the number 4.
 */
package biz.selrevio.pilot.app;

public final class NotificationPermissionCallback implements androidx.activity.result.ActivityResultCallback<Boolean> {

    public static final NotificationPermissionCallback instance = new NotificationPermissionCallback();

    @Override
    public final void onActivityResult(Boolean result) {
        androidx.fragment.app.u_2.t("POST_NOTIFICATIONS permission: ", (Boolean) result, app.log.Log2.INSTANCE, "MainActivity", 4);
    }
}
