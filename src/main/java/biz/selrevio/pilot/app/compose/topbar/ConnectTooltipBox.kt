/*
 * Builds a plain tooltip. Its first line joins the rcu_other_rc string, a colon and the
 * connectText given at construction. After a 5dp gap comes a block made of two string resources
 * joined with no separator.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

// 连接工具箱
class ConnectTooltipBox( private val connectText: String) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke( tooltipBox: TooltipScope,) {
        tooltipBox.PlainTooltip {
            Column {
                Text(
                    text = stringResource(R.string.rcu_other_rc) + ": " + connectText,
                    style = MaterialTheme.typography.labelSmall
                )
                Spacer(modifier = Modifier.size(5.dp))

                // This Text sets no style, so it takes the current text style instead of
                // labelSmall.
                Text(
                    text = stringResource(R.string.rcu_multi_desc_title) +
                            stringResource(R.string.rcu_multi_desc_content)
                )
            }
        }
    }
}
