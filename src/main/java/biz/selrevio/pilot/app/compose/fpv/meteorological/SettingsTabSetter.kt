package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.MutableState

/**
 * Callback that stores the given [ContentTab] in the settings tab state.
 */
class SettingsTabSetter(
    private val settingsTabState: MutableState<ContentTab>,
) : Function1<ContentTab, Unit> {
    override fun invoke(tab: ContentTab) {
        // Writing the state schedules recomposition of every composable that reads it.
        settingsTabState.value = tab
    }
}
