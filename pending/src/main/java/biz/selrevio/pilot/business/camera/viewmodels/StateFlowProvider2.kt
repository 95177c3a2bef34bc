/*
 * Supplies the view model's stateSource as a read-only StateFlow each time it is invoked.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StateFlowProvider2(private val viewModel: CameraViewModel) : () -> StateFlow<Any> {
    override fun invoke(): StateFlow<Any> {
        return viewModel.stateSource.asStateFlow() // 访问私有成员变量
    }
}
