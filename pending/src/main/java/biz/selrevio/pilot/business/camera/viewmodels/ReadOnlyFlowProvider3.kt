/*
 * Exposes sceneState to callers as a read-only StateFlow view.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.asStateFlow

val CameraViewModel.sceneStateFlow
    get() = sceneState.asStateFlow()
