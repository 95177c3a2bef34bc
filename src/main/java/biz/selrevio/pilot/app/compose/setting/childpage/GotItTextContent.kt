package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

val GotItTextContent: @Composable RowScope.() -> Unit = {
        // Every parameter except the text, including style, takes its default.
        Text(
            stringResource(R.string.obstacle_avoidance_info_got_it)
        )
}
