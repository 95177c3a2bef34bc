/*
 * Sets the shared dialog flag to false; if it is already hidden, nothing changes.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

/**
 * 设解锁/上锁失败弹窗为隐藏
 */
class HideArmFailDialogAction(
    private val showArmDisarmFailDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showArmDisarmFailDialog.value = false
    }
}
