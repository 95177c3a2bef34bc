package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.RCDialWheelAutoCenterInfo
import app.rcu.callback.RemoteCallback

/**
 * 自动回中信息列表广播回调类
 * 继承自 Function1,用于将自动回中信息列表通过 RemoteCallback 回调返回
 */
class AutoCenterInfoListNotifier(
    private val autoCenterInfoList: List<RCDialWheelAutoCenterInfo>
) : (RemoteCallback) -> Unit {

    /**
     * 调用 RemoteCallback 的 onDialWheelCenterList 方法
     *
     * @param callback RemoteCallback 实例
     */
    override fun invoke(callback: RemoteCallback) {
        // Every listener is handed the same list reference held by this notifier.
        callback.onDialWheelCenterList(autoCenterInfoList)
    }
}
