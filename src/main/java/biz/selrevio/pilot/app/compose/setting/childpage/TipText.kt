/*
 * Builds composable content that shows the given tip string as plain Text.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal fun TipText(tip: String, dirty: Int): @Composable () -> Unit = {
            Text(tip)
}
