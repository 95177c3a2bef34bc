/*
 * Runs the stored completion callback once per invoke, passing no result.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

// 内部类：调用完成回调
internal class CompleteCallbackContinuation(
    private val completeCallback: () -> Unit
) {
    suspend operator fun invoke() {
        completeCallback.invoke()
    }
}
