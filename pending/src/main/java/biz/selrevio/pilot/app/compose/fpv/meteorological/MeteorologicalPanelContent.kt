/*
 * Captures every argument of MeteorologicalContent and replays that call when invoked with a
 * composer. The arguments are nullable data, export, stats and selection callbacks, the selected
 * keys, two masks and defaultBits. Only the first mask gets its low bit forced: changed = 4
 * becomes 5 before y_2.r. The second mask, changed1, goes to y_2.r unchanged, and defaultBits is
 * passed as is.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import androidx.compose.ui.s_2
import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import biz.selrevio.pilot.airspace.database.DataStats
import biz.selrevio.pilot.app.viewmodels.ScreenState
import messages.MeteorologicalSensorData

/**
 * The Function1, Function2 and Function3 fields use star-projected parameters, so this class can
 * hold them without knowing their argument types. It only forwards them and never calls them.
 */
class MeteorologicalPanelContent(
    private val sensorData: MeteorologicalSensorData?,
    private val aircraftTelemetry: AircraftTelemetry?,
    private val modifier: s_2?,
    private val exportState: ScreenState?,
    private val dataStats: DataStats?,
    private val onExport: Function3<*, *, *, Unit>,
    private val onResetExportState: () -> Unit,
    private val onLoadDataStats: () -> Unit,
    private val onClearData: () -> Unit,
    private val exportRangeCount: Long?,
    private val onQueryExportRangeCount: Function2<*, *, Unit>,
    private val onClearExportRangeCount: () -> Unit,
    private val availableExportDays: Set<String>?,
    private val onLoadAvailableExportDays: () -> Unit,
    private val initialSelectedKeys: Set<String>?,
    private val onSelectedKeysChange: Function1<*, Unit>,
    private val changed: Int,
    private val changed1: Int,
    private val defaultBits: Int,
) : (p, Int) -> Unit {
    override fun invoke(
        composer: p,
        composerChanged: Int,
    ) {
        // Every argument is positional, so the order here must follow MeteorologicalContent's
        // parameter list exactly.
        MeteorologicalContent(
            sensorData,
            aircraftTelemetry,
            modifier,
            exportState,
            dataStats,
            onExport,
            onResetExportState,
            onLoadDataStats,
            onClearData,
            exportRangeCount,
            onQueryExportRangeCount,
            onClearExportRangeCount,
            availableExportDays,
            onLoadAvailableExportDays,
            initialSelectedKeys,
            onSelectedKeysChange,
            composer,
            y_2.r(changed or 1),
            y_2.r(changed1),
            defaultBits,
        )
    }
}
