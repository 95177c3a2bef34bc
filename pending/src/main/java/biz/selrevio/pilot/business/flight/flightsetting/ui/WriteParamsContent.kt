/*
 * Re-runs ButtonComponents.WriteParamsDialog with the parameter list, the write progress, the
 * dismiss and write callbacks, and the select-all callback, all captured at construction.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags
import components.ButtonComponents
import functions.NoArgAction
import functions.TwoArgCallback
import functions.ValueCallback

class WriteParamsContent(
    private val paramList: SnapshotStateList<*>,
    private val writeProgress: Float,
    private val onDismiss: NoArgAction,
    private val writeCallback: NoArgAction,
    private val checkedAllCallback: ValueCallback<MutableList<Boolean>>,
    private val changed: Int,
) : TwoArgCallback {

    /**
     * Because writeProgress is captured as a plain Float, a changed progress needs a new instance.
     * The flags argument is ignored, and the captured changed mask gets its low bit set before
     * updateChangedFlags.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        ButtonComponents.WriteParamsDialog(
            paramList,
            writeProgress,
            onDismiss,
            writeCallback,
            checkedAllCallback,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
