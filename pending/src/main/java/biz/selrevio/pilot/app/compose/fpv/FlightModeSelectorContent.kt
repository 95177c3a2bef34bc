/*
 * Renders, through the Compose runtime passed as p1, a vertical layout with two children: a title
 * read from the flight_select_flight_mode string resource, and a grid built with a cell count of 4
 * whose content comes from FlightModeGrid. The four constructor values are copied into locals and
 * handed unchanged to FlightModeGrid; the class does nothing else with them. Each invoke runs one
 * fixed sequence of runtime calls: set up the layout, emit the title, emit the grid, then end with
 * b_2.z.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.layout.FillElement
import androidx.compose.material3.el

import com.reebot.unigcs.R

import biz.selrevio.pilot.app.viewmodels.FlightModeItem
import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode
import kotlin.jvm.internal.Lambda

/** Column with the flight-mode title and a four-column grid of selectable modes. */
class FlightModeSelectorContent(
    private val items: kotlin.collections.List<FlightModeItem>,
    private val currentFlightMode: FlightMode?,
    private val onConfirm: (FlightMode?) -> Unit,
    private val dirty: Int
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.p?, Int, Unit> {

    override fun invoke(
        p1: androidx.compose.runtime.p?,
        p2: kotlin.Int
    ): kotlin.Unit {
        // Only a masked value of exactly 2 can take the early return; for example p2 = 2 gives 2
        // and 0xB = 2, while p2 = 3 gives 3, so the full body runs whatever w.H() would return.
        if ((p2 and 0xB) == 2) {
            val w: androidx.compose.runtime.w_2 = p1 as androidx.compose.runtime.w_2
            if (w.H()) {
                w.V()
                return
            }
        }
        val modifier: androidx.compose.ui.p = androidx.compose.ui.p.b
        val fillElement: FillElement = androidx.compose.foundation.layout.q3_2.c
        // The base modifier with 20f passed to a_2.t, chained with the same fillElement that is
        // later handed to the grid call.
        val mod: androidx.compose.ui.s_2 =
            androidx.compose.foundation.layout.a_2.t(modifier, 20f).j(fillElement)
        val items2: kotlin.collections.List<FlightModeItem> = this.items
        val currentFlightMode2: FlightMode? = this.currentFlightMode
        val onConfirm2: (FlightMode?) -> Unit = this.onConfirm
        val dirty2: Int = this.dirty
        // The cast has no null check, so a null p1 makes it throw before anything is emitted.
        val w2: androidx.compose.runtime.w_2 = p1 as androidx.compose.runtime.w_2
        w2.b0(-483455358)
        val a: androidx.compose.ui.layout.u0_2 = androidx.compose.foundation.layout.g0_2.a(
            androidx.compose.foundation.layout.m_2.c,
            androidx.compose.ui.b_2.m,
            w2
        )
        w2.b0(-1323940314)
        // C is read before the node setup and checked again below against w2.Q().
        val C: kotlin.Int = w2.P
        val K: androidx.compose.runtime.g2_2 = w2.q()
        val constructor: androidx.compose.ui.node.n0_2 = androidx.compose.ui.node.s_2.b
        val m: androidx.compose.runtime.internal.g_2 =
            androidx.compose.ui.layout.w_2.m(mod)
        if (w2.a !is androidx.compose.runtime.e_2) {
            o7.b_2.i0()
        }
        w2.e0()
        if (w2.O) {
            w2.p(constructor)
        } else {
            w2.q0()
        }
        t2.h0_2.u4(w2, a, androidx.compose.ui.node.s_2.f)
        t2.h0_2.u4(w2, K, androidx.compose.ui.node.s_2.e)
        val setCompositeKeyHash: androidx.compose.ui.node.l_2 = androidx.compose.ui.node.s_2.i
        // The key-hash call runs when w2.O is true or when w2.Q() no longer equals the C captured
        // earlier.
        if (w2.O || w2.Q() != C) {
            androidx.activity.b_2.u(C, w2, C, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(0, m, androidx.compose.runtime.l3_2(w2), w2, 2058660585)
        val mod2: androidx.compose.ui.s_2 =
            androidx.compose.foundation.layout.i0_2.a.b(
                modifier,
                androidx.compose.ui.b_2.n
            )
        // The title text is resolved through w2, and the same text style i2 and colour from
        // z_2.G(w2).a go to el.b with it.
        val title: String = androidx.work.impl.model.f_2.v0(
            R.string.flight_select_flight_mode,
            w2
        )
        val i2: androidx.compose.ui.text.y1_2 =
            androidx.compose.material3.z_2.L(w2).i
        el.b(
            title,
            mod2,
            androidx.compose.material3.z_2.G(w2).a,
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
            i2,
            w2,
            0,
            0,
            65528
        )
        // f = 8f is used for all four padding sides and for both spacing arguments, so changing f
        // changes all of them together.
        val cells: androidx.compose.foundation.lazy.grid.a_2 = androidx.compose.foundation.lazy.grid.a_2(4)
        val f: Float = 8f
        t2.h0_2.R0(
            cells,
            fillElement,
            null,
            androidx.compose.foundation.layout.f3_2(f, f, f, f),
            false,
            androidx.compose.foundation.layout.m_2.j(f),
            androidx.compose.foundation.layout.m_2.j(f),
            null,
            false,
            FlightModeGrid(items2, currentFlightMode2, onConfirm2, dirty2),
            w2,
            1772592,
            404
        )
        // This call comes last, after both children, and follows the b0 calls made when the layout
        // was set up.
        androidx.activity.b_2.z(w2, false, true, false, false)
    }
}
