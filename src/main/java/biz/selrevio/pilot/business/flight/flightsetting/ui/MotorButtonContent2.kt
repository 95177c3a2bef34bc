/*
 * Button content object whose label is the motor string followed directly by the digit 7.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * 电机按钮文字（stringResource(R.string.flight_motor) + "7"）。
 */
internal object MotorButtonContent2 : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        // The RowScope argument is unused, and no style is passed, so the Text uses the default
        // text style.
        Text(text = stringResource(R.string.flight_motor) + "7")
    }
}
