/*
 * Function object that builds a new ReceiverSettingStateListener for the given view model on every
 * call.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

class ReceiverSettingFactory(private val viewModel: ReceiverSettingViewModel) :
    () -> ReceiverSettingStateListener {
    override fun invoke(): ReceiverSettingStateListener {
        return ReceiverSettingStateListener(viewModel)
    }
}
