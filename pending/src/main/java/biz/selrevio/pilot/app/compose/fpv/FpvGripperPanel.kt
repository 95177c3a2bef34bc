/*
 * Renders, through the Compose runtime passed as p1, a horizontal layout whose first child is a
 * vertical layout and whose optional second child is a hook surface. The vertical layout always
 * holds a menu surface built from GripperMenuContent. While showGripper is true, it also holds a
 * list surface built from GripperListContent and gripperDeviceOnlineList. The hook surface, built
 * from GripperList and the view model, is emitted only when showGripper and showGripperHook are
 * true and selectedGripper is non-null. The state holders are passed by reference to the child
 * contents, so a change to them made anywhere shows on the next invoke.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.material3.eh

import biz.selrevio.pilot.app.viewmodels.ComposeGroupHelper
import biz.selrevio.pilot.app.viewmodels.FpvViewModel
import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDevice
import kotlin.jvm.internal.Lambda

/** Row with the gripper menu column and, when a gripper is selected with the hook shown, the hook panel beside it. */
class FpvGripperPanel(
    private val showGripper: androidx.compose.runtime.x1<Boolean>,
    private val showGripperHook: androidx.compose.runtime.x1<Boolean>,
    private val gripperDeviceOnlineList: androidx.compose.runtime.v4_2<List<GripperDevice>>,
    private val selectedGripper: androidx.compose.runtime.x1<GripperDevice?>,
    private val viewModel: FpvViewModel
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.p?, Int, Unit> {

    override fun invoke(
        p1: androidx.compose.runtime.p?,
        p2: kotlin.Int
    ): kotlin.Unit {
        // Only a masked value of exactly 2 can return early; for example p2 = 2 gives 2 and 11 =
        // 2, while p2 = 3 gives 3, so the full body always runs then.
        if ((p2 and 11) == 2) {
            val w: androidx.compose.runtime.w_2 = p1 as androidx.compose.runtime.w_2
            if (w.H()) {
                w.V()
                return
            }
        }
        val modifier: androidx.compose.ui.p = androidx.compose.ui.p.b
        // The outer layout's modifier passes 1.0f to both q3_2.c and q3_2.f on top of the base
        // modifier.
        val mod: androidx.compose.ui.s_2 =
            androidx.compose.foundation.layout.q3_2.f(
                androidx.compose.foundation.layout.q3_2.c(
                    modifier,
                    1.0f
                ), 1.0f
            )
        val showGripper2: androidx.compose.runtime.x1<kotlin.Boolean> = showGripper
        val showGripperHook2: androidx.compose.runtime.x1<kotlin.Boolean> = showGripperHook
        val gripperDeviceOnlineList2: androidx.compose.runtime.v4_2<kotlin.collections.List<GripperDevice>> =
            gripperDeviceOnlineList
        val selectedGripper2: androidx.compose.runtime.x1<GripperDevice?> =
            selectedGripper
        val viewModel2: FpvViewModel = viewModel
        // The cast has no null check, so a null p1 makes it throw.
        val w2: androidx.compose.runtime.w_2 = p1 as androidx.compose.runtime.w_2
        w2.b0(693286680)
        val a: androidx.compose.ui.layout.u0_2 = androidx.compose.foundation.layout.n3_2.a(
            androidx.compose.foundation.layout.m_2.a,
            androidx.compose.ui.b_2.j,
            w2
        )
        w2.b0(-1323940314)
        // C and K belong to the outer layout. The inner layout captures its own C2 and K2 and
        // compares w2.Q() against C2, so the two pairs must not be mixed.
        val C: kotlin.Int = w2.P
        val K: androidx.compose.runtime.g2_2 = w2.q()
        val constructor: androidx.compose.ui.node.n0_2 = androidx.compose.ui.node.s_2.b
        val m: androidx.compose.runtime.internal.g_2 =
            androidx.compose.ui.layout.w_2.m(mod)
        if (w2.a !is androidx.compose.runtime.e_2) o7.b_2.i0()
        w2.e0()
        if (w2.O) w2.p(constructor) else w2.q0()
        t2.h0_2.u4(w2, a, androidx.compose.ui.node.s_2.f)
        t2.h0_2.u4(w2, K, androidx.compose.ui.node.s_2.e)
        val setCompositeKeyHash: androidx.compose.ui.node.l_2 = androidx.compose.ui.node.s_2.i
        if (w2.O || w2.Q() != C) {
            androidx.activity.b_2.u(C, w2, C, setCompositeKeyHash)
        }
        // j = 0 is the first argument of both b_2.v calls, for the outer layout and the inner one.
        val j: Int = 0
        androidx.activity.b_2.v(j, m, androidx.compose.runtime.l3_2(w2), w2, 2058660585)
        // The inner vertical layout gets its own modifier from q3_2.u with 80f, separate from the
        // outer mod.
        val mod2: androidx.compose.ui.s_2 =
            androidx.compose.foundation.layout.q3_2.u(modifier, 80f)
        val composeSystemUiController: androidx.compose.ui.g_2 =
            androidx.compose.ui.b_2.n
        w2.b0(-483455358)
        val composeContextHolder: androidx.compose.ui.layout.u0_2 =
            androidx.compose.foundation.layout.g0_2.a(
                androidx.compose.foundation.layout.m_2.c,
                composeSystemUiController,
                w2
            )
        w2.b0(-1323940314)
        val C2: kotlin.Int = w2.P
        val K2: androidx.compose.runtime.g2_2 = w2.q()
        val m2: androidx.compose.runtime.internal.g_2 =
            androidx.compose.ui.layout.w_2.m(mod2)
        if (w2.a !is androidx.compose.runtime.e_2) o7.b_2.i0()
        w2.e0()
        if (w2.O) w2.p(constructor) else w2.q0()
        t2.h0_2.u4(w2, composeContextHolder, androidx.compose.ui.node.s_2.f)
        t2.h0_2.u4(w2, K2, androidx.compose.ui.node.s_2.e)
        if (w2.O || w2.Q() != C2) {
            androidx.activity.b_2.u(C2, w2, C2, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(j, m2, androidx.compose.runtime.l3_2(w2), w2, 2058660585)
        // f = 0f is passed to a_2.t and to eh.a for all three surfaces. Each surface also gets the
        // colour z_2.G(w2).J passed with 0.4f through u_2.b, and the same flags 12779526 and 88.
        val f: Float = 0f
        eh.a(
            androidx.compose.foundation.layout.a_2.t(modifier, f),
            androidx.compose.material3.z_2.J(w2).a,
            androidx.compose.ui.graphics.u_2.b(
                androidx.compose.material3.z_2.G(w2).J,
                0.4f
            ),
            0L,
            0.0f,
            f,
            null,
            kotlin.jvm.internal.k_2.s(
                w2,
                -754144490,
                GripperMenuContent(showGripper2, showGripperHook2)
            ),
            w2,
            12779526,
            88
        )
        // The b0 call sits before the if, so it runs whether or not the list surface is emitted,
        // and the call sequence stays the same in both branches.
        w2.b0(-650241989)
        // The list surface reads showGripper2.value directly and passes 8f in the third position
        // of a_2.x, with 13 as the last argument.
        if (showGripper2.value) {
            eh.a(
                androidx.compose.foundation.layout.a_2.x(
                    androidx.compose.foundation.layout.a_2.t(
                        modifier,
                        f
                    ), 0.0f, 8f, 0.0f, 0.0f, 13
                ),
                androidx.compose.material3.z_2.J(w2).a,
                androidx.compose.ui.graphics.u_2.b(
                    androidx.compose.material3.z_2.G(w2).J,
                    0.4f
                ),
                0L,
                0.0f,
                f,
                null,
                kotlin.jvm.internal.k_2.s(
                    w2,
                    1153102385,
                    GripperListContent(
                        gripperDeviceOnlineList2,
                        selectedGripper2,
                        showGripperHook2
                    )
                ),
                w2,
                12779526,
                88
            )
        }
        // This b_2.z call matches the inner layout's setup, and the second one below matches the
        // outer layout, so the hook surface is emitted between them.
        androidx.activity.b_2.z(w2, false, false, true, false)
        // showGripper is read through ComposeGroupHelper.readStateInGroup with key -1538235447
        // rather than through .value. Because && short-circuits, the other two states are read
        // only when that result is true. For example, with showGripper and showGripperHook true
        // but selectedGripper null, the list surface appears and the hook surface does not.
        if (ComposeGroupHelper.readStateInGroup(w2, false, -1538235447, showGripper2) as Boolean &&
            showGripperHook2.value &&
            selectedGripper2.value != null
        ) {
            // The hook surface passes 8f and 56f to a_2.x with 12 as the last argument, and it is
            // the only place viewModel2 is used.
            eh.a(
                androidx.compose.foundation.layout.a_2.x(
                    modifier, 8f, 56f, 0.0f, 0.0f, 12
                ),
                androidx.compose.material3.z_2.J(w2).a,
                androidx.compose.ui.graphics.u_2.b(
                    androidx.compose.material3.z_2.G(w2).J,
                    0.4f
                ),
                0L,
                0.0f,
                f,
                null,
                kotlin.jvm.internal.k_2.s(
                    w2,
                    853720251,
                    GripperList(
                        selectedGripper2,
                        viewModel2
                    )
                ),
                w2,
                12779526,
                88
            )
        }
        androidx.activity.b_2.z(w2, false, false, true, false)
        // w2.u(false) is the last call, after the second b_2.z; FlightModeSelectorContent ends
        // without this call.
        w2.u(false)
    }
}
