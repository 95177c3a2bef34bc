/*
 * Closes the dropdown by setting expand to false, whatever its current value.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState

class CollapseExpandAction(val expand: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expand.value = false
    }
}
