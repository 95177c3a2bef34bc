/*
 * Holds the calendar picker's visibility, date range, available days and callbacks so
 * CalendarPanels can be invoked as a (Composer, Int) content lambda.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import java.util.Calendar

/**
 * Content lambda delegating to [CalendarPanels] with the captured arguments
 * and a pre-captured [outerChanged] value.
 */
class ExportDialogContent(
    private val visibility: ExportPickerVisibility,
    private val startDate: Calendar,
    private val endDate: Calendar,
    private val availableExportDays: Set<String>,
    private val callbacks: ExportPickerCallbacks,
    private val outerChanged: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Uses the captured outerChanged, not the incoming changed; or-ing in 1 sets the force bit so
     * CalendarPanels recomposes its body.
     */
    override fun invoke(composer: Composer, changed: Int) {
        CalendarPanels(
            visibility,
            startDate,
            endDate,
            availableExportDays,
            callbacks,
            composer,
            updateChangedFlags(outerChanged or 1),
        )
    }
}
