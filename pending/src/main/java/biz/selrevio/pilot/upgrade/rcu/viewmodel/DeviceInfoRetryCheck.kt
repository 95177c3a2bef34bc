package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.withTimeoutOrNull

class DeviceInfoRetryCheck(
    private val needValue: Boolean,
    private val callback: ((Boolean) -> Unit)?,
    private val viewModel: DeviceInfoViewModel,
) {
    suspend operator fun invoke() {
        var currentValue: Boolean? = null
        // Up to three attempts, each limited to one second, until the expected value is read
        for (i in 1..3) {
            currentValue = withTimeoutOrNull(1000) {
                DeviceConnectedChecker(viewModel).invoke()
            }
            if (currentValue == needValue) break
        }
        // If the last attempt timed out, the opposite of needValue is reported; otherwise whatever
        // value was last read.
        if (currentValue != null) {
            callback?.invoke(currentValue)
        } else {
            callback?.invoke(!needValue)
        }
    }
}
