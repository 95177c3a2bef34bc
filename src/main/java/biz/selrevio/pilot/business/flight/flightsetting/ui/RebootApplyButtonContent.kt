package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * 含义：RebootApplyButtonContent 类型，“应用并重启”按钮的文字内容。
 */
internal val RebootApplyButtonContent: @Composable RowScope.() -> Unit = {
        // Only the text comes from a string resource. Every other argument is left at zero or
        // null.
        Text(stringResource(R.string.flight_apply_reboot))
}
