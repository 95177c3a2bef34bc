/*
 * Builds the composable body of the missing-parameter list. An outer column holds an inner column
 * for each RcChannelData in dataList. Each inner column has a row of three texts (channel name,
 * max value, min value) followed by a z_2.h call. A final z_2.b call gets a cached DismissCallback
 * around onDismiss and StatusComposables.dismissButtonContent. Every item repeats the same
 * sequence of b0, e0 and b_2.z calls, so edits inside the loop must keep that sequence intact for
 * each item.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import biz.selrevio.pilot.bu.flight.flightsetting.model.RcChannelData
import com.reebot.unigcs.R

class MissParamListContent(
    private val dataList: List<RcChannelData>,
    private val onDismiss: () -> Unit,
    private val `$dirty`: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val it = composer as androidx.compose.runtime.w_2
        // Builds unless (changed and 11) equals 2 and it.H() is true. For example, changed 2 gives
        // 2 and 11 = 2, so it.H() decides, while changed 3 gives 3 and always builds.
        if ((changed and 11) == 2 && it.H()) {
            it.V()
        } else {
            // Built from q3_2.c with 20.0f and 10.0f and passed through w_2.m for the outer column
            // only; inner columns start from androidx.compose.ui.p.b instead.
            val modifier = androidx.compose.foundation.layout.a_2.u(
                androidx.compose.foundation.layout.q3_2.c, 20.0f, 10.0f
            )
            it.b0(-483455358)
            val modifier2 = androidx.compose.foundation.layout.g0_2.a(
                androidx.compose.foundation.layout.m_2.c, androidx.compose.ui.b_2.n, it
            )
            it.b0(-1323940314)
            val keyHash = it.P
            val compositionLocalMap = it.q()
            val layoutNodeConstructor = androidx.compose.ui.node.s_2.b
            val modifier3 = androidx.compose.ui.layout.w_2.m(modifier)
            val e = it.a
            // The same test on it.a is repeated for the item column and the row; any failure calls
            // o7.b_2.i0() and throws NullPointerException, so nothing after it is built.
            if (e is androidx.compose.runtime.e_2) {
                it.e0()
                if (it.O) {
                    it.p(layoutNodeConstructor)
                } else {
                    it.q0()
                }
                t2.h0_2.u4(it, modifier2, androidx.compose.ui.node.s_2.f)
                t2.h0_2.u4(it, compositionLocalMap, androidx.compose.ui.node.s_2.e)
                val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
                if (it.O || it.Q() != keyHash) {
                    androidx.activity.b_2.u(keyHash, it, keyHash, setCompositeKeyHash)
                }
                androidx.activity.b_2.v(0, modifier3, androidx.compose.runtime.l3_2(it), it, 2058660585)
                // Group 1735852793 wraps the whole loop and is closed by it.u(false) right after
                // it. An empty dataList still opens and closes this group, and the dismiss call
                // still follows.
                it.b0(1735852793)
                val iterator = this.dataList.iterator()
                while (iterator.hasNext()) {
                    val rcChannelData = iterator.next()
                    // Each item reuses the outer column's keys -483455358 and -1323940314 but
                    // passes alignment b_2.m where the outer column passes b_2.n.
                    it.b0(-483455358)
                    val modifier4 = androidx.compose.foundation.layout.g0_2.a(
                        androidx.compose.foundation.layout.m_2.c, androidx.compose.ui.b_2.m, it
                    )
                    it.b0(-1323940314)
                    val keyHash2 = it.P
                    val compositionLocalMap2 = it.q()
                    // Read once per item and used for both the item column and the row at their
                    // it.p calls.
                    val layoutNodeConstructor2 = androidx.compose.ui.node.s_2.b
                    val modifier5 = androidx.compose.ui.layout.w_2.m(androidx.compose.ui.p.b)
                    val e2 = it.a
                    if (e2 is androidx.compose.runtime.e_2) {
                        it.e0()
                        if (it.O) {
                            it.p(layoutNodeConstructor2)
                        } else {
                            it.q0()
                        }
                        t2.h0_2.u4(it, modifier4, androidx.compose.ui.node.s_2.f)
                        t2.h0_2.u4(it, compositionLocalMap2, androidx.compose.ui.node.s_2.e)
                        // setCompositeKeyHash comes from the outer scope and is reused for both
                        // nested nodes of every item.
                        if (it.O || it.Q() != keyHash2) {
                            androidx.activity.b_2.u(keyHash2, it, keyHash2, setCompositeKeyHash)
                        }
                        androidx.activity.b_2.v(0, modifier5, androidx.compose.runtime.l3_2(it), it, 2058660585)
                        // The row gets q3_2.f(p.b, 1.0f) as its modifier and is opened under group
                        // 693286680, with arrangement m_2.g and alignment b_2.k passed to n3_2.a.
                        val modifier6 = androidx.compose.foundation.layout.q3_2.f(androidx.compose.ui.p.b, 1.0f)
                        val alignment = androidx.compose.ui.b_2.k
                        it.b0(693286680)
                        val modifier7 = androidx.compose.foundation.layout.n3_2.a(
                            androidx.compose.foundation.layout.m_2.g, alignment, it
                        )
                        it.b0(-1323940314)
                        val keyHash3 = it.P
                        val compositionLocalMap3 = it.q()
                        val modifier8 = androidx.compose.ui.layout.w_2.m(modifier6)
                        val e3 = it.a
                        if (e3 is androidx.compose.runtime.e_2) {
                            it.e0()
                            if (it.O) {
                                it.p(layoutNodeConstructor2)
                            } else {
                                it.q0()
                            }
                            t2.h0_2.u4(it, modifier7, androidx.compose.ui.node.s_2.f)
                            t2.h0_2.u4(it, compositionLocalMap3, androidx.compose.ui.node.s_2.e)
                            if (it.O || it.Q() != keyHash3) {
                                androidx.activity.b_2.u(keyHash3, it, keyHash3, setCompositeKeyHash)
                            }
                            androidx.activity.b_2.v(0, modifier8, androidx.compose.runtime.l3_2(it), it, 2058660585)
                            // The name text passes 0 where the two following texts also pass 0.
                            // Those texts format flight_rc_max_value and flight_rc_min_value with
                            // maxProgress and minProgress as their single argument.
                            androidx.compose.material3.el.b(
                                rcChannelData.name, null, 0L, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, androidx.compose.material3.z_2.L(it).o, it, 0, 0, 65534
                            )
                            androidx.compose.material3.el.b(
                                androidx.work.impl.model.f_2.w0(
                                    R.string.flight_rc_max_value, arrayOf(rcChannelData.maxProgress), it
                                ),
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, androidx.compose.material3.z_2.L(it).o, it, 0, 0, 65534
                            )
                            androidx.compose.material3.el.b(
                                androidx.work.impl.model.f_2.w0(
                                    R.string.flight_rc_min_value, arrayOf(rcChannelData.minProgress), it
                                ),
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, androidx.compose.material3.z_2.L(it).o, it, 0, 0, 65534
                            )
                            // The first b_2.z call follows the row's three texts and the second
                            // follows z_2.h, matching the row and item-column openings above.
                            androidx.activity.b_2.z(it, false, true, false, false)
                            androidx.compose.material3.z_2.h(
                                null, 0.0f, androidx.compose.material3.z_2.G(it).A, it, 0, 3
                            )
                            androidx.activity.b_2.z(it, false, true, false, false)
                        } else {
                            o7.b_2.i0()
                            throw NullPointerException()
                        }
                    } else {
                        o7.b_2.i0()
                        throw NullPointerException()
                    }
                }
                it.u(false)
                // Passes 10.0f as the second of a_2.x's four floats on p.b, then applies i0_2.a.b
                // with alignment b_2.n.
                val modifier9 = androidx.compose.foundation.layout.i0_2.a.b(
                    androidx.compose.foundation.layout.a_2.x(
                        androidx.compose.ui.p.b,
                        0.0f, 10.0f, 0.0f, 0.0f, 13
                    ),
                    androidx.compose.ui.b_2.n
                )
                it.b0(1157296644)
                // A new DismissCallback is built and handed to it.n0 only when it.h(onDismiss) is
                // true or it.Q() equals o_2.a. For example, with the same onDismiss on a later
                // pass and a stored value, the value from it.Q() is reused.
                val changedDismiss = it.h(this.onDismiss)
                var value = it.Q()
                if (changedDismiss || value == androidx.compose.runtime.o_2.a) {
                    value = DismissCallback(this.onDismiss)
                    it.n0(value)
                }
                it.u(false)
                // The cast assumes that any value taken from it.Q() is the DismissCallback stored
                // on an earlier pass.
                @Suppress("UNCHECKED_CAST")
                androidx.compose.material3.z_2.b(
                    value as () -> Unit,
                    modifier9, false, null, null, null, null, null, null,
                    StatusComposables.dismissButtonContent,
                    it,
                    805306368, 508
                )
                androidx.activity.b_2.z(it, false, true, false, false)
            } else {
                o7.b_2.i0()
                throw NullPointerException()
            }
        }
    }
}
