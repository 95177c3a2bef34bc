/*
 * Reads the battery critical threshold as a fraction and stores it in the view model as a whole
 * percentage.
 */
package biz.selrevio.pilot.app.viewmodels

/**
 * 读取电池临界电量阈值的协程体
 */
class TopBarBatteryContinuation(
    private val viewModel: TopBarViewModel
) {
    suspend operator fun invoke() {
        // With no controller, or a null threshold, the stored level is left unchanged.
        val parameterController = viewModel.parameterController ?: return
        parameterController.getBatteryCriticalThreshold()?.let {
            // Scales the fraction and truncates it, so 0.25 becomes 25 and 0.259 also becomes 25.
            val value = (100 * it).toInt()
            viewModel.mutableCriticalBatteryLevel.value = value
        }
    }
}
