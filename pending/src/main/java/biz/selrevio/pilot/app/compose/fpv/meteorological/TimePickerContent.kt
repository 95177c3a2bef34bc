/*
 * Wraps a TimePickerDialog call as a (Composer, Int) content lambda, holding the show flag,
 * calendar and the time-set and dismiss callbacks.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import java.util.Calendar

/**
 * Content lambda delegating to [TimePickerDialog] with the captured arguments
 * and a pre-captured [outerChanged] value.
 */
class TimePickerContent(
    private val show: Boolean,
    private val calendar: Calendar,
    private val onTimeSet: (Int, Int) -> Unit,
    private val onDismiss: () -> Unit,
    private val outerChanged: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Ignores changed and passes outerChanged with bit 0 set, so the dialog body is not skipped.
     */
    override fun invoke(composer: Composer, changed: Int) {
        TimePickerDialog(
            show,
            calendar,
            onTimeSet,
            onDismiss,
            composer,
            updateChangedFlags(outerChanged or 1),
        )
    }
}
