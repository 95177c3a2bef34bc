/*
 * Composes one card body: a column node holding a slider for the roll rate gain, with a
 * description text below it. The slider shows the value held in the mcYawRateK state. Each slider
 * change goes to McRollRateKChange, which is built on the same view model.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import checks.ComposeChecks
import com.reebot.unigcs.R
import helpers.ComposeHelpers

class McRollRateCard2(private val mcYawRateK: State<Float?>, private val viewModel: AdvancedTuningViewModel) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        // 0x51 keeps bits 0, 4 and 6, and the body is skipped only when just bit 4 remains and the
        // composer allows skipping. For example, flags 0x12 gives 0x10 and may skip, while flags
        // 0x20 gives 0 and always recomposes.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val model = viewModel

        // Column layout node holding the slider and its description
        composer.startReplaceableGroup(-483455358)
        val measurePolicy = androidx.compose.foundation.layout.g0_2.a(androidx.compose.foundation.layout.m_2.c,
            androidx.compose.ui.b_2.m, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materializer = androidx.compose.ui.layout.w_2.m(Modifier)
        if (composer.applier !is Applier<*>) {
            ComposeChecks.invalidApplier()
        }
        composer.startReusableNode()
        // A node is created only on first insertion; on recomposition the existing node is reused
        // and only the properties set below are updated.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeHelpers.updaterSet(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        ComposeHelpers.updaterSet(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insertion or when it differs from the remembered value,
        // so it is not rewritten on every recomposition.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            androidx.activity.b_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(0, materializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)

        val padding = 8f
        val sliderModifier = androidx.compose.foundation.layout.a_2.t(Modifier, padding)
        val text = androidx.work.impl.model.f_2.v0(R.string.flight_tuning_mc_roll_rate_k, composer)
        // This throws if the state holds null, so the state must have a value before this card is
        // composed.
        val value = mcYawRateK.value!!
        // The slider is given the range 0.3 to 3.0 and a step of 0.05.
        ComposeHelpers.SliderSettingItem(sliderModifier, text, value, McRollRateKChange(model), 0.3f..3.0f, 0.05f, composer, 196614, 0)
        val descriptionModifier = androidx.compose.foundation.layout.a_2.v(Modifier, padding, 0.0f, 2)
        androidx.compose.material3.el.b(androidx.work.impl.model.f_2.v0(R.string.flight_tuning_mc_roll_rate_k_description, composer),
            descriptionModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            androidx.compose.material3.z_2.L(composer).o, composer, 48, 0, 65532)
        androidx.activity.b_2.z(composer, false, true, false, false)
    }
}
