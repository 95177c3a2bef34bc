/*
 * Suspend block that registers the view model's receiver listener with its receiver manager.
 */
package biz.selrevio.pilot.bu.rcu.ui.rcumain

import biz.selrevio.pilot.upgrade.rcu.viewmodel.RcuViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * 注册接收者监听器(协程)
 *
 * @property viewModel ViewModel
 * @constructor 创建注册接收者监听器(协程)实体
 */
class RegisterReceiverListenerCoroutine(
    private val viewModel: RcuViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reads receiverListener.value when run, not when built; no-op if receiverManager is null.
        viewModel.receiverManager?.addReceiverListener(viewModel.receiverListener.value)
    }

}
