/*
 * Lowers showYawBehaviorDialog, the flag bevelRouteCreateAction raises for a yaw behavior other
 * than NEVER_CHANGE_YAW.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

internal class HideYawBehaviorDialogAction(
    private val showYawBehaviorDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showYawBehaviorDialog.value = false
    }
}
