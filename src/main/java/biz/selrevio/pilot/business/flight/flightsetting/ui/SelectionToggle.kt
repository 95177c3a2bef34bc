/*
 * Handles a tap on an option in one of two modes. Outside bit-mask mode, it launches a
 * DelayedConfirmCoroutine with onConfirm and the key in the given scope. In bit-mask mode, it adds
 * the key, parsed as a Float, to the shared selection list, or removes it if it is already there.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SelectionToggle(
    val isBitMask: Boolean,
    val selectedItems: SnapshotStateList<Float>,
    val key: String,
    val scope: CoroutineScope,
    val onConfirm: (Float?) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        if (!isBitMask) {
            // The return keeps non-bit-mask taps from touching selectedItems.
            scope.launch(block = DelayedConfirmCoroutine(onConfirm, key))
            return
        }
        // Bit-mask mode toggles the key's numeric value in the selection
        val isSelected: Boolean =
            selectedItems.contains(key.toFloatOrNull())
        // A key such as "4" toggles 4.0f in and out of the list. A key that does not parse gives
        // null, and contains(null) is false for this list, so it falls to the else branch and adds
        // nothing.
        if (isSelected) {
            val keyFloat =
                key.toFloatOrNull()
            // remove takes out only the first matching value, so a duplicated 4.0f would stay in
            // the list once.
            selectedItems.remove(keyFloat)
        } else {
            val keyToFloat =
                key.toFloatOrNull()
            if (keyToFloat != null) {
                selectedItems.add(keyToFloat)
            }
        }
    }
}
