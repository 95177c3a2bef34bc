/*
 * Keeps the arguments of one r7.b_2.Z0 call, namely a title, a value, two modifiers and two
 * callbacks, so that invoke can repeat the call with a later composer.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class ValueInputContent(
    private val modifier: androidx.compose.ui.s_2,
    private val title: String,
    private val value: String,
    private val inputModifier: androidx.compose.ui.s_2,
    private val valueChange: g9.c_2<String, Unit>,
    private val inputCallback: g9.a_2<Unit>,
    private val changed: Int,
    private val default: Int
) : kotlin.jvm.internal.l_2<Unit>(2),
    g9.e_2<androidx.compose.runtime.p?, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.p?, parentChanged: Int) {
        // Only changed is altered, with bit 1 set before y_2.r; default goes through unchanged.
        r7.b_2.Z0(
            modifier,
            title,
            value,
            inputModifier,
            valueChange,
            inputCallback,
            composer,
            androidx.compose.runtime.y_2.r(changed or 1),
            default
        )
    }
}
