/*
 * Fills a column with one tuning control and its explanation. The control is a TuningSlider padded
 * 8 dp and labelled by a string resource; it shows the current value of the mcPitchP state and
 * passes changes to a ValueCallback wrapping the AdvancedTuningViewModel. Below it sits a small
 * description text padded only horizontally. The column node is opened, filled and closed within
 * this one call.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda

class TuningCardContent(
    val `$mcPitchP$delegate`: State<Float?>,
    val `$viewModel`: AdvancedTuningViewModel
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(p1: ColumnScope, composer: Composer, int: Int) {
        // When the flag test passes and the composer is skipping, the column is left as last
        // composed.
        if ((int and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Column node holding the slider and its description
        composer.startReplaceableGroup(-483455358)
        val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val constructor = ComposeUiNode.Constructor
        val columnContent = modifierMaterializerOf(Modifier)
        // A composer whose applier is not an Applier goes to invalidApplier before any node is
        // created.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is applied only on insertion or when it differs from the remembered one.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setCompositeKeyHash)
        }
        columnContent(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        // The slider gets 8 dp on every side and the description only horizontal padding, so the
        // text sits directly under the slider.
        val padding = 8
        val sliderModifier = Modifier.padding(padding.dp)
        val text = stringResource(R.string.flight_tuning_mc_roll_p, composer, 0)
        // The !! throws if the state holds null, so a value must be present before this card
        // composes.
        val value = `$mcPitchP$delegate`.value!!
        // A new ValueCallback is built on every composition. The range 1.0 to 14.0 and the 0.5 are
        // handed to TuningSlider as given.
        TuningSlider(sliderModifier, text, value, ValueCallback(`$viewModel`), 1.0f..14.0f, 0.5f, composer, 196614, 0)
        val textModifier = Modifier.padding(horizontal = padding.dp)
        Text(
            stringResource(R.string.flight_tuning_mc_roll_p_content, composer, 0),
            textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            MaterialTheme.typography.labelSmall, composer, 48, 0, 65532
        )
        // The ends mirror the starts in reverse: content group, node, then the two outer groups.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }

}
