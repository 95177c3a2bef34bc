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

import biz.selrevio.pilot.app.viewmodels.BatteryData

import com.reebot.unigcs.R

import composables.Composables

import kotlin.jvm.internal.Lambda

import resources.ResourceColors

/**
 * Draws the information card. The battery row appears only while the state holds non-null
 * BatteryData. The arity of 3 passed to Lambda matches the three parameters of invoke.
 */
class InformationCard(private val batteryState: v4_2<BatteryData?>) : Lambda<Unit>(3), (h0_2, p, Int) -> Unit {

    override fun invoke(thisCard: h0_2, p1: p, i1: Int) {

        // This uses the same mask test as the remote-control card, (i1 and 0x51) == 0x10. For
        // example, 0x10 passes and 0x11 does not.
        if ((i1 and 0x51 == 0x10 && (p1 as w_2).H())) { p1.V(); } else { val composer = p1 as w_2
            val empty = androidx.compose.ui.p.b
            val background = androidx.compose.foundation.s_2.e(q3_2.c, u_2.e, c0_2.a)
            val battery = batteryState

            // Outer box
            composer.b0(733328855)
            val topStart = androidx.compose.ui.b_2.a
            val boxPolicy = androidx.compose.foundation.layout.u_2.c(topStart, false, composer)
            composer.b0(-1323940314)

            val boxHash = composer.P
            val boxLocals = composer.q()
            val nodeFactory = androidx.compose.ui.node.s_2.b

            val boxContent = androidx.compose.ui.layout.w_2.m(background)

            // This is computed once and reused for all four nodes below, including the conditional
            // battery row.
            val validApplier = composer.a is androidx.compose.runtime.e_2
            if (!validApplier) {
                ApplierChecks.invalidApplier()
            }
            composer.e0()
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
            // This is kept in a variable because the battery row reuses it together with
            // centerStart, so the header and battery row are arranged the same way.
            val arrangement = m_2.a
            val rowPolicy = n3_2.a(arrangement, centerStart, composer)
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
            androidx.compose.foundation.layout.a_2.d(q3_2.p(empty, 10f), composer)
            val iconModifier = q3_2.p(empty, 24f)
            bb_2.a(Composables.painterOf(R.drawable.ic_information, composer), null, iconModifier, u_2.l, composer, 3512, 0)
            val titleModifier = androidx.compose.foundation.layout.a_2.v(empty, 5f, 0.0f, 2)

            el.b(
                androidx.work.impl.model.f_2.v0(R.string.home_information, composer),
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

            androidx.activity.b_2.z(composer, false, true, false, false)

            // Content column below the header
            val contentModifier = androidx.compose.foundation.layout.a_2.x(boxScope.a(empty, topStart), 0.0f,
                40f, 0.0f, 0.0f, 13)
            composer.b0(-483455358)
            val columnPolicy = g0_2.a(m_2.c, androidx.compose.ui.b_2.m, composer)
            composer.b0(-1323940314)
            val columnHash = composer.P
            val columnLocals = composer.q()
            val columnContent = androidx.compose.ui.layout.w_2.m(contentModifier)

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
            // This call runs before the null check, so it happens whether or not battery data
            // exists. The u(false) at the end likewise runs on both paths.
            composer.b0(1171414915)
            // Battery row, shown only once battery data is known
            if (battery.value != null) {
                composer.b0(693286680)
                val batteryRowPolicy = n3_2.a(arrangement, centerStart, composer)
                composer.b0(-1323940314)
                val batteryRowHash = composer.P
                val batteryRowLocals = composer.q()
                // The battery row uses the plain empty modifier, so its placement comes only from
                // the column that encloses it.
                val batteryRowContent = androidx.compose.ui.layout.w_2.m(empty)

                if (!validApplier) {
                    ApplierChecks.invalidApplier()
                }
                composer.e0()
                if (composer.O) {
                    composer.p(nodeFactory)
                } else {
                    composer.q0()
                }
                Composables.updateNode(composer, batteryRowPolicy, setPolicy)
                Composables.updateNode(composer, batteryRowLocals, setLocals)

                if (composer.O || composer.Q() != batteryRowHash) {
                    androidx.activity.b_2.u(batteryRowHash, composer, batteryRowHash, setHash)
                }
                androidx.activity.b_2.v(0, batteryRowContent, l3_2(composer), composer, 2058660585)
                // The !! relies on the null check above. The same percent value feeds both the
                // indicator and the text next to it.
                Composables.BatteryIndicator(battery.value!!.percent, composer, 0)
                // The label is the resource string followed by ':'. It is passed on with the
                // percent value and '%'.
                val label = StringBuilder()
                    .append(androidx.work.impl.model.f_2.v0(R.string.home_battery_percent, composer)).append(':')
                el.b(
                    androidx.activity.b_2.o(label, battery.value!!.percent, '%'),
                    null, 0L,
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
                    composer, 0, 0, 131070
                )

                // This closes only the battery row and sits inside the if, so nothing here runs
                // when the data is null.
                androidx.activity.b_2.z(composer, false, true, false, false)
            }
            // These two calls close the content column and the outer box. They run on both paths,
            // unlike the battery-row close above.
            androidx.activity.b_2.z(composer, false, false, true, false)
            androidx.activity.b_2.z(composer, false, false, true, false)
            composer.u(false)
        }
    }
}
