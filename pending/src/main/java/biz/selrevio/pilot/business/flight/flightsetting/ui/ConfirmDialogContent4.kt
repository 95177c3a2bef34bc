package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer

class ConfirmDialogContent4(
    private val title: String,
    private val fileName: String,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Bit 0 is set in changedFlags before the call; defaultFlags passes through unchanged.
        org.slf4j.helpers.g_2.B(
            title,
            fileName,
            onConfirm,
            onCancel,
            p1,
            androidx.compose.runtime.y_2.r(changedFlags or 1),
            defaultFlags
        )
    }
}
