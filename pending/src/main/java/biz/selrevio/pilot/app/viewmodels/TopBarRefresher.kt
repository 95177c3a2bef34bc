/*
 * On two device model families only, registers a multi-interconnection report listener, then polls
 * until the scope is cancelled and clears GPS and signal state once their timestamps go stale.
 */
package biz.selrevio.pilot.app.viewmodels

import app.ui.screens.isStandard10InchA2Model
import app.ui.screens.isStandard94OrPro94Model
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.TopBarRefresher(model: TopBarViewModel) {
    if (isStandard94OrPro94Model() || isStandard10InchA2Model()) {
        // RCU的多连接报告
        delay(500)
        model.rcuServiceController?.addMultiInterconnectionReportListener(model.linkLifecycleListener)
        while (isActive) {
            // Stale state can linger: data last seen just after one check is cleared only about
            // two intervals later, near 2,400 ms.
            delay(1200)
            if ((System.currentTimeMillis() - model.lastMessageTime) > 1200) {
                // 如果超过 1200 毫秒没有收到RCU的多连接数据, 要将信号显示状态清空
                model.mutableGpsState.value = null
            }
            if ((System.currentTimeMillis() - model.lastHeartbeatTime) > 1200) {
                model.mutableSignalState.value = null
            }
        }
    }
}
