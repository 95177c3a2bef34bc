/*
 * Draws the indent-right drawable as an icon with no content description, so it carries no
 * accessibility label.
 */
package biz.selrevio.pilot.app.debug

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.reebot.unigcs.R

@Composable
internal fun IndentRightIconContent() {
    Icon(
        painter = painterResource(id = R.drawable.ic_indent_right),
        contentDescription = null,
    )
}
