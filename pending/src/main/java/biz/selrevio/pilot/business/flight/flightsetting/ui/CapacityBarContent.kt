/*
 * Keeps the arguments of one CapacityBarKt.CapacityBar call so that invoke can repeat that call
 * with a later composer.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class CapacityBarContent(
    private val usedCapacity: Float,
    private val totalCapacity: Float,
    private val progressColor: Long,
    private val modifier: androidx.compose.ui.s_2,
    private val changed: Int,
    private val default: Int
) : kotlin.jvm.internal.l_2<Unit>(2), g9.e_2<androidx.compose.runtime.p?, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.p?, parentChanged: Int) {
        // The stored values pass through unchanged, except changed, which gets bit 1 set before
        // going through y_2.r; default passes as is.
        CapacityBarKt.CapacityBar(
            usedCapacity,
            totalCapacity,
            progressColor,
            modifier,
            composer,
            androidx.compose.runtime.y_2.r(changed or 1),
            default
        )
    }
}
