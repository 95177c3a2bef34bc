package biz.selrevio.pilot.rcuservice.overlay

import android.app.NotificationManager
import android.content.Context

/**
 * Written for the rebuild (missing from the first commit): what RemoteControlService keeps for the
 * system notifications of the controller's LED status (its overlayManager; the LED-status
 * collector posts them). With [active] set, no notification is posted while the app is in the
 * foreground; [alerted] is set once the notification channel is ready.
 */
class NotificationHelper(@JvmField val context: Context) {
    @JvmField
    var active = false

    @JvmField
    var alerted = false

    @JvmField
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
