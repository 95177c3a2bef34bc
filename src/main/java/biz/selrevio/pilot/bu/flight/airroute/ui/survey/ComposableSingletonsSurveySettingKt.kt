/*
 * Supplies reusable composable slots that render localized text from string resources for the
 * survey settings panel. The first three take no receiver and show plain field labels. The last
 * two run with a RowScope receiver, so they fit row-based content parameters, and centre their
 * text in labelLarge style.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.reebot.unigcs.R

/** Shared labels and button texts for the survey settings panel. */
object ComposableSingletonsSurveySettingKt {
    internal var lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.route_name)
        )
    }

    internal var lambda_2: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.height_mode)
        )
    }

    internal var lambda_3: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.corridor_take_picture_mode)
        )
    }

    /**
     * The labelLarge style is read from MaterialTheme at composition time, so it follows whichever
     * theme wraps the caller.
     */
    internal var lambda_4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.cancel),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge
        )
    }

    internal var lambda_5: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.confirm),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
