/*
 * Defers a hold-to-confirm button into a composable lambda; all five arguments, including the
 * nullable after icon, are passed through unchanged and in order.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

fun ActionButtonContent(
    modifier:         Modifier,
    size:             Float,
    buttonBeforeIcon: Int,
    buttonAfterIcon:  Int?,
    onConfirm:        () -> Unit,
): @Composable () -> Unit = {
    HoldToConfirmButton(
        modifier,
        size,
        buttonBeforeIcon,
        buttonAfterIcon,
        onConfirm,
    )
}
