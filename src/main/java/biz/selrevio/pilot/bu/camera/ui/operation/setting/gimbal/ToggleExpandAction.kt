/*
 * Flips the expand state, opening the dropdown when it is closed and closing it when it is open.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState

class ToggleExpandAction(val expand: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expand.value = !expand.value
    }
}
