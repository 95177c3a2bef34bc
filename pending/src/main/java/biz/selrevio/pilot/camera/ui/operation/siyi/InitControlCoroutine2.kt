/*
 * Suspend function type that takes a CoroutineScope, for use as a coroutine body. It ignores the
 * scope and only calls initControl on the view model.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 控制协程
 *
 * 协程体，调用 CameraViewModel.initControl()。
 */
class InitControlCoroutine2(
    private val controlViewModel: CameraViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        controlViewModel.initControl()
    }
}
