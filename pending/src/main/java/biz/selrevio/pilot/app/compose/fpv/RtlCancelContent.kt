/*
 * Builds the content of a recommend-RTL prompt: a column with an icon, a tip string and a row of
 * two buttons. The first button runs a CancelRecommendRtlClick on cancelRecommendRtl and shows a
 * CancelCountdownButton over timeLeft. The second button runs a ConfirmAndCancelRecommend built
 * with onConfirm and cancelRecommendRtl. Both click objects are stored in the composer and rebuilt
 * only when the values they capture change. The column and the row use the same node sequence as
 * ObstacleAvoidanceCard.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.f3_2
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.bb_2
import androidx.compose.material3.c2_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.e_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.x1
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.node.s_2
import biz.selrevio.pilot.app.viewmodels.paddingLayoutModifier
import callbacks.NoArgAction
import callbacks.TwoArgCallback
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda

class RtlCancelContent(
    private val cancelRecommendRtl: x1,
    private val onConfirm: NoArgAction,
    private val dirty: Int,
    private val timeLeft: x1
) : Lambda<Any?>(2), TwoArgCallback {
    override fun invoke(p1: Any?, p2: Any?) {
        invoke(p1 as androidx.compose.runtime.p, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(p1: androidx.compose.runtime.p, i: Int) {
        // The skip test uses mask 11 compared against 2. For example, i = 2 can skip, but i = 3
        // gives 3 and 11 = 3, so the layout is emitted.
        if ((i and 11) == 2 && (p1 as androidx.compose.runtime.w_2).H()) {
            (p1 as androidx.compose.runtime.w_2).V()
        } else {
            val composer = p1 as androidx.compose.runtime.w_2
            // Column: warning icon, tip text and the button row
            composer.b0(-483455358)
            // The column uses m_2.j(12f) with b_2.n, and its modifier is a_2.u applied to the base
            // value with 16f and 12f.
            val columnMeasurePolicy = g0_2.a(
                m_2.j(12f),
                androidx.compose.ui.b_2.n,
                composer
            )
            composer.b0(-1323940314)
            val compositeHash = composer.P
            val localMap = composer.q()
            val nodeFactory = s_2.b
            val columnContent = androidx.compose.ui.layout.w_2.m(a_2.u(androidx.compose.ui.p.b, 16f, 12f))
            if (composer.a !is e_2) {
                o7.b_2.i0()
            }
            composer.e0()
            if (composer.O) {
                composer.p(nodeFactory)
            } else {
                composer.q0()
            }
            t2.h0_2.u4(composer, columnMeasurePolicy, s_2.f)
            t2.h0_2.u4(composer, localMap, s_2.e)
            if (composer.O || composer.Q() != compositeHash) {
                androidx.activity.b_2.u(compositeHash, composer, compositeHash, s_2.i)
            }
            // Unlike the card, the column content is invoked directly with 0, and b0(2058660585)
            // is called afterward as a separate step.
            columnContent.invoke(l3_2(composer), composer, 0)
            composer.b0(2058660585)
            // The icon comes from g_2.F0(). It is sized with q3_2.p at 24f and given u_2.b(u_2.i,
            // 0.8f) in its fourth slot.
            bb_2.b(
                org.slf4j.helpers.g_2.F0(),
                null,
                q3_2.p(androidx.compose.ui.p.b, 24f),
                u_2.b(u_2.i, 0.8f),
                composer,
                3504,
                0
            )
            // The tip text passes u_2.e in its third slot and uses the k style from
            // z_2.L(composer), the same style as the card's detail text.
            el.b(
                androidx.work.impl.model.f_2.v0(R.string.flight_recommend_rtl_tip, composer),
                null,
                u_2.e,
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
                384,
                0,
                65530
            )
            // Row holding the cancel and confirm buttons
            val paddingLayoutModifier2 = paddingLayoutModifier(
                12f, composer, 693286680,
                androidx.compose.ui.b_2.k, composer
            )
            // Here the value returned by paddingLayoutModifier is written under s_2.f, the key the
            // column used for its measure policy.
            composer.b0(-1323940314)
            val rowCompositeHash = composer.P
            val rowLocalMap = composer.q()
            val rowContent = androidx.compose.ui.layout.w_2.m(androidx.compose.ui.p.b)
            if (composer.a !is e_2) {
                o7.b_2.i0()
            }
            composer.e0()
            if (composer.O) {
                composer.p(nodeFactory)
            } else {
                composer.q0()
            }
            t2.h0_2.u4(composer, paddingLayoutModifier2, s_2.f)
            t2.h0_2.u4(composer, rowLocalMap, s_2.e)
            if (composer.O || composer.Q() != rowCompositeHash) {
                androidx.activity.b_2.u(rowCompositeHash, composer, rowCompositeHash, s_2.i)
            }
            androidx.activity.b_2.v(0, rowContent, l3_2(composer), composer, 2058660585)
            // If h(cancelRecommendRtl) is true or Q() returns o_2.a, a new CancelRecommendRtlClick
            // is created and stored with n0. Otherwise the stored one is reused.
            composer.b0(1157296644)
            val cancelChanged =
                composer.h(cancelRecommendRtl)
            var cancelClick = composer.Q()
            if (cancelChanged || cancelClick == o_2.a) {
                cancelClick = CancelRecommendRtlClick(cancelRecommendRtl)
                composer.n0(cancelClick)
            }
            composer.u(false)
            // timeLeft reaches only the button content, through k_2.s with key 1140353759, and is
            // not passed to the click action.
            z_2.p(
                cancelClick as NoArgAction,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                kotlin.jvm.internal.k_2.s(
                    composer, 1140353759, CancelCountdownButton(
                        timeLeft
                    )
                ),
                composer,
                805306368,
                510
            )
            // The confirm click depends on two values, so a change to either onConfirm or
            // cancelRecommendRtl rebuilds it. Boolean or does not short-circuit, so h runs for
            // both on every pass.
            composer.b0(511388516)
            val confirmChanged =
                composer.h(onConfirm) or
                        composer.h(cancelRecommendRtl)
            var confirmClick = composer.Q()
            if (confirmChanged || confirmClick == o_2.a) {
                confirmClick = ConfirmAndCancelRecommend(onConfirm, cancelRecommendRtl)
                composer.n0(confirmClick)
            }
            composer.u(false)
            // The confirm button takes a c2_2.b value built from z_2.G(composer).a scaled by 0.6f
            // and z_2.G(composer).b. It also takes f3_2(16f, 0f, 16f, 0f) and
            // FpvPanelComposables.composable0 as its content.
            z_2.b(
                confirmClick as NoArgAction,
                null,
                false,
                null,
                c2_2.b(
                    u_2.b(
                        z_2.G(
                            composer
                        ).a, 0.6f
                    ),
                    z_2.G(composer).b,
                    composer,
                    12
                ),
                null,
                null,
                f3_2(16f, 0f, 16f, 0f),
                null,
                FpvPanelComposables.composable0,
                composer,
                817889280,
                366
            )
            // Two identical b_2.z calls end the body after both buttons, matching the row and the
            // column built above.
            androidx.activity.b_2.z(composer, false, true, false, false)
            androidx.activity.b_2.z(composer, false, true, false, false)
        }
    }
}
