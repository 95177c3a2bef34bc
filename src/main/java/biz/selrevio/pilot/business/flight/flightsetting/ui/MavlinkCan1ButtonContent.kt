package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * MAVLink CAN1 按钮内容
 */
val MavlinkCan1ButtonContent: @Composable RowScope.() -> Unit = {
        // The label is the fixed text "MavlinkCAN1", so it stays the same in every locale.
        Text(
            "MavlinkCAN1",
            style = MaterialTheme.typography.labelSmall
        )
}
