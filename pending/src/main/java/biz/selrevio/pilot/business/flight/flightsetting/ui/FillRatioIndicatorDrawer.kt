package biz.selrevio.pilot.business.flight.flightsetting.ui

import app.ui.screens.packFloatsToLong
import app.ui.screens.packTwoFloats

class FillRatioIndicatorDrawer(
    private val fillRatio: Float,
    private val color: Long
) : (c0.g_2) -> Unit {
    override fun invoke(p1: c0.g_2) {
        val drawScope = p1
        val strokeWidth = drawScope.e0(1.5f)
        // The tip takes 8% of the width; e.g. width 100 and stroke 1.5 give tip 8 and body 90.5.
        val tipWidth = b0.f_2.d(p1.e()) * 0.08f
        val bodyWidth = b0.f_2.d(p1.e()) - tipWidth - strokeWidth
        val bodyHeight = b0.f_2.b(p1.e())
        val outlineColor = androidx.compose.ui.graphics.u_2.b
        val offset = packTwoFloats(bodyWidth, bodyHeight)
        val stroke = c0.k_2(strokeWidth, 0.0f, 0, 0, 30)
        // Outlined body
        c0.g_2.H(drawScope, outlineColor, 0L, offset, packFloatsToLong(drawScope.e0(3.0f), drawScope.e0(3.0f)), stroke, 226)
        // Tip on the right side
        c0.g_2.X(drawScope, outlineColor, ub.b_2.L(strokeWidth / 2 + bodyWidth, b0.f_2.b(p1.e()) / 4), packTwoFloats(tipWidth, b0.f_2.b(p1.e()) / 2), 0.0f, null, null, 120)
        val inset = drawScope.e0(2.0f)
        val doubleInset = 2 * inset
        // fillRatio 0 leaves the body empty, and 1 fills all of it but the inset on each side;
        // e.g. body 90.5 with inset 2 gives 86.5.
        val fillWidth = (bodyWidth - doubleInset) * fillRatio
        val fillHeight = bodyHeight - doubleInset
        // Filled part, proportional to fillRatio
        c0.g_2.H(drawScope, color, ub.b_2.L(inset, inset), packTwoFloats(fillWidth, fillHeight), packFloatsToLong(drawScope.e0(3.0f), drawScope.e0(3.0f)), null, 240)
    }
}
