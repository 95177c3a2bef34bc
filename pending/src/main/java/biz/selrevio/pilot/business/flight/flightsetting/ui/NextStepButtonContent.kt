/*
 * Keeps modifier, current and nextStepClick so that invoke can call org.slf4j.helpers.g_2.I with
 * them and a later composer.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class NextStepButtonContent(
    private val modifier: androidx.compose.ui.s_2,
    private val current: Int,
    private val nextStepClick: g9.a_2<Unit>,
    private val changed: Int
) : kotlin.jvm.internal.l_2<Unit>(2), g9.e_2<androidx.compose.runtime.p?, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.p?, parentChanged: Int) {
        // changed is passed with bit 1 set, through y_2.r; no default mask is kept here.
        org.slf4j.helpers.g_2.I(
            modifier,
            current,
            nextStepClick,
            composer,
            androidx.compose.runtime.y_2.r(changed or 1)
        )
    }
}
