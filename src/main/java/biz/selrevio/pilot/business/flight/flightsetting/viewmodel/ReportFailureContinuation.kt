/*
 * Reports failure by invoking the completion callback with false; it never passes true.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

// 内部类：以失败结果调用完成回调
internal class ReportFailureContinuation(
    private val completeCallback: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        completeCallback.invoke(false)
    }
}
