/*
 * Button label made of the motor string with the literal 8 appended directly after it, with no
 * space between them.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

val MotorTextButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.flight_motor) + "8")
}
