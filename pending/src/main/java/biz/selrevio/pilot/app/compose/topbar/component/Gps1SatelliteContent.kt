/*
 * Builds a clickable GPS indicator laid out as a column. Its first line is text for the fix type
 * of rawGps, and below it sits a nested row with the satellite drawable and the visible-satellite
 * count. A click launches a coroutine in the caller's scope that calls the suspend function
 * tooltipState.show(), so this body never waits on the tooltip. A null rawGps is accepted: the fix
 * type is then passed on as null and the count reads "--".
 */
package biz.selrevio.pilot.app.compose.topbar.component

import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.TooltipState
import androidx.compose.material3.bb_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.y1_2
import com.reebot.unigcs.R
import flightsetting.ui.ComposeTextUtils
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.screens.h0_2
import telemetry.GpsRawMessage

class Gps1SatelliteContent(private val scope: CoroutineScope, private val tooltipState: TooltipState, private val rawGps: GpsRawMessage?) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // 0xb is binary 1011, so this test holds only when bit 1 is set and bits 0 and 3 are
        // clear. For example, changed = 2 gives 2 and may skip, while changed = 3 gives 3 and runs
        // the full body. Skipping also needs H() to return true, after which V() is called and
        // nothing below runs.
        if ((changed and 0xb) == 2) {
            val skipComposer = composer as w_2
            if (skipComposer.H()) {
                skipComposer.V()
                return
            }
        }

        val modifier = Modifier
        // Clicking the indicator shows the GPS tooltip
        val clickableModifier = androidx.compose.foundation.s_2.l(
            q3_2.c(modifier, 1f),
            false,
            { scope.launch { tooltipState.show() } },
            7
        )
        // This 2f is the fourth position argument of a_2.x for both the column modifier and the
        // icon modifier, so editing it changes both.
        val end = 2f
        val padding = androidx.compose.foundation.layout.a_2.x(clickableModifier, 0f, 0f, end, 0f, 11)
        val verticalArrangement = androidx.compose.foundation.layout.m_2.e
        val horizontalAlignment = androidx.compose.ui.b_2.n
        val composerImpl = composer as w_2
        composerImpl.b0(-483455358)
        val measurePolicy = g0_2.a(verticalArrangement, horizontalAlignment, composerImpl)
        composerImpl.b0(-1323940314)
        val columnKeyHash = composerImpl.P
        val columnLocalMap = composerImpl.q()
        val nodeConstructor = androidx.compose.ui.node.s_2.b
        val columnContent = androidx.compose.ui.layout.w_2.m(padding)
        // Computed once and reused for the row below. If composerImpl.a is not an e_2, o7.b_2.i0()
        // runs and a NullPointerException is thrown before e0() is reached.
        val hasValidApplier = composerImpl.a is androidx.compose.runtime.e_2
        if (!hasValidApplier) {
            o7.b_2.i0()
            throw NullPointerException()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.s_2.f
        h0_2.u4(composerImpl, measurePolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.s_2.e
        h0_2.u4(composerImpl, columnLocalMap, setLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
        // The hash read from P before the node step is compared with Q(), and u runs only on an O
        // pass or when the two differ.
        if (composerImpl.O || composerImpl.Q() != columnKeyHash) {
            androidx.activity.b_2.u(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(0, columnContent, l3_2(composerImpl), composerImpl, 2058660585)
        // This is null when rawGps or its fixType is null, and either way the value goes straight
        // to ComposeTextUtils.fixTypeText.
        val fixTypeValue = rawGps?.fixType?.value
        val s = ComposeTextUtils.fixTypeText(fixTypeValue, composerImpl)
        val o = z_2.L(composerImpl).o
        el.b(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            y1_2.a(0, 16777213, 0L, ub.b_2.b2(10), 0L, 0L, null, null, o, null, null, null), composerImpl, 0, 0, 65534)
        // Row with the satellite icon and the visible satellite count
        composerImpl.b0(693286680)
        val measurePolicy4 = n3_2.a(androidx.compose.foundation.layout.m_2.a, androidx.compose.ui.b_2.j, composerImpl)
        composerImpl.b0(-1323940314)
        val rowKeyHash = composerImpl.P
        val rowLocalMap = composerImpl.q()
        val rowContent = androidx.compose.ui.layout.w_2.m(modifier)
        if (!hasValidApplier) {
            o7.b_2.i0()
            throw NullPointerException()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        h0_2.u4(composerImpl, measurePolicy4, setMeasurePolicy)
        h0_2.u4(composerImpl, rowLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
            androidx.activity.b_2.u(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(0, rowContent, l3_2(composerImpl), composerImpl, 2058660585)
        bb_2.a(h0_2.g4(R.drawable.ic_satellite, composerImpl), null,
            androidx.compose.foundation.layout.a_2.x(q3_2.p(modifier, 10f), 0f, 0f, end, 0f, 11), 0L, composerImpl, 440, 8)
        // Falls back to "--" when rawGps or satellitesVisible is null; otherwise the count's
        // toString is used, so 12 satellites read "12".
        val s2 = (rawGps?.satellitesVisible ?: "--").toString()
        val o2 = z_2.L(composerImpl).o
        el.b(s2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            y1_2.a(0, 16777213, 0L, ub.b_2.b2(10), 0L, 0L, null, null, o2, null, null, null), composerImpl, 0, 0, 65534)
        // Two identical z calls end the body, one for each layout begun above, with the row nested
        // in the column. Each tooltip file builds a single column and makes one such call.
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
    }
}
