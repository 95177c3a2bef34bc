/*
 * Sets showResetImuTipDialog to true when invoked; nothing here ever sets it back to false.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState

class ShowResetImuTipAction(
    private val showResetImuTipDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showResetImuTipDialog.value = true
    }
}
