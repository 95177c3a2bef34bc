/*
 * Draws a small, dimmed expand arrow for the meteorological panel.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

/**
 * A downward arrow rotated 90 degrees points sideways. Alpha 0.7 dims the current content colour,
 * and the string resource supplies the accessibility description.
 */
internal val ExpandIconContent: @Composable () -> Unit = { Icon(Icons.Default.KeyboardArrowDown, stringResource(R.string.meteorological_expand), Modifier.size(16.dp).rotate(90.0f), LocalContentColor.current.copy(alpha = 0.7f)) }
