/*
 * Holds every argument of the single-calendar export panel and, when invoked, passes them all back
 * to ExportCalendarUtils.SingleCalendarPanel.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import java.util.Calendar

class ExportDatePickerContent(
    val show: Boolean,
    val selectedDate: Calendar,
    val minDate: Calendar,
    val availableExportDays: Set<String>,
    val onDateSet: (Calendar) -> Unit,
    val onDismiss: () -> Unit,
    val changed: Int,
) : (androidx.compose.runtime.p, Int) -> Unit {
    /**
     * The force argument is not read. The stored changed value, with its lowest bit set, goes
     * through y_2.r before it reaches the panel.
     */
    override fun invoke(composer: androidx.compose.runtime.p, force: Int) {
        ExportCalendarUtils.SingleCalendarPanel(
            show,
            selectedDate,
            minDate,
            availableExportDays,
            onDateSet,
            onDismiss,
            composer,
            androidx.compose.runtime.y_2.r(changed or 1),
        )
    }
}
