/*
 * Shows a snack bar message while obstacle avoidance is off and the flight controller is
 * connected, in the "uav" build flavor only. In every other case it removes that message.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import biz.selrevio.pilot.ui.common.component.ComponentColors
import biz.selrevio.pilot.ui.common.component.MessageQueue
import com.reebot.unigcs.BuildConfig

/**
 * 主动避障消息提示
 *
 * @param flyControlConnectionState 飞控连接状态
 * @param snackBarManager 消息队列管理器
 * @param avoidanceMessage 避障消息内容
 * @param avoidanceAction 避障动作按钮文案
 * @param avoidanceIsEnable 是否启用避障
 */
@Composable
private fun ObstacleAvoidanceSnackBarEffect(
    flyControlConnectionState: State<Boolean>,
    snackBarManager: MessageQueue,
    avoidanceMessage: String,
    avoidanceAction: String,
    avoidanceIsEnable: State<Boolean>
) {
    // BuildConfig.FLAVOR is fixed at build time, so in practice the effect restarts only when the
    // avoidance state or the connection state changes.
    LaunchedEffect(avoidanceIsEnable.value,flyControlConnectionState.value,BuildConfig.FLAVOR) {
        if(!avoidanceIsEnable.value && BuildConfig.FLAVOR == "uav" && flyControlConnectionState.value){
            // The "obstacle_disabled" key must match the key at the removal call, or a shown
            // message would never be cleared.
            snackBarManager.showMessage("obstacle_disabled",
                avoidanceMessage,
                avoidanceAction,
                ComponentColors.tintColor,true, 5_000)
        }else {
            // For example, losing the connection or turning avoidance back on removes the message.
            snackBarManager.removeMessage("obstacle_disabled")
        }
    }
}
