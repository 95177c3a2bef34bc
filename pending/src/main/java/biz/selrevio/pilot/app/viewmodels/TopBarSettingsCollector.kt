package biz.selrevio.pilot.app.viewmodels

/**
 * Collects TopBar preference changes from the data store.
 */
internal suspend fun TopBarViewModel.topBarSettingsCollector() {
    // Runs on the caller's coroutine; no new scope is launched here.
    userPreferencesRepository.dataStore.a(TopBarStatusCollector(this, 4))
}
