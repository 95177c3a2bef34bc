/*
 * Mirrors the stored LIGHT_ENABLED preference into the illuminator-enabled state, treating a
 * missing key as false.
 */
package biz.selrevio.pilot.business.camera.viewmodels

suspend fun IlluminatorViewModel.collectIlluminatorStateJob() {
    userPreferencesRepository.preferencesFlow.collect { preferences ->
        _isIlluminatorEnabled.update { preferences[UserPreferencesKeys.LIGHT_ENABLED] ?: false }
    }
}
