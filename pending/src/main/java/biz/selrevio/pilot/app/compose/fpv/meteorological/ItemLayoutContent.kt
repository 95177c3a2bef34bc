/*
 * Lays out one meteorological item as a column whose text sizes come from the box width. It builds
 * a MetGridCellMetrics from that width and sets up the layout node through the composer. Then it
 * emits, in order, ExportLayouts.LocalizedItemCard, a LabelSpacing spacer and
 * ExportLayouts.TwoLineText, all sharing one item and one metrics object. The children sit between
 * the node setup and the closing b_2.z call.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.foundation.layout.e0_2
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

import composeutil.NodeUpdater
import flightsetting.ui.FlightSettingComposables

import kotlin.jvm.internal.Lambda

class ItemLayoutContent(
    private val item: MetDetailItem,
    private val dirty: Int
) : Lambda<Unit>(3), Function3<e0_2, p?, Int, Unit> {
    override fun invoke(boxScope: e0_2, composer: p?, i: Int) {
        var flags = i
        // When i and 0xe is 0, flags gains 4 if h(boxScope) is true and 2 otherwise, so i = 0 with
        // h true gives 4.
        if ((i and 0xe) == 0) {
            flags = i or if ((composer as w_2).h(boxScope)) 4 else 2
        }
        // If flags and 0x5b equals 18 and H() is true, V() is called and nothing is laid out.
        // Flags 18 meets this test; flags 20 gives 16 and does not.
        if ((flags and 0x5b) == 18) {
            if ((composer as w_2).H()) {
                composer.V()
                return
            }
        }
        // Text sizes scale with the available width, clamped to fixed bounds.
        val width = (boxScope as f0_2).c()
        val itemSpacing = ExportLayouts.ItemSpacingWide
        // With width 100, scaled is 12, giving metrics 12, 12 sp, 22 sp (24 clamped) and 12 sp.
        // With width 50, scaled 6 clamps to 10, 9 sp, 15 sp and 10 sp.
        val scaled: Float = 0.12f * width
        val metrics = MetGridCellMetrics(
            scaled.coerceIn(10.0f, 14.0f),
            TextUnit(scaled.coerceIn(9.0f, 12.0f), TextUnitType.Sp),
            TextUnit((width * 0.24f).coerceIn(15.0f, 22.0f), TextUnitType.Sp),
            TextUnit(scaled.coerceIn(10.0f, 13.0f), TextUnitType.Sp)
        )
        val modifier = q3_2.f(androidx.compose.ui.p.b, 1.0f)
        val alignment = androidx.compose.ui.b_2.n
        val w = composer as w_2
        w.b0(-483455358)
        val measurePolicy = g0_2.a(m_2.c, alignment, w)
        w.b0(-1323940314)
        val keyHash = w.P
        val localMap = w.q()
        val factory = androidx.compose.ui.node.s_2.b
        val materializer = androidx.compose.ui.layout.w_2.m(modifier)
        // throwInvalidApplier is called when w.a is not an e_2, before any of the node setup below
        // runs.
        if (w.a !is androidx.compose.runtime.e_2) {
            FlightSettingComposables.throwInvalidApplier()
        }
        w.e0()
        // When w.O is true, a node is made from factory through p; otherwise q0 is called instead.
        if (w.O) {
            w.p(factory)
        } else {
            w.q0()
        }
        NodeUpdater.set(w, measurePolicy, androidx.compose.ui.node.s_2.f)
        NodeUpdater.set(w, localMap, androidx.compose.ui.node.s_2.e)
        val setKeyHash = androidx.compose.ui.node.s_2.i
        // keyHash is written only when w.O is true or Q() differs from it, so a matching stored
        // value is left alone.
        if (w.O || w.Q() != keyHash) {
            androidx.activity.b_2.u(keyHash, w, keyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, materializer, l3_2(w), w, 2058660585)
        // Column content: item card, spacer, then the two-line text.
        val itemChanged = dirty and 0xe
        ExportLayouts.LocalizedItemCard(item, metrics, w, itemChanged)
        androidx.compose.foundation.layout.a_2.d(q3_2.h(androidx.compose.ui.p.b, ExportLayouts.LabelSpacing), w)
        ExportLayouts.TwoLineText(item, metrics, w, itemChanged)
        androidx.activity.b_2.z(w, false, true, false, false)
    }
}
