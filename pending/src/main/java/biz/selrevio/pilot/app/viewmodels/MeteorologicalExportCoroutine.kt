/*
 * Exports meteorological records in a time window to a CSV stream, logs elapsed time, and
 * publishes success or error state.
 */
package biz.selrevio.pilot.app.viewmodels

import app.log.Log2
import java.io.OutputStream

private suspend fun MeteorologicalViewModel.exportMeteorologicalCsv(
    startTimeMs: Long,
    endTimeMs: Long,
    outputStream: OutputStream,
    exportStart: Long
) {
    // The duration runs from the caller's exportStart, not from this call; exportStart 1000 and
    // exportEnd 1450 log 450ms.
    val startExport = exportStart
    val result = meteorologicalRepository.exportCsv(startTimeMs,endTimeMs,outputStream)
    val exportEnd = System.currentTimeMillis()
    if (result.isSuccess) {
        Log2.log("CSV 导出成功 ✓ | 耗时=${exportEnd - startExport}ms", "MetViewModel")
        mutableUnitSystem.value = ThirdDefaultStateObject
    }
    result.onFailure {
        Log2.error("CSV 导出失败 ✗ | 耗时=${exportEnd - startExport}ms | 错误: ${it.message}", "MetViewModel", it)
        // A failure with a null message is shown as "Unknown error".
        mutableUnitSystem.value = ErrorState(it.message ?: "Unknown error")
    }
}
