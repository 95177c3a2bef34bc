/*
 * Refreshes logFileMbFree from the parameter service and logs the new value. Without a parameter
 * service the field becomes null.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import app.log.AppLogger

/**
 * 读取日志剩余空间并写入 logFileMbFree
 */
class GpsModeContinuation(private val viewModel: FlyControlViewModel) {

    suspend operator fun invoke() {
        // 处理日志空间
        viewModel.logFileMbFree.value = viewModel.parameterService?.getLogFileMbFree()
        AppLogger.log("logFileMbFree: ${viewModel.logFileMbFree.value}", "FlyControlViewModel")
    }
}
