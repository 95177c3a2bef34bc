/*
 * Opens the system settings screen where this app can be allowed to draw over other apps, then
 * closes the dialog that asked for it.
 */
package biz.selrevio.pilot.app.compose

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState

internal class OpenOverlayPermissionAction(
    val context: Context,
    val displayOverlayDialog : MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        // The package URI makes the settings screen open at this app's own entry.
        intent.data = Uri.parse("package:" + context.packageName)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        // This runs after the try, so the dialog closes even when no settings activity could be
        // started.
        displayOverlayDialog.value = false
    }
}
