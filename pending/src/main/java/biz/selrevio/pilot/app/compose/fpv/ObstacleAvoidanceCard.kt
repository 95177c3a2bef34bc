/*
 * Lays out the body of an obstacle-avoidance flight-check card. The body is a column holding a
 * warning line, a detail line and a row with one button that runs onDismiss. The three-argument
 * invoke casts the card scope, the composer and a flag Int, then calls the typed invoke. The typed
 * invoke either only calls V() or emits the layout. The column and the row are each built with the
 * same fixed sequence of composer calls.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.e_2
import androidx.compose.runtime.l3_2
import androidx.compose.ui.node.s_2
import callbacks.NoArgAction
import callbacks.ThreeArgCallback
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda

class ObstacleAvoidanceCard(
    private val onDismiss: NoArgAction,
    private val dirty: Int
) : Lambda<Any?>(3), ThreeArgCallback {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        invoke(p1 as h0_2, p2 as androidx.compose.runtime.p, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(cardScope: h0_2, p1: androidx.compose.runtime.p, i: Int) {
        // When the flag Int masked with 81 equals 16 and the composer's H() returns true, only V()
        // is called and nothing is emitted. For example, i = 16 passes the mask test, while i = 17
        // gives 17 and 81 = 17, so the layout is emitted.
        if ((i and 81) == 16 && (p1 as androidx.compose.runtime.w_2).H()) {
            (p1 as androidx.compose.runtime.w_2).V()
        } else {
            // base is the starting value for every modifier chain built below.
            val base = androidx.compose.ui.p.b
            val composer = p1 as androidx.compose.runtime.w_2
            // Column: warning, detail text and the dismiss button row
            composer.b0(-483455358)
            val columnMeasurePolicy = g0_2.a(m_2.c, androidx.compose.ui.b_2.m, composer)
            composer.b0(-1323940314)
            // The hash P is read before the node is set up, so that it can be compared with Q()
            // after the measure policy and local map are written.
            val compositeHash = composer.P
            val localMap = composer.q()
            val nodeFactory = s_2.b
            // The column modifier applies q3_2.f with 1f to base and then a_2.t with 20f, in that
            // order.
            val columnContent = androidx.compose.ui.layout.w_2.m(
                a_2.t(
                    q3_2.f(base, 1f),
                    20f
                )
            )
            // If the composer's a field is not an e_2, o7.b_2.i0() is called before the node is
            // started.
            if (composer.a !is e_2) {
                o7.b_2.i0()
            }
            composer.e0()
            // O selects the branch: when it is true, p is called with nodeFactory; otherwise q0()
            // is called instead.
            if (composer.O) {
                composer.p(nodeFactory)
            } else {
                composer.q0()
            }
            // The measure policy is written under s_2.f first, then the local map under s_2.e.
            t2.h0_2.u4(composer, columnMeasurePolicy, s_2.f)
            t2.h0_2.u4(composer, localMap, s_2.e)
            // This step runs only when O is true or when Q() no longer matches the hash read
            // earlier.
            if (composer.O || composer.Q() != compositeHash) {
                androidx.activity.b_2.u(compositeHash, composer, compositeHash, s_2.i)
            }
            // The texts and the button row that follow are emitted after this call, inside the
            // column.
            androidx.activity.b_2.v(0, columnContent, l3_2(composer), composer, 2058660585)
            val warningText = androidx.work.impl.model.f_2.v0(
                R.string.obstacle_avoidance_flight_check_warning,
                composer
            )
            // The warning and detail texts differ only in their string, in the fourth a_2.x value
            // (16f here, 24f below) and in the style read from z_2.L(composer) (h here, k below).
            el.b(
                warningText,
                a_2.x(base, 0f, 0f, 0f, 16f, 7),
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
                z_2.L(composer).h,
                composer,
                48,
                0,
                65532
            )
            el.b(
                androidx.work.impl.model.f_2.v0(
                    R.string.obstacle_avoidance_flight_check_detail,
                    composer
                ),
                a_2.x(base, 0f, 0f, 0f, 24f, 7),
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
                z_2.L(composer).k,
                composer,
                48,
                0,
                65532
            )
            // The row for the button repeats the column's node sequence. It uses n3_2 with m_2.b
            // and b_2.j, and has only q3_2.f(base, 1f) as its modifier.
            composer.b0(693286680)
            val rowMeasurePolicy = n3_2.a(m_2.b, androidx.compose.ui.b_2.j, composer)
            composer.b0(-1323940314)
            val rowCompositeHash = composer.P
            val rowLocalMap = composer.q()
            val rowContent = androidx.compose.ui.layout.w_2.m(q3_2.f(base, 1f))
            if (composer.a !is e_2) {
                o7.b_2.i0()
            }
            composer.e0()
            if (composer.O) {
                composer.p(nodeFactory)
            } else {
                composer.q0()
            }
            t2.h0_2.u4(composer, rowMeasurePolicy, s_2.f)
            t2.h0_2.u4(composer, rowLocalMap, s_2.e)
            if (composer.O || composer.Q() != rowCompositeHash) {
                androidx.activity.b_2.u(rowCompositeHash, composer, rowCompositeHash, s_2.i)
            }
            androidx.activity.b_2.v(0, rowContent, l3_2(composer), composer, 2058660585)
            // The flags keep only bits 1 to 3 of dirty. For example, dirty = 6 gives 6 or
            // 805306368 = 805306374, while dirty = 16 adds nothing.
            z_2.b(
                onDismiss,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                FpvComposables.composable4,
                composer,
                (dirty and 14) or 805306368,
                510
            )
            // Two identical b_2.z calls end the body after the button, one for each of the two
            // containers built above.
            androidx.activity.b_2.z(composer, false, true, false, false)
            androidx.activity.b_2.z(composer, false, true, false, false)
        }
    }
}
