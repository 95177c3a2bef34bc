/*
 * Shows a keyed low storage snack bar while storage is low and the flight controller is connected,
 * in the "uav" build flavor only. In every other case it removes the message.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import biz.selrevio.pilot.ui.common.component.ComponentColors
import biz.selrevio.pilot.ui.common.component.MessageQueue
import com.reebot.unigcs.BuildConfig

/**
 * 存储空间低消息提示
 *
 * @param flyControlConnectionState 飞控连接状态
 * @param snackBarManager 消息队列管理器
 * @param storageLowSpaceMessage 存储低空间消息内容
 * @param storageLowSpaceAction 存储低空间动作按钮文案
 * @param isStorageLowSpace 是否存储空间不足
 */
@Composable
private fun StorageLowSpaceSnackBarEffect(
    flyControlConnectionState: State<Boolean>,
    snackBarManager: MessageQueue,
    storageLowSpaceMessage: String,
    storageLowSpaceAction: String,
    isStorageLowSpace: State<Boolean>
) {
    // FLAVOR is a build-time constant, so in practice the effect restarts only when the storage
    // state or the connection state changes.
    LaunchedEffect(isStorageLowSpace.value, flyControlConnectionState.value, BuildConfig.FLAVOR) {
        // Unlike the obstacle check, this condition is positive: the message appears when low
        // space is true.
        if (isStorageLowSpace.value && BuildConfig.FLAVOR == "uav" && flyControlConnectionState.value) {
            // Only the key, text, action label and color are passed here. Any other parameters
            // keep their defaults.
            snackBarManager.showMessage(
                "storage_low_space",
                storageLowSpaceMessage,
                storageLowSpaceAction,
                ComponentColors.unsetColor
            )
        } else {
            // The key must match the "storage_low_space" key above, so that disconnecting or
            // freeing space clears the message.
            snackBarManager.removeMessage("storage_low_space")
        }
    }
}
