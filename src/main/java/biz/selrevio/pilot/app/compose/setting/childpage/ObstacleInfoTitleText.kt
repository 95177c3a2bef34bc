package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

val ObstacleInfoTitleText: @Composable () -> Unit = {
        // Every Text parameter except the string, including style, takes its default.
        Text(
            stringResource(R.string.obstacle_avoidance_info_title)
        )
}
