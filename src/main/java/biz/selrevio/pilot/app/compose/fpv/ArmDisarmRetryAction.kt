/*
 * Retries a failed arm or disarm: the failure dialog is hidden first, and then the command is
 * relaunched.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.pilot.app.viewmodels.FpvViewModel

/**
 * 关闭解锁/上锁失败提示框，并重新发送解锁/上锁指令
 */
class ArmDisarmRetryAction(
    private val viewModel: FpvViewModel,
    private val showArmDisarmFailDialog: MutableState<Boolean>,
    private val armed: State<Boolean>
) : () -> Unit {
    override fun invoke() {
        showArmDisarmFailDialog.value = false
        // armed is read when the action runs, so when armed is true the view model is asked for
        // false, and vice versa.
        viewModel.launchMissionCommand(!armed.value, true)
    }
}
