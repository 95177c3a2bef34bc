/*
 * No-argument callback that runs showDialog, which writes true to the shared showSelectDialog
 * state only when its string comparison holds.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ShowSelectDialogAction(
    private val showSelectDialog: MutableState<Boolean>,
) : Lambda<Unit>(0), () -> Unit {


    fun showDialog() {
        if ("uav" != "uav") {
            showSelectDialog.value = true
        }
    }

    override fun invoke() {
        showDialog()
    }

}
