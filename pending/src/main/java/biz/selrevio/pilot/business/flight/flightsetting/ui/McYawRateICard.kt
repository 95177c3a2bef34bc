/*
 * Renders a card body for one tuning parameter: a labeled slider, then a short description text,
 * stacked in a Column. The slider reads its value from mcYawRateIDelegate on each composition and
 * sends changes to a ViewModelValueUpdate built around the view model. When the composer reports
 * that nothing needs redoing, the whole body is skipped and the earlier output is kept.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R

/**
 * MC Yaw Rate I card
 */
class McYawRateICard(
    private val mcYawRateIDelegate: State<Float?>,
    private val viewModel: AdvancedTuningViewModel
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(card: ColumnScope, composer: Composer, changed: Int) {

        // The body runs unless the changed flags masked with 81 equal exactly 16 while the
        // composer is skipping; for example, changed = 16 with skipping true takes the
        // skipToGroupEnd branch.
        if ((changed and 81) != 16 || !composer.skipping) {

            val targetViewModel = viewModel

            Column(modifier = Modifier) {

                var modifier = Modifier.padding(8.dp)
                val parameterName = stringResource(R.string.flight_tuning_mc_yaw_rate_i)
                val parameterValue = mcYawRateIDelegate.value

                // The state value is force-unwrapped, so a null in mcYawRateIDelegate throws here;
                // the range 0.3 to 3 with step 0.05 gives 54 intervals.
                labeledSlider(
                    modifier = modifier, label = parameterName,
                    currentValue = parameterValue!!,
                    onValueChange = ViewModelValueUpdate(targetViewModel),
                    range = 0.3f..3f,
                    step = 0.05f
                )

                val descriptionText =
                    stringResource(R.string.flight_tuning_mc_yaw_rate_i_description)
                var modifier2 = Modifier.padding(horizontal = 8.dp)
                val textStyle = MaterialTheme.typography.bodySmall
                // Besides text, modifier and style, every argument is passed at its unspecified or
                // neutral value, so bodySmall decides color and size; maxLines is Int.MAX_VALUE,
                // so the text wraps without a line limit.
                Text(
                    text     = descriptionText,
                    modifier = modifier2,
                    style    = textStyle,
                    color    = androidx.compose.ui.graphics.Color.Unspecified,
                    fontSize = androidx.compose.ui.unit.TextUnit.Unspecified,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = androidx.compose.ui.unit.TextUnit.Unspecified,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = androidx.compose.ui.unit.TextUnit.Unspecified,
                    overflow = androidx.compose.ui.text.style.TextOverflow.Clip,
                    softWrap = true,
                    maxLines = 2147483647,
                    minLines = 1,
                    onTextLayout = null
                )

            }

        } else {
            // Keeps what this group emitted last time without running the body again.
            composer.skipToGroupEnd()
        }
    }
}
