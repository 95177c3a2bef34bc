/*
 * Closes the RC parameter dialog by setting its shared flag to false; repeating it changes nothing
 * further.
 */
package biz.selrevio.pilot.bu.rcu.ui.rcumain

import androidx.compose.runtime.MutableState

/**
 * 取消RC参数弹窗动作
 *
 * @property showRcParameterDialog 是否展示RC参数弹窗
 */
class DismissRcParameterDialogAction(private val showRcParameterDialog: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        showRcParameterDialog.value = false
    }
}
