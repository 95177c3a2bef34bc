/*
 * Clears the entry tab, writing null only when a tab is set.
 */
package biz.selrevio.pilot.app.viewmodels

private suspend fun AppSettingStateReset(model: AppSettingViewModel) {
    model.mutableEntryTab.value?.also {
        model.mutableEntryTab.value = null
    }
}
