/*
 * Builds the composable content for the mc roll P card: one column layout node holding a
 * t2.h0_2.P1 call and an el.b call. P1 gets the title string, the current mcRollP value, an
 * OnTuningValueChanged wrapper around the view model, the range 1.0..14.0 and the step 0.5. The
 * el.b call gets the mc roll P content string.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R

class McRollPCard(
    private val mcRollP: State<Float?>,
    private val viewModel: AdvancedTuningViewModel
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        val it = composer as androidx.compose.runtime.w_2
        // The else branch runs only when (changed and 81) equals 16 and it.H() is true. For
        // example, changed 16 gives 16 and 81 = 16, so it.H() decides, while changed 17 gives 17
        // and always builds.
        if ((changed and 81) != 16 || !it.H()) {
            it.b0(-483455358)
            val modifier = androidx.compose.ui.p.b
            val modifier2 = androidx.compose.foundation.layout.g0_2.a(
                androidx.compose.foundation.layout.m_2.c, androidx.compose.ui.b_2.m, it
            )
            it.b0(-1323940314)
            val keyHash = it.P
            val compositionLocalMap = it.q()
            val layoutNodeConstructor = androidx.compose.ui.node.s_2.b
            val modifier3 = androidx.compose.ui.layout.w_2.m(modifier)
            val e = it.a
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
                // The key hash is written only when it.O is true or it.Q() differs from keyHash.
                if (it.O || it.Q() != keyHash) {
                    androidx.activity.b_2.u(keyHash, it, keyHash, setCompositeKeyHash)
                }
                androidx.activity.b_2.v(0, modifier3, androidx.compose.runtime.l3_2(it), it, 2058660585)
                val modifier4 = androidx.compose.foundation.layout.a_2.t(modifier, 8.0f)
                val text = androidx.work.impl.model.f_2.v0(R.string.flight_tuning_mc_roll_p, it)
                val value = mcRollP.value
                // value!! requires mcRollP to hold a non-null value here; null makes it throw
                // NullPointerException.
                t2.h0_2.P1(
                    modifier4, text, value!!, OnTuningValueChanged(viewModel), 1.0f..14.0f,
                    0.5f, it, 196614, 0
                )
                val modifier5 = androidx.compose.foundation.layout.a_2.v(modifier, 8.0f, 0.0f, 2)
                androidx.compose.material3.el.b(
                    androidx.work.impl.model.f_2.v0(R.string.flight_tuning_mc_roll_p_content, it),
                    modifier5,
                    0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0,
                    0, null, androidx.compose.material3.z_2.L(it).o, it, 48, 0,
                    65532
                )
                androidx.activity.b_2.z(it, false, true, false, false)
            } else {
                // Reached only when the composer's field a is not an e_2; o7.b_2.i0() runs before
                // the throw.
                o7.b_2.i0()
                throw NullPointerException()
            }
        } else {
            it.V()
        }
    }
}
