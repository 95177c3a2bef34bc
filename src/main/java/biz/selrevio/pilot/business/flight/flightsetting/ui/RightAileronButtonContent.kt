package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * 右副翼按钮内容
 */
val RightAileronButtonContent: @Composable RowScope.() -> Unit = {
        // Unlike the other button labels, this text comes from a string resource and changes with
        // the locale.
        Text(stringResource(R.string.flight_right_aileron))
}
