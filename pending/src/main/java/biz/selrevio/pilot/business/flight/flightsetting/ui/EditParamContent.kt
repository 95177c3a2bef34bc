/*
 * Re-runs ButtonComponents.EditParamDialog with the values captured at construction: the parameter
 * name, its value, an optional value map, the bit-mask switch and the three callbacks. The
 * incoming flags are ignored; the captured changed mask, with its low bit set, goes through
 * updateChangedFlags instead.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import components.ButtonComponents
import functions.NoArgAction
import functions.TwoArgCallback
import functions.ValueCallback

class EditParamContent(
    private val name: String,
    private val value: Float,
    private val valueMap: Map<String, String>?,
    private val isBitMask: Boolean,
    private val onDismiss: NoArgAction,
    private val onEdit: NoArgAction,
    private val onConfirm: ValueCallback<Float?>,
    private val changed: Int,
) : TwoArgCallback {

    override fun invoke(composer: Composer?, flags: Int) {
        ButtonComponents.EditParamDialog(
            name,
            value,
            valueMap,
            isBitMask,
            onDismiss,
            onEdit,
            onConfirm,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
