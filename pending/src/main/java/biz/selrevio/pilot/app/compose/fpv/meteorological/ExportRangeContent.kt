/*
 * Stores a date range, a record count, the export state and three callbacks, and passes them all
 * to the range selection effect each time it is invoked. Either date and the count may be null,
 * and they are passed on unchanged. The composer's incoming change argument is not used. The flags
 * captured at construction, with the lowest bit set, go through updateChangedFlags instead.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.app.viewmodels.ScreenState
import java.util.Calendar

class ExportRangeContent(
    private val startDate: Calendar?,
    private val endDate: Calendar?,
    private val dataStatsCount: Long?,
    private val exportState: ScreenState,
    private val onQueryExportRangeCount: (Calendar, Calendar) -> Unit,
    private val onClearExportRangeCount: () -> Unit,
    private val onResetExportState: () -> Unit,
    private val changed: Int,
): (Composer, Int) -> Unit {
    /**
     * The parameter changed shadows the field, so this.changed picks the captured value, and
     * renaming either one must keep that choice.
     */
    override fun invoke(composer: Composer, changed: Int) {
        RangeSelectionEffect(
            startDate = startDate,
            stopDate = endDate,
            dataStatsCount = dataStatsCount,
            exportState = exportState,
            onQueryExportRangeCount = onQueryExportRangeCount,
            onClearExportRangeCount = onClearExportRangeCount,
            onResetExportState = onResetExportState,
            composer = composer,
            keyFlags = updateChangedFlags(this.changed or 1)
        )
    }
}
