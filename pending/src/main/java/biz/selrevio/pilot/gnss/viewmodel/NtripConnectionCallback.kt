/*
 * Handles NTRIP connect results: a failure is reported as an RTK analytics event with the host,
 * port and error, and ConnectErrorRunnable is then posted to the main thread; connectedState
 * always takes the reported value.
 */
package biz.selrevio.pilot.gnss.viewmodel

import android.os.Handler
import android.os.Looper
import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent
import kotlinx.coroutines.flow.update
import app.log.Log2

/**
 * NTRIP 连接状态回调
 *
 * 处理 NTRIP 连接状态变化：
 * - 连接失败时上报失败事件，并在主线程调用失败回调
 * - 始终将连接状态更新为回调给出的值
 */
class NtripConnectionCallback(
    private val viewModel: RTKControlViewModel,
    private val host: String,
    private val port: Int,
    private val failCallback: (Boolean, String?) -> Unit
) : (Boolean, String?) -> Unit {
    override fun invoke(connected: Boolean, error: String?) {
        Log2.cLog("connectionCallback: $connected error: $error", "RTKControlViewModel")
        // A success skips both the event report and the error runnable.
        if (!connected) {
            // 上报 NTRIP 连接失败事件
            viewModel.eventReportHandle.reportEvent(
                AppEvent.AnalyticsEvent(
                    result = AppEvent.AnalyticsEvent.Result.FAIL,
                    extra = mapOf(
                        "operationType" to "connect_failed",
                        "connectionType" to "NTRIP",
                        "ntripAddress" to host,
                        "ntripPort" to port,
                        "errorCode" to "CONNECTION_FAILED",
                        "errorMsg" to error
                    )
                ),
                AppEvent.EventType.RTK_OPERATION.value
            )
            // Posting makes ConnectErrorRunnable run on the main looper even when this callback
            // arrives on another thread, and it receives whether an error message was given.
            Handler(Looper.getMainLooper()).post(ConnectErrorRunnable(0, failCallback, viewModel, error != null))
        }
        // Posting returns at once, so this update does not wait for the runnable to run.
        viewModel.connectedState.update { connected }
    }
}
