/*
 * Confirms an arm request. It first closes the confirm dialog, then asks the view model to launch
 * a mission command. The callback checks the armed state once the command reports back and shows
 * the failure dialog if the craft is still not armed.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.pilot.app.viewmodels.FpvViewModel

/**
 * 确认执行加解锁的动作
 * @param viewModel ViewModel
 * @param showArmConfirmDialog 解锁确认弹窗显示状态
 * @param armed 是否解锁
 * @param showArmDisarmFailDialog 解锁失败弹窗显示状态
 */
class ArmConfirmedAction(
    private val viewModel: FpvViewModel,
    private val showArmConfirmDialog: MutableState<Boolean>,
    private val armed: State<Boolean>,
    private val showArmDisarmFailDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The dialog closes before the command starts, so it is gone whatever the command's
        // outcome.
        showArmConfirmDialog.value = false
        // 第二个参数使用默认值
        viewModel.launchMissionCommand(true,
            onResult = ShowArmFailDialogIfDisarmed(armed,showArmDisarmFailDialog))
    }
}
