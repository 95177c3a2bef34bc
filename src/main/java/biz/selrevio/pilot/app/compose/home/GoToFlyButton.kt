/*
 * A RowScope lambda that shows the localized go-to-fly text. It is used as the content of a
 * Button.
 */
package biz.selrevio.pilot.app.compose.home


import androidx.compose.material3.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import com.reebot.unigcs.R

val GoToFlyButton: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.go_to_fly_page))
}
