/*
 * Composable delete icon tinted with the theme's error colour. It has no content description, so
 * screen readers give it no label of its own.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

/**
 * Size is applied before padding, so the icon takes 24dp overall and its image is drawn in the
 * inner 16dp (24 minus 4 on each side).
 */
internal val DeleteIconContent: @Composable () -> Unit = {
            Icon(painterResource(R.drawable.ic_air_route_delete), null, Modifier.size(24.dp).padding(4.dp), MaterialTheme.colorScheme.error)
}
