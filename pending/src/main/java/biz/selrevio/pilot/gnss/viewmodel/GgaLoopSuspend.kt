/*
 * Resends GGA text every five seconds while connectedState stays true, allowing each send at most
 * ten seconds, and reports ntrip_connection_lost on any error that is not a cancellation.
 */
package biz.selrevio.pilot.gnss.viewmodel

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import app.log.Log2

/**
 * GGA 循环协程（挂起函数）
 *
 * 在连接状态为 true 时循环：
 * 1. 发送 GGA 数据（超时 10 秒）
 * 2. 延迟 5 秒
 *
 * 被取消时记录日志；出错时记录日志并上报连接丢失
 */
class GgaLoopSuspend(
    private val viewModel: RTKControlViewModel,
    private val ggaData: String
) {
    suspend fun invoke(scope: CoroutineScope) {
        try {
            // The flag is checked only between rounds, after each delay.
            while (viewModel.connectedState.value) {
                withTimeout(10000L) { SendGgaSuspend(viewModel, ggaData).invoke(this) }
                delay(5000L)
            }
        } catch (e: CancellationException) {
            Log2.cLog("NTRIP GGA loop cancelled", "RTKControlViewModel")
        } catch (e: Exception) {
            Log2.cLog("NTRIP connection error: ${e.message}", "RTKControlViewModel")
            viewModel.reportEvent("ntrip_connection_lost")
        }
    }
}
