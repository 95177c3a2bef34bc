/*
 * Wraps a DateRangeFields call as a (Composer, Int) content lambda, holding its arguments so the
 * call can be replayed later with the same values.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Content lambda delegating to [DateRangeFields] with the captured arguments
 * and a pre-captured [outerChanged] value.
 */
class DateRangeFieldsContent(
    private val isCompact: Boolean,
    private val fieldHeight: Float,
    private val startDateText: String,
    private val endDateText: String,
    private val onStartClick: () -> Unit,
    private val onEndClick: () -> Unit,
    private val outerChanged: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument is ignored; flags come from outerChanged with bit 0 set, which asks
     * DateRangeFields to run rather than skip.
     */
    override fun invoke(composer: Composer, changed: Int) {
        DateRangeFields(
            isCompact,
            fieldHeight,
            startDateText,
            endDateText,
            onStartClick,
            onEndClick,
            composer,
            updateChangedFlags(outerChanged or 1),
        )
    }
}
