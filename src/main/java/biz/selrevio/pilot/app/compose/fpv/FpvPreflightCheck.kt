/*
 * Coroutine body that calls requestGuidedAndArm when flyControlState reports armed as false; the
 * scope parameter is unused.
 */
package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.pilot.app.viewmodels.FpvViewModel
import kotlinx.coroutines.CoroutineScope

// 仅当状态明确为 false 时才发起请求，状态未知时不处理
class FpvPreflightCheck(private val viewModel: FpvViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.flyControlState?.info?.armed == false) {
            viewModel.requestGuidedAndArm()
        }
    }
}
