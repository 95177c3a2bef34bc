/*
 * Click handler that sets the shared cancel flag to true; repeated clicks leave it true, and
 * nothing here resets it.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

/**
 * 把取消推荐返航的状态置为 true。
 */
class CancelRecommendRtlClick(
    private val cancelRecommendRtl: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        cancelRecommendRtl.value = true
    }
}
