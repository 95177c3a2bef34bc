/*
 * Lays out a battery readout inside an outer row whose modifier carries a TooltipClickHandler
 * built from the given scope and tooltip state. The captured display type picks one of two
 * contents. For BatteryDisplayType.ONE it draws a level icon followed by a group holding the
 * percentage and voltage texts. Otherwise it draws the voltage text followed by a group holding
 * the current and consumed-capacity texts. The row and each inner group are opened by the same
 * fixed sequence of composer calls and closed afterwards by b_2.z. The low and critical flags
 * reach only the voltageText calls; the current and capacity lines always use one fixed style.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.material3.vn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.l3_2
import composables.BatteryLevelIcon
import composables.setComposerValue
import composables.voltageText
import flightsetting.ui.FlightSettingComposables
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import app.logfile.BatteryDisplayType

/**
 * All values are fixed at construction. dirty is never shown; it only supplies the bit fields
 * passed as the last Int arguments of BatteryLevelIcon and voltageText.
 */
class BatteryTopBarContent(
    private val scope: CoroutineScope,
    private val tooltipState: vn,
    private val batteryInfoDisplayType: BatteryDisplayType,
    private val capacityPercent: Int,
    private val dirty: Int,
    private val voltage: Float,
    private val isLowVoltage: Boolean,
    private val isCriticalLowVoltage: Boolean,
    private val isLowBatteryPercentage: Boolean,
    private val isCriticalLowBatteryPercentage: Boolean,
    private val current: Float,
    private val currentConsumed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The body is drawn unless both tests fail. With p2 = 3, p2 and 0xb is 3, so it draws.
        // With p2 = 2, the result is 2, so the else branch calls V() whenever H() returns true.
        if ((p2 and 0xb) != 2 || !(p1 as androidx.compose.runtime.w_2).H()) {
            val rowElement = androidx.compose.foundation.layout.m_2.j(0)
            val rightAligned = androidx.compose.ui.b_2.k
            // The row modifier is q3_2.c applied to p.b with 1.0f, then passed to s_2.l with
            // false, a TooltipClickHandler and 7. A new handler is created on every pass through
            // here.
            val materialWrapper = androidx.compose.foundation.s_2.l(
                q3_2.c(androidx.compose.ui.p.b, 1.0f),
                false,
                TooltipClickHandler(scope, tooltipState),
                7
            )
            // The fields are copied to locals. materialWrapper3 holds dirty and is only shifted
            // and masked below.
            val materialWrapper1 = batteryInfoDisplayType
            val materialWrapper2 = capacityPercent
            val materialWrapper3 = dirty
            val materialWrapper4 = voltage
            val materialWrapper5 = isLowVoltage
            val materialWrapper6 = isCriticalLowVoltage
            val materialWrapper7 = isLowBatteryPercentage
            val materialWrapper8 = isCriticalLowBatteryPercentage
            val materialWrapper9 = current
            val materialWrapper10 = currentConsumed
            val composerInternal = p1 as androidx.compose.runtime.w_2
            // This opening sequence runs in the same order for the row and for each inner group.
            // It calls b0 with a fixed key, builds the measure value, calls a second b0 with
            // -1323940314, reads P and q(), and applies w_2.m to the modifier.
            composerInternal.b0(693286680)
            val materialWrapper11 = n3_2.a(rowElement, rightAligned, composerInternal)
            composerInternal.b0(-1323940314)
            val materialWrapper12 = composerInternal.P
            val materialWrapper13 = composerInternal.q()
            val materialWrapper14 = androidx.compose.ui.node.s_2.b
            val materialWrapper15 = androidx.compose.ui.layout.w_2.m(materialWrapper)

            // When the composer's a is not an e_2, throwInvalidApplier is called. The
            // NullPointerException after it ensures execution never continues past this point even
            // if that call returns.
            if (composerInternal.a !is androidx.compose.runtime.e_2) {
                FlightSettingComposables.throwInvalidApplier()
                throw NullPointerException()
            }

            composerInternal.e0()

            // While O is set, p is called with s_2.b; otherwise q0() is called instead.
            if (composerInternal.O) {
                composerInternal.p(materialWrapper14)
            } else {
                composerInternal.q0()
            }

            // The measure value and the q() result are stored under s_2.f and s_2.e respectively,
            // before any content is emitted.
            setComposerValue(composerInternal, materialWrapper11, androidx.compose.ui.node.s_2.f)
            setComposerValue(composerInternal, materialWrapper13, androidx.compose.ui.node.s_2.e)

            val materialWrapper16 = androidx.compose.ui.node.s_2.i
            // b_2.u runs only when O is set or Q() no longer equals the P value read above.
            if (composerInternal.O || composerInternal.Q() != materialWrapper12) {
                androidx.activity.b_2.u(materialWrapper12, composerInternal, materialWrapper12, materialWrapper16)
            }

            // The key 2058660585 passed here reappears in the inner groups, where w_2.m's result
            // is invoked directly and b0 is then called with that same key.
            androidx.activity.b_2.v(0, materialWrapper15, l3_2(composerInternal), composerInternal, 2058660585)

            val materialWrapper17 = BatteryDisplayType.ONE
            val centerVertically = androidx.compose.ui.b_2.n

            // Battery icon with percentage and voltage, or voltage with current and consumed capacity
            if (materialWrapper1 == materialWrapper17) {
                composerInternal.b0(-583429352)
                // The icon receives (dirty shr 3) and 0xe. For dirty = 48, 48 shr 3 is 6, and 6
                // and 0xe is 6.
                BatteryLevelIcon(materialWrapper2, composerInternal, materialWrapper3 shr 3 and 0xe)
                composerInternal.b0(-483455358)
                val verticalAlignmentWrapper = androidx.compose.foundation.layout.g0_2.a(
                    androidx.compose.foundation.layout.m_2.c,
                    centerVertically,
                    composerInternal
                )
                composerInternal.b0(-1323940314)
                val materialWrapper18 = composerInternal.P
                val materialWrapper19 = composerInternal.q()
                val materialWrapper20 = androidx.compose.ui.layout.w_2.m(androidx.compose.ui.p.b)

                if (composerInternal.a !is androidx.compose.runtime.e_2) {
                    FlightSettingComposables.throwInvalidApplier()
                    throw NullPointerException()
                }

                composerInternal.e0()

                if (composerInternal.O) {
                    composerInternal.p(materialWrapper14)
                } else {
                    composerInternal.q0()
                }

                setComposerValue(composerInternal, verticalAlignmentWrapper, androidx.compose.ui.node.s_2.f)
                setComposerValue(composerInternal, materialWrapper19, androidx.compose.ui.node.s_2.e)

                if (composerInternal.O || composerInternal.Q() != materialWrapper18) {
                    androidx.activity.b_2.u(materialWrapper18, composerInternal, materialWrapper18, materialWrapper16)
                }

                materialWrapper20.invoke(l3_2(composerInternal), composerInternal, 0)
                composerInternal.b0(2058660585)

                // A fresh StringBuilder, the capacity and '%' go to b_2.o, and its result is the
                // text. The percentage warning flags decide how it is shown.
                val stringBuilder = StringBuilder()
                // 0x70 or 0x380 equals 0x3F0, so bits 22 to 27 of dirty land in bits 4 to 9. A
                // dirty with only bit 22 set yields 16.
                voltageText(
                    androidx.activity.b_2.o(stringBuilder, materialWrapper2, '%'),
                    materialWrapper7,
                    materialWrapper8,
                    composerInternal,
                    materialWrapper3 shr 18 and 0x70 or (materialWrapper3 shr 18 and 0x380),
                    0
                )

                // The voltage is formatted to two decimals and given a "v" suffix, so 11.1f
                // becomes "11.10v".
                val formattedVoltage = String.format("%.2f", *arrayOf(materialWrapper4))
                val format = formattedVoltage.plus("v")
                // The mask works as above but with shift 12, so bits 16 to 21 of dirty become bits
                // 4 to 9. Only bit 16 set yields 16.
                voltageText(
                    format,
                    materialWrapper5,
                    materialWrapper6,
                    composerInternal,
                    materialWrapper3 shr 12 and 0x70 or (materialWrapper3 shr 12 and 0x380),
                    0
                )

                // The inner group is closed by b_2.z, then u(false) ends the branch that
                // b0(-583429352) began.
                androidx.activity.b_2.z(composerInternal, false, true, false, false)
                composerInternal.u(false)
            } else {
                composerInternal.b0(-583428626)
                // The voltage text is built exactly as in the ONE branch, but here it comes before
                // the group rather than inside it.
                val formattedVoltage = String.format("%.2f", *arrayOf(materialWrapper4))
                val format = formattedVoltage.plus("v")
                voltageText(
                    format,
                    materialWrapper5,
                    materialWrapper6,
                    composerInternal,
                    materialWrapper3 shr 12 and 0x70 or (materialWrapper3 shr 12 and 0x380),
                    0
                )

                composerInternal.b0(-483455358)
                val verticalAlignmentWrapper = androidx.compose.foundation.layout.g0_2.a(
                    androidx.compose.foundation.layout.m_2.c,
                    centerVertically,
                    composerInternal
                )
                composerInternal.b0(-1323940314)
                val materialWrapper18 = composerInternal.P
                val materialWrapper19 = composerInternal.q()
                val materialWrapper20 = androidx.compose.ui.layout.w_2.m(androidx.compose.ui.p.b)

                if (composerInternal.a !is androidx.compose.runtime.e_2) {
                    FlightSettingComposables.throwInvalidApplier()
                    throw NullPointerException()
                }

                composerInternal.e0()

                if (composerInternal.O) {
                    composerInternal.p(materialWrapper14)
                } else {
                    composerInternal.q0()
                }

                setComposerValue(composerInternal, verticalAlignmentWrapper, androidx.compose.ui.node.s_2.f)
                setComposerValue(composerInternal, materialWrapper19, androidx.compose.ui.node.s_2.e)

                if (composerInternal.O || composerInternal.Q() != materialWrapper18) {
                    androidx.activity.b_2.u(materialWrapper18, composerInternal, materialWrapper18, materialWrapper16)
                }

                materialWrapper20.invoke(l3_2(composerInternal), composerInternal, 0)
                composerInternal.b0(2058660585)

                val stringBuilder = StringBuilder()

                // The current text comes from b_2.n with a fresh builder, the current value and
                // 'A'. Its style is field o of z_2.L(composer), with the remaining arguments left
                // as zeros, nulls and 65534.
                el.b(
                    androidx.activity.b_2.n(stringBuilder, materialWrapper9, 'A'),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.material3.z_2.L(composerInternal).o, composerInternal, 0, 0, 65534
                )

                // The consumed value is printed as a raw integer with "mAh" appended, so 1500
                // shows as "1500mAh".
                el.b(
                    "${materialWrapper10}mAh",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.material3.z_2.L(composerInternal).o, composerInternal, 0, 0, 65534
                )

                androidx.activity.b_2.z(composerInternal, false, true, false, false)
                composerInternal.u(false)
            }

            // This b_2.z closes the outer row opened with b0(693286680), after whichever branch
            // ran.
            androidx.activity.b_2.z(composerInternal, false, true, false, false)
        } else {
            (p1 as androidx.compose.runtime.w_2).V()
        }
    }
}
