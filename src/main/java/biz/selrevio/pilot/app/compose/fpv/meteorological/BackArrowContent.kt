/*
 * Draws a 16dp back-arrow icon that flips in right-to-left layouts and is labelled for
 * accessibility with the meteorological_back string. It is tinted with the surrounding content
 * colour at 70% opacity, so it follows whatever colour the enclosing composable provides.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

private val BackArrowContent: @Composable () -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.meteorological_back), modifier = Modifier.size(16.dp), tint = LocalContentColor.current.copy(alpha = 0.7f))
}
