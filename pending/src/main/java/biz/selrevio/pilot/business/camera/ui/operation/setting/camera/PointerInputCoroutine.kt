package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.ui.input.pointer.f0_2

// Pointer handler that does nothing
internal suspend fun pointerInput(scope: f0_2) { }
