package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * 取消按钮内容
 */
val CancelTextButtonContent: @Composable RowScope.() -> Unit = {
    /**
     * A singleton suffices because it captures no state; the text comes from R.string.cancel.
     */
    val name = stringResource(R.string.cancel)
    Text(name)
}
