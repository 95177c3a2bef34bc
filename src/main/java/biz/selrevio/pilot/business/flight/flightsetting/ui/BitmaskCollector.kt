package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

class BitmaskCollector(
    private val selectedItems: SnapshotStateList<Float>,
    private val onConfirm: (Float) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Each selected value is a bit index; combine them into one mask
        var mask = 0
        // For example, 0f, 2f and 3f give 1 or 4 or 8, which is 13, sent as 13.0f. An empty list
        // sends 0f, and duplicates change nothing.
        for (bitIndex in selectedItems.map { it.toInt() }) {
            // Negative indexes throw IllegalArgumentException before onConfirm is called.
            require(bitIndex >= 0) { "bitIndex must > 0" }
            mask = mask or (1 shl bitIndex)
        }
        onConfirm(
            mask
                .toFloat(),
        )
    }
}
