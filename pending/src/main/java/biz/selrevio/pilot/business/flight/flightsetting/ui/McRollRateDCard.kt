/*
 * Composes a column card with two parts: a labeled slider bound to mcRollRateD, and a description
 * text below it. Slider changes go to an AdvancedTuningSliderHandler2 built around the view model.
 * labeledSlider receives the range 0.0004f..0.01f and 2.0E-4f. Both the slider and the description
 * use the same 8f padding. The body follows the composer's own group protocol: it builds the
 * column's measure policy and layout node, emits the content, and closes the groups in the final
 * b_2.z call.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.activity.b_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.e_2
import androidx.compose.runtime.l3_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.w_2
import androidx.compose.ui.node.s_2
import androidx.work.impl.model.f_2
import app.ui.screens.labeledSlider
import app.ui.screens.setComposerValue
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R
import composeutil.ComposeChecks

class McRollRateDCard(
    private val mcRollRateD: State<Float?>,
    private val viewModel: AdvancedTuningViewModel
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, i: Int) {
        // Infix `and` binds tighter than `==`, so this tests (i and 0x51) == 16. When that holds
        // and H() returns true, V() is called and nothing is emitted.
        if (i and 0x51 == 16 && (composer as ComposerImpl).H()) {
            composer.V()
            return
        }
        val composerImpl = composer as ComposerImpl
        // Column layout: measure policy, layout node, then the content group
        composerImpl.b0(-483455358)
        val measurePolicy = g0_2.a(m_2.c, androidx.compose.ui.b_2.m, composerImpl)
        composerImpl.b0(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.q()
        val nodeFactory = s_2.b
        val materializer = w_2.m(Modifier)
        // The layout node can only be built when the composer's applier is an e_2; any other
        // applier throws.
        if (composerImpl.a !is e_2) {
            ComposeChecks.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeFactory)
        } else {
            composerImpl.q0()
        }
        setComposerValue(composerImpl, measurePolicy, s_2.f)
        setComposerValue(composerImpl, localMap, s_2.e)
        val setCompositeKeyHash = s_2.i
        // The composite key hash is written again only when O is set or Q() no longer matches the
        // hash read above.
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
            b_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        b_2.v(0, materializer, l3_2(composerImpl), composerImpl, 2058660585)
        val padding = 8f
        val sliderModifier = a_2.t(Modifier, padding)
        val title = f_2.v0(R.string.flight_tuning_mc_roll_rate_d, composerImpl)
        // `!!` throws if the state holds null, so mcRollRateD must be loaded before this card is
        // composed.
        val value = mcRollRateD.value!!
        labeledSlider(
            sliderModifier,
            title,
            value,
            AdvancedTuningSliderHandler2(viewModel),
            0.0004f..0.01f,
            2.0E-4f,
            composerImpl,
            196614,
            0
        )
        // The same 8f padding is passed to a_2.v with 0f and 2 for the description text.
        val descriptionModifier = a_2.v(Modifier, padding, 0f, 2)
        el.b(
            f_2.v0(R.string.flight_tuning_mc_roll_rate_d_description, composerImpl),
            descriptionModifier,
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
            z_2.L(composerImpl).o,
            composerImpl,
            48,
            0,
            65532
        )
        b_2.z(composerImpl, false, true, false, false)
    }
}
