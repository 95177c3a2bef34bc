/*
 * Suspends while collecting every emission of the setting DAO's observeAll flow into a
 * CameraPushSettingsCollector built with the repository and 0.
 */
package biz.selrevio.pilot.camera.model

import kotlinx.coroutines.CoroutineScope

class CameraFlowLoader(private val repository: CameraRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.settingDao.observeAll().collect(CameraPushSettingsCollector(repository, 0))
    }
}
