/*
 * Copies each stored illuminator setting into _illuminatorSetting while the flow emits.
 */
package biz.selrevio.pilot.business.camera.viewmodels

internal suspend fun IlluminatorViewModel.collectIlluminatorCoroutine() {
    userPreferencesRepository.illuminatorSettingFlow.collect {
        _illuminatorSetting.value = it
    }
}
