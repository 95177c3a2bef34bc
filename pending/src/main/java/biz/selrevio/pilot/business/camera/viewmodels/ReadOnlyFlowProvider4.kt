/*
 * Exposes upgradeFlag to callers as a read-only StateFlow view.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.asStateFlow

val CameraViewModel.upgradeFlagFlow
    get() = upgradeFlag.asStateFlow()
