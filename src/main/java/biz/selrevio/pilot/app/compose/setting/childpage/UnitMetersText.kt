package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

val UnitMetersText: @Composable () -> Unit = {
        // Every parameter except the text and the style passed here takes its default.
        Text(
            stringResource(R.string.obstacle_avoidance_unit_meters),
            style = MaterialTheme.typography.bodySmall
        )
}
