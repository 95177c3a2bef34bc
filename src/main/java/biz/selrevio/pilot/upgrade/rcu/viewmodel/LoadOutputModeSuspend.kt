package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.RcOutputMode
import kotlinx.coroutines.CompletableDeferred

/**
 * 异步加载 RC 输出模式
 *
 * 向 RCU 服务请求当前 RC 输出模式，等待结果后更新到界面状态，
 * 仅当 rcuServiceController 已初始化时才执行查询。
 */
 suspend fun SystemSettingViewModel.LoadOutputModeSuspend() {
    val controller = rcuServiceController ?: return
    val modeResult = CompletableDeferred<RcOutputMode?>()
    // The deferred is set before startScan so the result can complete it.
    controller.outputModeDeferred = modeResult
    controller.service?.startScan()
    val mode = modeResult.await()
    // A null mode leaves mutableOutputMode unchanged.
    if (mode!=null) {
        mutableOutputMode.emit(mode)
    }
}
