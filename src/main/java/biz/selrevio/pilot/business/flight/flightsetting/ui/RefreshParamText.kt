package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.reebot.unigcs.R

/**
 * 刷新参数按钮文本
 */
val RefreshParamText: @Composable () -> Unit = {
        Text(
            stringResource(R.string.flight_refresh_param),
            textAlign = TextAlign.Center,
        )
}
