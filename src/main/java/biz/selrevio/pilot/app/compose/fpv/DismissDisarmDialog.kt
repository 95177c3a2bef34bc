/*
 * Closes the disarm confirmation by setting the shared state to false. Calling it when the state
 * is already false changes nothing.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class DismissDisarmDialog(private val showDisarmConfirmDialog: MutableState<Boolean>) :
    Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        showDisarmConfirmDialog.value = false
    }
}
