/*
 * Supplies the cancel button's label for use inside a Row, read from string resources; it holds
 * text only, with no click handling.
 */
package biz.selrevio.pilot.app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

@Composable
fun RowScope.CancelButton() {
    Text(stringResource(R.string.cancel))
}
