/*
 * Hides the RC parameter dialog by setting its shared flag to false; calling it when already
 * hidden changes nothing.
 */
package biz.selrevio.pilot.bu.rcu.ui.rcumain

import androidx.compose.runtime.MutableState

/**
 * 隐藏RC参数弹窗动作
 *
 * @property showRcParameterDialog 是否展示RC参数弹窗
 */
class HideRcParameterDialogAction(private val showRcParameterDialog: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        showRcParameterDialog.value = false
    }
}
