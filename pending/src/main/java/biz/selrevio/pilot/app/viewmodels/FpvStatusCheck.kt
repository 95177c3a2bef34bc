/*
 * Runs a position request and a command launch as two concurrent async jobs in the caller's scope,
 * then stores their combined outcome in the shared result ref.
 */
package biz.selrevio.pilot.app.viewmodels

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 并发启动两项检查，先等待第一项，成功后再等待第二项；
 * 两项都返回 true 时才将 `result.element` 置为 true，否则置为 false。
 */
internal class FpvStatusCheck(
    private val result: Ref.BooleanRef,
    private val viewModel: FpvViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        val positionCheck = scope.async(block = FpvPositionRequester(viewModel))
        val commandCheck = scope.async(block = FpvCommandLauncher(viewModel))
        // Because && short-circuits, commandCheck is not awaited when positionCheck yields false,
        // though it has already started.
        result.element = positionCheck.await() && commandCheck.await()
    }
}
