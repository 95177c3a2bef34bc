package biz.selrevio.pilot.business.flight.flightsetting.ui

import kotlin.jvm.internal.Lambda

/**
 * Forwards modifier and default unchanged.
 */
class ModifiedDialogContent(
    private val modifier: androidx.compose.ui.s_2,
    private val changed: Int,
    private val default: Int
) : Lambda<Unit>(2), (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(p1: androidx.compose.runtime.p, i: Int) {
        // Bit 0 of changed is forced on before forwarding; for example 6 becomes 7. The incoming i
        // is ignored.
        org.slf4j.helpers.g_2.K(modifier, p1, androidx.compose.runtime.y_2.r(changed or 1), default)
    }
}
