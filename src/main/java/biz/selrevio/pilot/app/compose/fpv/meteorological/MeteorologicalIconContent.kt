/*
 * Draws the ic_meteorological drawable centred in a box that fills all the space it is given. The
 * icon is tinted with the current content colour, so it matches the enclosing content. It has no
 * content description, so accessibility services treat it as decorative.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

private val MeteorologicalIconContent: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Icon(
            painter = painterResource(R.drawable.ic_meteorological),
            contentDescription = null,
            tint = LocalContentColor.current,
        )
    }
}
