/*
 * Calls MeteorologicalKt.TimeRangeFields again with all eight captured arguments in their stored
 * order: the compact flag, field height, start and end texts, their two enabled flags and their
 * two click handlers.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2

import kotlin.jvm.internal.Lambda

class TimeRangeFieldsContent(
    private val isCompact: Boolean,
    private val fieldHeight: Float,
    private val startTimeText: String,
    private val endTimeText: String,
    private val startEnabled: Boolean,
    private val endEnabled: Boolean,
    private val onStartClick: Function0<Unit>,
    private val onEndClick: Function0<Unit>,
    private val changed: Int
) : Lambda<Unit>(2), Function2<p?, Int, Unit> {
    override fun invoke(composer: p?, i: Int) {
        // Passes changed through y_2.r with bit 0 set, so 6 becomes 7 while odd values stay the
        // same.
        MeteorologicalKt.TimeRangeFields(
            isCompact, fieldHeight, startTimeText, endTimeText, startEnabled, endEnabled, onStartClick,
            onEndClick, composer, y_2.r(changed or 1)
        )
    }
}
