/*
 * Returns a composable lambda that shows the given tip in a default-styled Text.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

fun TipTextContent(
    tip: String,
    dirty: Int,
): @Composable () -> Unit = {
    Text(tip)
}
