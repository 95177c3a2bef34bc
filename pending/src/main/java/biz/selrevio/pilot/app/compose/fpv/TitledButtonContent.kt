/*
 * Captures a title and click callback in a composable lambda that draws a titled button.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composable
import widgets.TitledButton

fun TitledButtonContent(
    title:   String,
    onClick: () -> Unit,
): @Composable () -> Unit = {
    TitledButton(title, onClick)
}
