/*
 * Collects the repository's expiry flow, copying each emitted expiry into view-model state.
 */
package biz.selrevio.pilot.app.viewmodels

private suspend fun AppSettingViewModel.collectExpiry() {
    userPreferencesRepository.expiryFlow.collect { expiry ->
        update {
            copy(
                expiry = expiry
            )
        }
    }
}
