/*
 * Cancels the parameter write started by StartWriteParamsAction and hides its progress dialog.
 */
package biz.selrevio.pilot.bu.rcu.ui.rcumain

import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.upgrade.rcu.viewmodel.RcuViewModel

/**
 * 取消写参数任务动作
 *
 * @property viewModel RCU主页面ViewModel
 * @property showWriteParamsDialog 是否展示写参数弹窗
 */
class CancelWriteJobAction(
    private val viewModel: RcuViewModel,
    private val showWriteParamsDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showWriteParamsDialog.value = false
        // With no stored job only the dialog is hidden; the null argument means no cancel cause.
        viewModel.writeParamsJob?.cancel(null)
    }
}
