/*
 * Builds the per-index row content for the button mode list. Each button's display name and mode
 * name are looked up by enum ordinal, and a ButtonModeCycleAction is wired in as the row's click
 * action.
 */
package biz.selrevio.pilot.bu.rcu.ui.keysetting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import biz.selrevio.pilot.upgrade.rcu.viewmodel.KeySettingViewModel
import biz.selrevio.protocol.bu.rcu.RCButtonMode
import biz.selrevio.protocol.bu.rcu.RCButtonModeInfo

/**
 * Every entry of items must be an RCButtonModeInfo; a row is passed as enabled unless its button
 * is in FLIGHT, the one mode the cycle action leaves unchanged.
 */
fun ButtonModeItemContent(
    items: List<*>,
    buttonNames: Array<String>,
    modeNames: Array<String>,
    viewModel: KeySettingViewModel,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
            val button = items[index] as RCButtonModeInfo
            // Fall back to the first name when the ordinal has no entry.
            val buttonName = buttonNames.getOrNull(button.buttonType.ordinal) ?: buttonNames[0]
            val buttonMode = button.mode
            val modeName = modeNames.getOrNull(buttonMode.ordinal) ?: modeNames[0]
            org.slf4j.helpers.h(
                buttonName,
                modeName,
                buttonMode != RCButtonMode.FLIGHT,
                ButtonModeCycleAction(button, viewModel, buttonName),
            )
}
