package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.ui.input.pointer.PointerInputScope

// Pointer input block that does nothing.
private class PointerInputNoOpCoroutine : suspend (PointerInputScope) -> Unit {
    /**
     * Returns immediately, so no pointer events are awaited or consumed.
     */
    override suspend fun invoke(scope: PointerInputScope) {}
}
