package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R
import flightsetting.ui.FlightSettingComposables

/**
 * 导出按钮。
 */
private fun ExportButtonContent(
    isCompact: Boolean,
): @Composable RowScope.() -> Unit = {
    Icon(imageVector = FlightSettingComposables.getCheckIcon(), contentDescription = null,
        modifier = Modifier.size(if (isCompact) 14.dp else 16.dp)
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(text = stringResource(if (isCompact) R.string.meteorological_export_btn else R.string.meteorological_export_excel),
        style = MaterialTheme.typography.labelSmall)
}
