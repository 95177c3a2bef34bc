/*
 * Factory function building a fresh SystemSettingState bound to the view model per call.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

class SystemSettingStateFactory(
    private val listener: SystemSettingViewModel
): () -> SystemSettingState {
    override fun invoke(): SystemSettingState {
        return SystemSettingState(listener)
    }
}
