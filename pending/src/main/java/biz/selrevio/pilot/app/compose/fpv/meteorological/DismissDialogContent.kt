/*
 * Builds dialog content made of a text button that calls onDismiss on click, with its label from
 * MeteorologicalComposables.composableLambda.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

private fun DismissDialogContent(
    onDismiss: () -> Unit,
): @Composable () -> Unit = {
    TextButton(onClick = onDismiss, content = MeteorologicalComposables.composableLambda)
}
