/*
 * Starts a CSV export of a millisecond time range into a given stream: logs the span in hours,
 * then launches MeteorologicalExportCoroutine in the view model's scope and returns without
 * waiting.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.lifecycle.viewModelScope
import app.log.Log2
import biz.selrevio.pilot.app.viewmodels.DefaultStateObject
import biz.selrevio.pilot.app.viewmodels.MeteorologicalExportCoroutine
import biz.selrevio.pilot.app.viewmodels.MeteorologicalViewModel
import kotlinx.coroutines.launch
import java.io.OutputStream

/**
 * Callback that starts a CSV export of the given time range into the given stream.
 * Captures the [MeteorologicalViewModel] instance and forwards export parameters.
 */
class CsvExportWriter(
    private val meteorologicalViewModel: MeteorologicalViewModel,
) : Function3<Long, Long, OutputStream, Unit> {
    override fun invoke(startMillis: Long, endMillis: Long, output: OutputStream) {
        meteorologicalViewModel.mutableUnitSystem.k(DefaultStateObject)
        val exportStartTime = System.currentTimeMillis()
        // Span in hours; 5,400,000 ms apart gives 1.5, logged as "1.5h", and an end before the
        // start gives a negative value.
        val totalHours = (endMillis - startMillis) / 3_600_000.0
        Log2.info(
            "开始导出 CSV | 时间跨度=${"%.1f".format(totalHours)}h",
            "MetViewModel",
            4,
        )
        // The stream may still be written after invoke returns; the job is cancelled with
        // viewModelScope.
        meteorologicalViewModel.viewModelScope.launch(
            block = MeteorologicalExportCoroutine(
                meteorologicalViewModel,
                startMillis,
                endMillis,
                output,
                exportStartTime,
                null,
            ),
        )
    }
}
