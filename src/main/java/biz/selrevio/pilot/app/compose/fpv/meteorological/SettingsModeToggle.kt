/*
 * Callback object that stores whatever Boolean it receives in the shared isSettingsMode state,
 * replacing the previous value.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.MutableState

internal class SettingsModeToggle(private val isSettingsMode: MutableState<Boolean>) : (Boolean) -> Unit { override fun invoke(value: Boolean) { isSettingsMode.value = value } }
