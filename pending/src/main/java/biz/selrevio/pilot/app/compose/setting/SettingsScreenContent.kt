/*
 * Wraps SettingsScreen in a class whose invoke passes on all six constructor values unchanged,
 * with toTelemetryPlayback going to onNavToTelemetryPlayback. It holds no state and adds no logic.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import biz.selrevio.pilot.gnss.viewmodel.RTKControlViewModel

private class SettingsScreenContent(
  private val modifier: Modifier,
  private val onBack: () -> Unit,
  private val toTelemetryPlayback: (String) -> Unit,
  private val gnssViewModel: RTKControlViewModel,
  private val appSettingViewModel: AppSettingViewModel,
  private val flyControlConnectionState: Boolean,
) {
  @Composable
  operator fun invoke() {
    // flyControlConnectionState is copied as a plain Boolean, so SettingsScreen sees a new value
    // only through a new instance.
    SettingsScreen(
        modifier = modifier,
        onBack = onBack,
        onNavToTelemetryPlayback = toTelemetryPlayback,
        gnssViewModel = gnssViewModel,
        appSettingViewModel = appSettingViewModel,
        flyControlConnectionState = flyControlConnectionState,
    )
  }
}
