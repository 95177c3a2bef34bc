package biz.selrevio.pilot.bu.rcu.ui.rcumain

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.reebot.unigcs.R

/**
 * 取消按钮内容
 */
/**
 * Stateless singleton, so one instance serves every cancel Button. It shows the localized
 * cancel string, centered, in titleSmall.
 */
val CancelButtonContent: @Composable RowScope.() -> Unit = {
            Text(text = stringResource(R.string.cancel), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleSmall)
}
