/*
 * Applies a chosen stick mode. It sends the mode to the controller, stores it in statusFlow and
 * announces its localized name through text-to-speech.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import alarm.alert.BroadcastSetting
import alarm.alert.TtsItem
import biz.selrevio.protocol.bu.rcu.StickMode
import com.reebot.unigcs.R
import kotlinx.coroutines.flow.update

class StickModeUpdateAction(
    private val model: StickModeViewModel,
    private val stickMode: StickMode,
) : () -> Unit {
    override fun invoke() {
        model.rcuServiceController?.setStickMode(stickMode)

        // statusFlow is updated even when rcuServiceController is null, so the UI can show a mode
        // that was never sent.
        model.statusFlow.update { stickMode }

        val ctx = model.context
        val readable =
            when (stickMode) {
                StickMode.JAPAN -> ctx.getString(R.string.rcu_stick_mode_japan)
                StickMode.USA -> ctx.getString(R.string.rcu_stick_mode_usa)
                StickMode.CHINA -> ctx.getString(R.string.rcu_stick_mode_china)
            }

        model.ttsController
            .broadcast(
                item = TtsItem(content = readable),
                broadcastSetting = BroadcastSetting.RC_STICK_MODE,
                false,
            )
    }
}
