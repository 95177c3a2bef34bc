/*
 * Composes one row of a lazy parameter list: it picks the item at the given index and passes it,
 * with the password state and two callbacks, to ParamItemEditor. The password callback wrapper is
 * kept across recompositions, while the value-edit forwarder is rebuilt on each composition with
 * the current item.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import biz.selrevio.pilot.bu.flight.flightsetting.model.ParamItem
import widgets.ButtonComponents

class ParamItemContent2(private val items: List<ParamItem>, private val password: String, private val editPasswordVerified: Boolean, private val inputEditPasswordCallback: Function1<String, Unit>, private val dirty: Int, private val editValueCallback: Function2<ParamItem, Any?, Unit>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        var dirtyFlags = flags
        // If the caller has not already reported whether the scope changed, it is checked here and
        // recorded as 4 if changed or 2 if not. The index is handled the same way, recorded as 32
        // or 16.
        if ((flags and 0xe) == 0) {
            dirtyFlags = (if (composer.changed(scope)) 4 else 2) or flags
        }
        if ((flags and 0x70) == 0) {
            dirtyFlags = dirtyFlags or (if (composer.changed(index)) 32 else 16)
        }
        // Example: flags 0x80 with the scope and index unchanged gives 0x80|2|16 = 146, which
        // matches the mask and skips when the composer allows it.
        if ((dirtyFlags and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Throws IndexOutOfBoundsException if the index is outside items.
        val item = items.get(index)
        composer.startReplaceableGroup(1157296644)
        val callbackChanged = composer.changed(inputEditPasswordCallback)
        var onInputEditPassword = composer.rememberedValue()
        // A new PasswordInputForwarder is made only when the callback has changed or the slot is
        // empty, so the editor otherwise keeps the same instance.
        if (callbackChanged || onInputEditPassword == Composer.Empty) {
            onInputEditPassword = PasswordInputForwarder(inputEditPasswordCallback)
            composer.updateRememberedValue(onInputEditPassword)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val onInputPassword = onInputEditPassword as (String) -> Unit
        val onEditValue = ParamValueEditForwarder(item, editValueCallback)
        // The constructor's dirty value, shifted right by 3, supplies bits 0x70 and 0x380 of the
        // editor's flags, and 8 is always set. For example, dirty 0x80 becomes 0x10 and gives
        // 0x18.
        val shiftedDirty = dirty shr 3
        ButtonComponents.ParamItemEditor(item,
            password,
            editPasswordVerified,
            onInputPassword,
            onEditValue,
            composer, (shiftedDirty and 0x70) or 8 or (shiftedDirty and 0x380)
        )
    }
}
