/*
 * Draws the clickable value row of a drop-down card. A modifier chain is built from
 * containerModifier, theme shape and colour, a cached click callback and padding. A layout node is
 * then set up with measurePolicy and the provided values, and the value text and the
 * ic_flight_drop_down_serveo icon are emitted inside it. Clicking runs ExpandOnClick built around
 * expanded, the only state this lambda changes. value and dirty are fixed at construction, so
 * showing a new value needs a new instance. The composer calls must keep the order written here.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.bb_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.e_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.p
import com.reebot.unigcs.R
import shared.loadResourcePainter
import shared.setComposerValue
import flightsetting.ui.FlightSettingComposables

/**
 * 下拉卡片内容。
 *
 * 渲染可点击的一行，显示当前值，右侧带下拉箭头，点击时执行展开回调。
 */
internal class ParamCardContent(
    private val expanded: MutableState<Boolean>,
    private val value: String,
    private val dirty: Int,
) : (h0_2, Composer, Int) -> Unit {

    override fun invoke(columnScope: h0_2, composer: Composer, changed: Int) {
        // Masking with 0x51 keeps bits 0, 4 and 6. The body is skipped only when the result equals
        // 16 and H returns true; changed = 17, for example, always draws.
        if ((changed and 0x51) == 16 && (composer as w_2).H()) {
            composer.V()
        } else {
            val alignment = androidx.compose.ui.b_2.k
            val containerModifier = p.b
            val containerColor = q3_2.f(containerModifier, 1.0f)

            val clipShape = z_2.G(composer).c
            val shapes = androidx.compose.ui.graphics.c0_2.a
            val surfaceModifier = androidx.compose.foundation.s_2.e(
                containerColor,
                clipShape,
                shapes,
            )

            (composer as w_2).b0(1157296644)

            // The click callback is cached in the composer. ExpandOnClick is built and stored with
            // n0 only when h reports a change of expandedFlag or Q returns o_2.a. Otherwise the
            // stored instance is reused, so the same state object keeps the same callback.
            val expandedFlag = expanded
            val inputChanged = composer.h(expandedFlag)
            val nextValue = composer.Q()
            val onClick = if (inputChanged || nextValue == o_2.a) {
                ExpandOnClick(expandedFlag)
                    .also { composer.n0(it) }
            } else {
                nextValue
            }
            composer.u(false)
            // The unchecked cast assumes that whatever n0 stored at this point is a () -> Unit.
            @Suppress("UNCHECKED_CAST")
            val clickableModifier = androidx.compose.foundation.s_2.l(
                surfaceModifier,
                false,
                onClick as () -> Unit,
                7,
            )
            val padding = a_2.u(clickableModifier, 10f, 5.0f)

            val verticalArrangement: androidx.compose.foundation.layout.e_2 = m_2.g

            composer.b0(693286680)

            val measurePolicy = n3_2.a(
                verticalArrangement,
                alignment,
                composer,
            )

            composer.b0(-1323940314)

            val compositeKeyHash = composer.P
            val starProvidedValues = composer.q()
            val constructor = androidx.compose.ui.node.s_2.b

            val finalModifier = androidx.compose.ui.layout.w_2.m(padding)

            // If composer.a is not an e_2, FlightSettingComposables.invalidApplier() is called
            // before any node work starts.
            if (composer.a !is e_2) {
                FlightSettingComposables.invalidApplier()
            }
            composer.e0()
            // When O is true, a node is made from constructor through p; otherwise q0 is called.
            if (composer.O) {
                composer.p(constructor)
            } else {
                composer.q0()
            }
            setComposerValue(composer, measurePolicy, androidx.compose.ui.node.s_2.f)
            setComposerValue(composer, starProvidedValues, androidx.compose.ui.node.s_2.e)
            val setMeasurePolicy = androidx.compose.ui.node.s_2.i
            // The key hash is passed to b_2.u only when O is true or Q returns something other
            // than compositeKeyHash, so an unchanged hash is not written again.
            if (composer.O || composer.Q() != compositeKeyHash) {
                androidx.activity.b_2.u(compositeKeyHash, composer, compositeKeyHash, setMeasurePolicy)
            }
            androidx.activity.b_2.v(0, finalModifier, l3_2(composer), composer, 2058660585)

            val nameTextColor = z_2.L(composer).o
            val textColor = z_2.G(composer).q
            // The argument 48 or (dirty shr 3 and 14) moves dirty bits 4 to 6 down to bits 1 to 3.
            // For example, dirty = 0x70 gives 112 shr 3 = 14, then 14 and 14 = 14, and 48 or 14 =
            // 62.
            el.b(
                value,
                containerModifier,
                textColor,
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
                nameTextColor,
                composer,
                48 or (dirty shr 3 and 14),
                0,
                65528,
            )
            // The icon modifier starts from containerModifier: a_2.x gets 5.0f as the first of
            // four values (the others 0.0f), and q3_2.r then gets 7f and 6f.
            val iconModifier = q3_2.r(
                a_2.x(containerModifier, 5.0f, 0.0f, 0.0f, 0.0f, 14),
                7f,
                6f,
            )

            val flippedIcon = loadResourcePainter(R.drawable.ic_flight_drop_down_serveo, composer)
            bb_2.a(
                flippedIcon,
                null,
                iconModifier,
                0L,
                composer,
                440,
                8,
            )
            androidx.activity.b_2.z(composer, false, true, false, false)
        }
    }
}
