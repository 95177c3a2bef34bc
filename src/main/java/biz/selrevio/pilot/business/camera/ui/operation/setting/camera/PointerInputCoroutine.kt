package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.ui.input.pointer.PointerInputScope

// Pointer handler that does nothing
internal suspend fun pointerInput(scope: PointerInputScope) { }
