/*
 * Label content for the calibration start button: the localized start-calibration string in the
 * theme's titleSmall style.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

/**
 * The RowScope receiver lets this be passed where row content is expected; the end padding keeps 8
 * dp after the text.
 */
val StartCalibrationButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.flight_start_calibration),
            // 文字右侧留出 8 的间距
            Modifier.padding(end = 8.dp),
            style = MaterialTheme.typography.titleSmall,
        )
}
