/*
 * Exposes _statusFlow as a read-only StateFlow, so callers cannot emit into it.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.asStateFlow

fun CameraViewModel.statusFlowSupplier() = _statusFlow.asStateFlow()
