/*
 * Draws a small, dimmed settings icon from the top-bar "more" drawable.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

/**
 * The string resource gives the icon its accessibility description. The inherited content colour
 * is faded with the same 0.7 alpha that the expand icon uses.
 */
internal val SettingsIconContent: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_topbar_more), stringResource(R.string.meteorological_settings), Modifier.size(16.dp), LocalContentColor.current.copy(alpha = 0.7f)) }
