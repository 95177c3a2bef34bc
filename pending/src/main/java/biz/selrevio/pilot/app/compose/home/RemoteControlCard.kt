package biz.selrevio.pilot.app.compose.home

import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.bb_2
import androidx.compose.material3.el
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.p
import androidx.compose.runtime.v4_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.graphics.u_2

import applier.ApplierChecks

import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt

import com.reebot.unigcs.R

import composables.Composables

import kotlin.jvm.internal.Lambda

import resources.ResourceColors

/**
 * Draws the remote-control card from one Boolean state. The arity of 3 passed to Lambda must match
 * the three parameters of invoke. The state is read inside invoke rather than stored as a plain
 * value, so each run shows the connection as it is at that moment.
 */
class RemoteControlCard(private val rcuConnectedState: v4_2<Boolean>) : Lambda<Unit>(3), (h0_2, p, Int) -> Unit {

    override fun invoke(thisCard: h0_2, p1: p, i1: Int) {

        // Infix `and` binds tighter than `==`, so this tests (i1 and 0x51) == 0x10 before it
        // consults H(). With i1 = 0x10 the masked value is 0x10 and this branch can be taken. With
        // 0x11 or 0x50 the test fails and the card is always drawn.
        if ((i1 and 0x51 == 0x10 && (p1 as w_2).H())) { p1.V(); } else { val composer = p1 as w_2
            val empty = androidx.compose.ui.p.b
            // This modifier is applied to the outer box only. The header row and the status column
            // each build their own.
            val background = androidx.compose.foundation.s_2.e(q3_2.c, u_2.e, c0_2.a)
            val rcuConnected = rcuConnectedState

            // Outer box
            composer.b0(733328855)
            val topStart = androidx.compose.ui.b_2.a
            val boxPolicy = androidx.compose.foundation.layout.u_2.c(topStart, false, composer)
            composer.b0(-1323940314)

            val boxHash = composer.P
            val boxLocals = composer.q()
            val nodeFactory = androidx.compose.ui.node.s_2.b

            val boxContent = androidx.compose.ui.layout.w_2.m(background)

            // This is checked once and reused for the row and column below, because all three
            // nodes go through the same composer.
            val validApplier = composer.a is androidx.compose.runtime.e_2
            if (!validApplier) {
                ApplierChecks.invalidApplier()
            }
            composer.e0()
            // O chooses between building a node from nodeFactory and the other branch. The same
            // choice is repeated for each nested node, so the three blocks have to stay in step.
            if (composer.O) {
                composer.p(nodeFactory)
            } else {
                composer.q0()
            }

            val setPolicy = androidx.compose.ui.node.s_2.f
            Composables.updateNode(composer, boxPolicy, setPolicy)
            val setLocals = androidx.compose.ui.node.s_2.e
            Composables.updateNode(composer, boxLocals, setLocals)
            val setHash = androidx.compose.ui.node.s_2.i
            // The hash is pushed only when O is set or the stored value differs from boxHash, so
            // an unchanged box skips this update.
            if (composer.O || composer.Q() != boxHash) {
                androidx.activity.b_2.u(boxHash, composer, boxHash, setHash)
            }
            androidx.activity.b_2.v(0, boxContent, l3_2(composer), composer, 2058660585)

            // Header row with icon and title
            val boxScope = a0_2.a
            val headerModifier = androidx.compose.foundation.s_2.e(
                q3_2.h(boxScope.a(empty, topStart), 35f),
                ResourceColors.colorOf(R.color.home_light_gray_bg, composer),
                c0_2.a
            )
            val centerStart = androidx.compose.ui.b_2.k
            composer.b0(693286680)
            val rowPolicy = n3_2.a(m_2.a, centerStart, composer)
            composer.b0(-1323940314)
            val rowHash = composer.P
            val rowLocals = composer.q()
            val rowContent = androidx.compose.ui.layout.w_2.m(headerModifier)

            if (!validApplier) {
                ApplierChecks.invalidApplier()
            }
            composer.e0()
            if (composer.O) {
                composer.p(nodeFactory)
            } else {
                composer.q0()
            }
            Composables.updateNode(composer, rowPolicy, setPolicy)
            Composables.updateNode(composer, rowLocals, setLocals)
            if (composer.O || composer.Q() != rowHash) {
                androidx.activity.b_2.u(rowHash, composer, rowHash, setHash)
            }
            androidx.activity.b_2.v(0, rowContent, l3_2(composer), composer, 2058660585)
            // This value is shared with statusTextModifier below, so changing it moves both the
            // header gap and the status text.
            val spacing = 10f
            androidx.compose.foundation.layout.a_2.d(q3_2.p(empty, spacing), composer)
            val iconModifier = q3_2.p(empty, 24f)
            bb_2.a(Composables.painterOf(R.drawable.ic_remote_control, composer), null, iconModifier, u_2.l, composer, 3512, 0)
            val titleModifier = androidx.compose.foundation.layout.a_2.v(empty, 5f, 0.0f, 2)
            val title = androidx.work.impl.model.f_2.v0(R.string.flight_remote_control, composer)

            el.b(
                title,
                titleModifier, 0L,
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
                null,
                composer, 48, 0, 131068)

            // This closes the header row only. The outer box stays open so that the status column
            // is laid out inside it.
            androidx.activity.b_2.z(composer, false, true, false, false)

            // Connection status column
            val statusModifier = boxScope.a(empty, androidx.compose.ui.b_2.h)
            val centerHorizontally = androidx.compose.ui.b_2.n
            composer.b0(-483455358)
            val columnPolicy = g0_2.a(m_2.c, centerHorizontally, composer)
            composer.b0(-1323940314)
            val columnHash = composer.P
            val columnLocals = composer.q()
            val columnContent = androidx.compose.ui.layout.w_2.m(statusModifier)
            if (!validApplier) {
                ApplierChecks.invalidApplier()
            }
            composer.e0()
            if (composer.O) {
                composer.p(nodeFactory)
            } else {
                composer.q0()
            }
            Composables.updateNode(composer, columnPolicy, setPolicy)
            Composables.updateNode(composer, columnLocals, setLocals)
            if (composer.O || composer.Q() != columnHash) {
                androidx.activity.b_2.u(columnHash, composer, columnHash, setHash)
            }
            androidx.activity.b_2.v(0, columnContent, l3_2(composer), composer, 2058660585)
            val imageModifier = androidx.compose.foundation.layout.a_2.h(q3_2.f(empty, 0.5f), 0.8f)
            val contentScale = androidx.compose.ui.layout.k_2.a

            // The group number and the drawable are picked together for each state. Keep each pair
            // in the same branch; the two group numbers are distinct.
            val imageGroup: Int
            val imageRes: Int
            if (rcuConnected.value) {
                imageGroup = -772051226
                imageRes = R.drawable.ic_rc_connected
            } else {
                imageGroup = -772051172
                imageRes = R.drawable.ic_rc_not_connect
            }
            androidx.compose.foundation.s_2.c(
                androidx.fragment.app.u_2.a(composer, imageGroup, imageRes, composer, false),
                null,
                imageModifier,
                null,
                contentScale,
                0.0f,
                null,
                composer, 25016, 104)
            // As with the image, textGroup and textRes are paired per branch and must stay
            // together.
            val statusTextModifier = androidx.compose.foundation.layout.a_2.v(empty, 0.0f, spacing, 1)
            val textGroup: Int
            val textRes: Int
            if (rcuConnected.value) {
                textGroup = -772050800
                textRes = R.string.rcu_connected
            } else {
                textGroup = -772050756
                textRes = R.string.home_not_connect
            }
            el.b(
                ViewModelUtilsKt.groupedString(composer, textGroup, textRes, composer, false),
                statusTextModifier, 0L,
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
                null,
                composer, 48, 0, 131068)

            // There are two calls here but only one after the header, because both the column and
            // the outer box are still open at this point.
            androidx.activity.b_2.z(composer, false, true, false, false)
            androidx.activity.b_2.z(composer, false, true, false, false)
        }
    }
}
