/*
 * Moves from the RC parameter dialog to the write progress dialog and starts a parameter write on
 * Dispatchers.IO, keeping its Job in writeParamsJob so CancelWriteJobAction can cancel it.
 */
package biz.selrevio.pilot.bu.rcu.ui.rcumain

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

import biz.selrevio.pilot.upgrade.rcu.viewmodel.RcuViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.WriteParamsCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 开始写参数动作
 *
 * @property viewModel RCU主页面ViewModel
 * @property showRcParameterDialog 是否展示RC参数弹窗
 * @property showWriteParamsDialog 是否展示写参数弹窗
 */
class StartWriteParamsAction(
    private val viewModel: RcuViewModel,
    private val showRcParameterDialog: MutableState<Boolean>,
    private val showWriteParamsDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showRcParameterDialog.value = false
        showWriteParamsDialog.value = true
        // Reset before launching so progress left by a previous run, e.g. 1f, is not carried into
        // this run.
        viewModel.writeProgress.update {
            0f
        }
        viewModel.writeParamsJob = viewModel.viewModelScope.launch(Dispatchers.IO, block = WriteParamsCoroutine(viewModel, null))
    }
}
