/*
 * Runs when the arm command reports back. It shows the failure dialog only if the armed state is
 * still false. It never hides the dialog.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * 解锁命令完成后的回调：仍未解锁时显示失败弹窗
 * @param armed 是否解锁
 * @param showArmDisarmFailDialog 解锁失败弹窗显示状态
 */
class ShowArmFailDialogIfDisarmed(
    private val armed: State<Boolean>,
    private val showArmDisarmFailDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Reads the armed state at call time rather than at construction, so an arm that lands
        // before the callback runs suppresses the dialog.
        if (!armed.value) {
            showArmDisarmFailDialog.value = true
        }
    }
}
