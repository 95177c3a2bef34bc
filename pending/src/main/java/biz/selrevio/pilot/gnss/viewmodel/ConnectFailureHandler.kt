/*
 * Marks the connection down and passes the localized camera connection error text to failCallback.
 */
package biz.selrevio.pilot.gnss.viewmodel

import com.reebot.unigcs.R

/**
 * 连接错误处理器
 *
 * 处理连接失败情况：
 * 1. 更新连接状态为 false
 * 2. 以相机连接错误提示调用失败回调
 */
class ConnectFailureHandler(
    private val viewModel: RTKControlViewModel,
    private val failCallback: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The state is cleared before failCallback runs, so its handler already sees
        // connectedState as false.
        viewModel.connectedState.value = false
        val string = viewModel.context.getString(R.string.camera_connect_error)
        (failCallback)(string)
    }
}
