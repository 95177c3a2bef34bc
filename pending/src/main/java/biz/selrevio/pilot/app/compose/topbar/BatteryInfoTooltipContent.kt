/*
 * Renders the body of a battery tooltip. The outer invoke hands its scope and a
 * BatteryInfoContentLambda, built from the same seven constructor values, to z_2.n, and that
 * lambda later draws one of two layouts. When batteryInfoDisplayType is BatteryDisplayType.ONE, it
 * emits two el.b texts one above the other: the current, then currentConsumed followed by mAh. For
 * any other type it places BatteryLevelIcon and BatteryPercentText side by side. The low and
 * critical flags reach only BatteryPercentText, and dirty is only sliced into flag arguments,
 * never shown.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.material3.a3_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.e_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import flightsetting.ui.FlightSettingComposables
import kotlin.jvm.internal.k_2
import app.logfile.BatteryDisplayType
import app.ui.screens.SettingsComposablesKt

/**
 * Holds the seven values only so that each invoke can pass them unchanged to a new
 * BatteryInfoContentLambda; none of them is read here otherwise.
 */
class BatteryInfoTooltipContent(
    private val batteryInfoDisplayType: BatteryDisplayType,
    private val current: Float,
    private val currentConsumed: Int,
    private val capacityPercent: Int,
    private val dirty: Int,
    private val isLowBatteryPercentage: Boolean,
    private val isCriticalLowBatteryPercentage: Boolean
) : (a3_2, p, Int) -> Unit {
    override fun invoke(tooltipBoxScope: a3_2, composer: p, changed: Int) {
        // Apart from the scope and the wrapped lambda, every argument is a null or a zero. The
        // trailing 100663304 and 127 are fixed numbers, and k_2.s receives the composer together
        // with the number -69833190.
        z_2.n(
            tooltipBoxScope,
            null,
            null,
            0L,
            0L,
            0.0f,
            0.0f,
            k_2.s(
                composer,
                -69833190,
                BatteryInfoContentLambda(
                    batteryInfoDisplayType,
                    current,
                    currentConsumed,
                    capacityPercent,
                    dirty,
                    isLowBatteryPercentage,
                    isCriticalLowBatteryPercentage
                )
            ),
            composer,
            100663304,
            127
        )
    }

    /**
     * A new instance is built by each outer invoke. Its invoke picks the layout from
     * batteryInfoDisplayType only at draw time, so a different type on the next call switches
     * between the column and row forms.
     */
    class BatteryInfoContentLambda(
        private val batteryInfoDisplayType: BatteryDisplayType,
        private val current: Float,
        private val currentConsumed: Int,
        private val capacityPercent: Int,
        private val dirty: Int,
        private val isLowBatteryPercentage: Boolean,
        private val isCriticalLowBatteryPercentage: Boolean
    ) : (p, Int) -> Unit {
        override fun invoke(composer: p, changed: Int) {
            // The body is skipped only when changed masked with 11 is exactly 2 and H() on the
            // composer returns true; V() is then called instead. For example, changed 2 can skip,
            // while changed 3 (3 and 11 = 3) always draws.
            if ((changed and 11) == 2) {
                val composerImpl = composer as w_2
                if (composerImpl.H()) {
                    composerImpl.V()
                    return
                }
            }
            // Both branches start from this same base modifier: the row branch wraps it through
            // a_2.v with 0f, 4 and 1, while the column branch uses it as it is.
            val topBarFillModifier = androidx.compose.ui.p.b
            if (batteryInfoDisplayType == BatteryDisplayType.ONE) {
                // Current and consumed capacity stacked in a column
                val composer2 = composer as w_2
                composer2.b0(-583430862)
                val current = this.current
                val currentConsumed = this.currentConsumed
                composer2.b0(-483455358)
                val columnMeasurePolicy =
                    androidx.compose.foundation.layout.g0_2.a(m_2.c, androidx.compose.ui.b_2.m, composer2)
                composer2.b0(-1323940314)
                val density = composer2.P
                val layoutDirection = composer2.q()
                val function0 = androidx.compose.ui.node.s_2.b
                val function3 = androidx.compose.ui.layout.w_2.m(topBarFillModifier)
                // If composer2.a is not an e_2, throwInvalidApplier runs and the throw that
                // follows makes sure this branch never falls through to the node calls.
                if (composer2.a as? e_2 == null) {
                    FlightSettingComposables.throwInvalidApplier()
                    throw KotlinNothingValueException()
                }
                composer2.e0()
                // The O flag chooses between p(function0) and q0(). The same flag, or a density
                // that differs from Q(), also gates the density update below. The measure policy
                // and layout direction are passed to updateNode on every pass, but density only
                // when one of those holds.
                if (composer2.O) {
                    composer2.p(function0)
                } else {
                    composer2.q0()
                }

                SettingsComposablesKt.updateNode(composer2, columnMeasurePolicy, androidx.compose.ui.node.s_2.f)

                SettingsComposablesKt.updateNode(composer2, layoutDirection, androidx.compose.ui.node.s_2.e)
                if (composer2.O || composer2.Q() != density) {
                    androidx.activity.b_2.u(density, composer2, density, androidx.compose.ui.node.s_2.i)
                }

                function3.invoke(l3_2(composer2), composer2, 0)
                composer2.b0(2058660585)
                // The first text is built by b_2.n from a StringBuilder, current and the char 'A'.
                // The second is a plain template, so 350 consumed gives "350mAh". Both take the o
                // field of z_2.L(composer2) as their style and differ only in content.
                el.b(
                    androidx.activity.b_2.n(StringBuilder(), current, 'A'),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    z_2.L(composer2).o,
                    composer2,
                    0,
                    0,
                    65534
                )
                el.b(
                    "${currentConsumed}mAh",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    z_2.L(composer2).o,
                    composer2,
                    0,
                    0,
                    65534
                )
                // The row branch below ends with the same z call and u(false), so both branches
                // close in the same way after their texts.
                androidx.activity.b_2.z(composer2, false, true, false, false)
                composer2.u(false)
            } else {
                // Battery icon followed by the percentage in a row
                val composer3 = composer as w_2
                composer3.b0(-583430502)
                val alignment2 = androidx.compose.ui.b_2.k
                val modifier = androidx.compose.foundation.layout.a_2.v(topBarFillModifier, 0f, 4, 1)
                val capacityPercent = this.capacityPercent
                val dirty = this.dirty
                val isLowBatteryPercentage = this.isLowBatteryPercentage
                val isCriticalLowBatteryPercentage = this.isCriticalLowBatteryPercentage
                composer3.b0(693286680)
                // Unlike the column branch, the row uses n3_2.a with m_2.a and alignment b_2.k.
                // Its child content is started through b_2.v with 2058660585 rather than by a
                // direct function3 call followed by b0.
                val rowMeasurePolicy = n3_2.a(
                    m_2.a,
                    alignment2,
                    composer3
                )
                composer3.b0(-1323940314)

                val density = composer3.P
                val layoutDirection = composer3.q()
                val function0 = androidx.compose.ui.node.s_2.b
                val function3 = androidx.compose.ui.layout.w_2.m(modifier)
                if (composer3.a as? e_2 == null) {
                    FlightSettingComposables.throwInvalidApplier()
                    throw KotlinNothingValueException()
                }
                composer3.e0()
                if (composer3.O) {
                    composer3.p(function0)
                } else {
                    composer3.q0()
                }
                SettingsComposablesKt.updateNode(composer3, rowMeasurePolicy, androidx.compose.ui.node.s_2.f)

                SettingsComposablesKt.updateNode(composer3, layoutDirection, androidx.compose.ui.node.s_2.e)

                if (composer3.O || composer3.Q() != density) {
                    androidx.activity.b_2.u(density, composer3, density, androidx.compose.ui.node.s_2.i)
                }

                androidx.activity.b_2.v(
                    0,
                    function3,
                    l3_2(composer3),
                    composer3,
                    2058660585
                )
                // The icon receives dirty shifted right by 3 and masked with 0xe. Dirty 0x50 gives
                // 0xA, and 0xA and 0xe = 0xA; dirty 0x08 gives 1, which ends as 0.
                SettingsComposablesKt.BatteryLevelIcon(capacityPercent, composer3, (dirty shr 3) and 0xe)
                // The percentage is shown as given with a % sign appended, so 42 becomes 42% and a
                // value such as 120 is not clamped here.
                val percentText = "$capacityPercent%"
                // Shifting by 18 and then keeping 0x70 and 0x380 retains bits 4 to 9 of the
                // shifted value, which are bits 22 to 27 of dirty. For instance, dirty 1 shl 22
                // shifts to 16 and passes as 0x10.
                val shiftedDirty = dirty shr 18
                SettingsComposablesKt.BatteryPercentText(
                    percentText,
                    isLowBatteryPercentage,
                    isCriticalLowBatteryPercentage,
                    composer3,
                    (shiftedDirty and 0x70) or (shiftedDirty and 0x380),
                    0
                )
                androidx.activity.b_2.z(composer3, false, true, false, false)
                composer3.u(false)
            }
        }
    }

}
