/*
 * Supplies the body of the GPS2 tooltip in the same way as Gps1TooltipLambda. It differs only in
 * taking a Gps2RawMessage, in its "GPS2:" and "HDOP2:" labels, and in the key passed to k_2.s. The
 * column shows rtkStatus after "GPS2:", then the HDOP of gps2Raw, and both values are fixed once
 * the instance is built.
 */
package biz.selrevio.pilot.app.compose.topbar.component

import androidx.compose.foundation.layout.g0_2
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.ui.screens.h0_2
import telemetry.Gps2RawMessage

class Gps2TooltipLambda(private val rtkStatus: String, private val gps2Raw: Gps2RawMessage?) : Lambda<Unit>(3), Function3<TooltipScope, Composer, Int, Unit> {
    override fun invoke(tooltipBox: TooltipScope, composer: Composer, changed: Int) {
        z_2.n(
            tooltipBox,
            null,
            null,
            0L,
            0L,
            0f,
            0f,
            kotlin.jvm.internal.k_2.s(composer, -141908233, composable@{ contentComposer: Composer, contentChanged: Int ->
                if ((contentChanged and 0xb) == 2) {
                    // Reached only when contentChanged and 0xb equals 2, for example 2 or 6 but
                    // not 3 or 10. An early return then follows only if H() is true.
                    val skipComposer = contentComposer as w_2
                    if (skipComposer.H()) {
                        skipComposer.V()
                        return@composable
                    }
                }
                val composerImpl = contentComposer as w_2
                // Column with the default arrangement and alignment
                composerImpl.b0(-483455358)
                val modifier = Modifier
                val measurePolicy = g0_2.a(androidx.compose.foundation.layout.m_2.c, androidx.compose.ui.b_2.m, composerImpl)
                composerImpl.b0(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.q()
                val nodeConstructor = androidx.compose.ui.node.s_2.b
                val skippableContent = androidx.compose.ui.layout.w_2.m(modifier)
                // A composerImpl.a that is not an e_2 leads to o7.b_2.i0() and then a thrown
                // NullPointerException, before e0() runs.
                if (composerImpl.a !is androidx.compose.runtime.e_2) {
                    o7.b_2.i0()
                    throw NullPointerException()
                }
                composerImpl.e0()
                if (composerImpl.O) {
                    composerImpl.p(nodeConstructor)
                } else {
                    composerImpl.q0()
                }
                h0_2.u4(composerImpl, measurePolicy, androidx.compose.ui.node.s_2.f)
                h0_2.u4(composerImpl, localMap, androidx.compose.ui.node.s_2.e)
                val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
                // The hash taken from P is written through u only on an O pass or when Q() differs
                // from it.
                if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
                    androidx.activity.b_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                skippableContent.invoke(l3_2(composerImpl), composerImpl, 0)
                composerImpl.b0(2058660585)
                el.b("GPS2:" + rtkStatus, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    z_2.L(composerImpl).o, composerImpl, 0, 0, 65534)
                val builder = StringBuilder("HDOP2:")
                val hdop = gps2Raw?.hdop
                // 0xFFFF marks an unknown HDOP
                val hdopText = if (hdop != null && hdop != UShort.MAX_VALUE) {
                    (hdop.toUInt().toFloat() / 100).toString()
                } else {
                    "--"
                }
                // The hdop is divided by 100 as a Float, so 250 shows "HDOP2:2.5" and 100 shows
                // "HDOP2:1.0". A missing gps2Raw or hdop shows "HDOP2:--".
                el.b(builder.append(hdopText).toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    z_2.L(composerImpl).o, composerImpl, 0, 0, 65534)
                // The single z call pairs with the single column begun above.
                androidx.activity.b_2.z(composerImpl, false, true, false, false)
            }),
            composer,
            100663304,
            127
        )
    }
}
