/*
 * Returns a row-scoped composable lambda that shows the title as text in the Material theme's
 * small label style, for use as the content of a titled button.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme

private fun TitledButtonContent(
    title: String,
    dirty: Int
): @Composable RowScope.() -> Unit = {
        Text(
            title,
            style = MaterialTheme.typography.labelSmall
        )
}
