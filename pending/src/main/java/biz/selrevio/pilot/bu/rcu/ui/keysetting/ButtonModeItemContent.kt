package biz.selrevio.pilot.bu.rcu.ui.keysetting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import biz.selrevio.pilot.upgrade.rcu.viewmodel.KeySettingViewModel
import biz.selrevio.protocol.bu.rcu.RCButtonMode
import biz.selrevio.protocol.bu.rcu.RCButtonModeInfo

class ButtonModeItemContent(
    private val items: List<*>,
    private val buttonNames: Array<String>,
    private val modeNames: Array<String>,
    private val viewModel: KeySettingViewModel,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        lazyItem: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        val composer2 = composer as w_2
        var dirty = changed
        // When no bit under 0xe is set, the caller says nothing about lazyItem, so it is checked
        // here: 4 if changed, else 2.
        if (changed and 0xe == 0) {
            dirty = (if (composer2.h(lazyItem)) 4 else 2) or changed
        }
        // The same check is made for index, adding 32 if it changed, else 16.
        if (changed and 0x70 == 0) {
            dirty = dirty or if (composer2.f(index)) 32 else 16
        }
        // Rows are always drawn unless the masked bits equal 146 (2 + 16 + 128) and H allows
        // skipping.
        if (dirty and 0x2db != 146 || !composer2.H()) {
            // Throws ClassCastException if the item is not an RCButtonModeInfo.
            val button = items[index] as RCButtonModeInfo
            // Fall back to the first name when the ordinal has no entry.
            val buttonName = buttonNames.getOrNull(button.buttonType.ordinal) ?: buttonNames[0]
            val buttonMode = button.mode
            // An empty modeNames or buttonNames array makes the fallback throw.
            val modeName = modeNames.getOrNull(buttonMode.ordinal) ?: modeNames[0]
            // FLIGHT rows are passed as not enabled, matching the cycle action that ignores
            // FLIGHT.
            org.slf4j.helpers.g_2.h(
                buttonName,
                modeName,
                buttonMode != RCButtonMode.FLIGHT,
                ButtonModeCycleAction(button, viewModel, buttonName),
                composer,
                0,
            )
            return
        }
        composer2.V()
    }
}
