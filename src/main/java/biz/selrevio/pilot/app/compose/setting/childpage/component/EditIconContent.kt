/*
 * Provides the edit icon as composable content, tinted with the theme's primary color so it stands
 * apart from the delete icon.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R
import androidx.compose.ui.res.painterResource

/**
 * The caller's modifier comes first. size(28.dp) then padding(4.dp) leaves 28 − 2×4 = 20 dp for
 * the glyph, and a null contentDescription gives it no spoken label.
 */
internal fun EditIconContent(
    modifier: Modifier,
): @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_camera_address_edit),
        contentDescription = null,
        modifier = modifier
            .size(28.dp)
            .padding(4.dp),
        tint = MaterialTheme.colorScheme.primary,
    )
}
