/*
 * Returns a remembered composable drawing the link-zoom icon, highlighted in the primary colour
 * whenever linkZoomState holds true.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.reebot.unigcs.R
import androidx.compose.ui.res.painterResource

@Composable
private fun LinkZoomIcon3(linkZoomState: State<Boolean>) = remember {
    @Composable {
        Icon(
            painterResource(R.drawable.ic_link_zoom),
            null,
            tint = if (linkZoomState.value) {
                MaterialTheme.colorScheme.primary
            } else {
                // Otherwise the icon takes the surrounding content colour, read where the lambda
                // is called rather than where it was remembered.
                LocalContentColor.current
            }
        )
    }
}
