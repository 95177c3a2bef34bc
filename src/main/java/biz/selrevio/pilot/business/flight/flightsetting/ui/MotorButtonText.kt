package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * 电机6按钮的文本标签
 */
val MotorButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.flight_motor) + "6")
}
