/*
 * Builds a composable lambda that passes title, fileName, onConfirm and onCancel, in that order,
 * to org.slf4j.helpers.B each time it is composed.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composable

fun ConfirmDialogContent4(
    title: String,
    fileName: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
): @Composable () -> Unit = {
        org.slf4j.helpers.B(
            title,
            fileName,
            onConfirm,
            onCancel,
        )
}
