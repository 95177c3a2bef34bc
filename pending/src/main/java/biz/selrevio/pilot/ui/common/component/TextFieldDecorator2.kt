/*
 * A stateless object that wraps an inner text field lambda. It first adjusts the incoming flags
 * and may exit early. It then builds a box node with alignment b_2.a and derives a modifier
 * through s_2.i from s_2.a(1f, G(composer).A) and J(composer).b. Finally it passes that modifier
 * and a TextFieldContainer lambda, created through k_2.s, to eh.a. All inputs come from the call
 * arguments and the composer.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.material3.eh
import flightsetting.ui.FlightSettingComposables
import uikit.UiHelpers

object TextFieldDecorator2 :
    ((androidx.compose.runtime.p, Int) -> Unit, androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(
        innerTextField: (androidx.compose.runtime.p, Int) -> Unit,
        composer: androidx.compose.runtime.p,
        flags: Int
    ) {
        var flagsVar = flags
        // A bit is added only when no bits of 0xE are set: 4 if j(innerTextField) returns true,
        // otherwise 2. For example, flags 0 becomes 4 or 2, while flags 6 stays 6.
        if ((flagsVar and 0xE) == 0) {
            flagsVar = flagsVar or if ((composer as androidx.compose.runtime.w_2).j(innerTextField)) 4 else 2
        }
        // V() and the return happen only when flagsVar masked with 91 equals 18 and H() returns
        // true. For example, 18 matches, but 2 gives 2 and carries on.
        if ((flagsVar and 91) == 18) {
            if ((composer as androidx.compose.runtime.w_2).H()) {
                composer.V()
                return
            }
        }
        composer as androidx.compose.runtime.w_2
        run {
            val modifier = androidx.compose.ui.p.b
            val contentAlignment = androidx.compose.ui.b_2.a
            composer.b0( 733328855)
            val boxMeasurePolicy: androidx.compose.ui.layout.u0_2 = androidx.compose.foundation.layout.u_2.c(
                contentAlignment,
                false,
                composer
            )
            composer.b0(-1323940314)
            val content = composer.P
            val sizeSnapshot = composer.q()
            val applierStarting = androidx.compose.ui.node.s_2.b
            val modifierSize = androidx.compose.ui.layout.w_2.m(modifier)
            // If composer.a is not an e_2, throwInvalidApplier runs. A NullPointerException
            // follows in case it returns, so the box is never built.
            if (composer.a !is androidx.compose.runtime.e_2) {
                FlightSettingComposables.throwInvalidApplier()
                throw NullPointerException()
            } else {
                composer.e0()
                if (composer.O) {
                    composer.p(applierStarting)
                } else {
                    composer.q0()
                }
                UiHelpers.setComposerValue(composer, boxMeasurePolicy, androidx.compose.ui.node.s_2.f)
                UiHelpers.setComposerValue(composer, sizeSnapshot, androidx.compose.ui.node.s_2.e)
                val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
                // b_2.u runs only when O is true or Q() differs from the value read from
                // composer.P.
                if (composer.O || composer.Q() != content) {
                    androidx.activity.b_2.u(content, composer, content, setCompositeKeyHash)
                }
                androidx.activity.b_2.v(0, modifierSize, androidx.compose.runtime.l3_2(composer), composer, 2058660585)
                val intensity = androidx.compose.material3.z_2.G(composer).A
                val spec = androidx.compose.foundation.s_2.a(1f, intensity)
                val brush = androidx.compose.material3.z_2.J(composer)
                val outerModifier = androidx.compose.foundation.s_2.i(modifier, spec.a, spec.b, brush.b)
                // The adjusted flagsVar, not the raw flags, goes to TextFieldContainer, so the bit
                // added above reaches it.
                val outerState =
                    kotlin.jvm.internal.k_2.s(composer, 1486089777, TextFieldContainer(innerTextField, flagsVar))
                eh.a(
                    outerModifier,
                    null,
                    0L,
                    0L,
                    0f,
                    0f,
                    null,
                    outerState,
                    composer,
                    12582912,
                    126
                )

                androidx.activity.b_2.z(composer, false, true, false, false)
            }
        }
    }
}
