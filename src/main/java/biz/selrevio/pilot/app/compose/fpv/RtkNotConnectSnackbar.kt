/*
 * Shows or removes the snackbar message with id rtk_not_connect, depending on rtkConnectGuide.
 * Both calls use the same id, so removal targets the message shown earlier.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.ui.common.component.MessageQueue

suspend fun RtkNotConnectSnackbar(
  rtkConnectGuide: MutableState<Boolean>,
  snackBarManager: MessageQueue,
  rtkMessage: String,
  rtkAction: String
) {
  // 根据条件显示或移除消息
  if (rtkConnectGuide.value && "uav" == "uav") {
    snackBarManager.showMessage(
               Id = "rtk_not_connect",
               text = rtkMessage,
               actionLabel = rtkAction
            )
  } else {
  snackBarManager.removeMessage("rtk_not_connect")
  }
}
