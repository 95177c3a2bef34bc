/*
 * Shows the localized confirm text. It is declared on RowScope, so it can only be called inside a
 * Row, such as a button's content lambda.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/** 确认按钮的内容 */
@Composable
private fun RowScope.ConfirmButtonContent() {
    Text(stringResource(R.string.confirm))
}
