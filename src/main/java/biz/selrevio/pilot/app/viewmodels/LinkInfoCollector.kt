/*
 * Receives each LinkInfo from a flow and publishes its signal level and quality as the
 * TopBarViewModel's link state. It then passes positive signal-quality and valid-package counts to
 * the TTS controller as voice items.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.protocol.bu.rcu.LinkInfo
import kotlinx.coroutines.flow.FlowCollector
import alarm.alert.CustomWarnMessage
import alarm.alert.SpeechMessageType

class LinkInfoCollector(val viewModel: TopBarViewModel) : FlowCollector<LinkInfo> {
    override suspend fun emit(value: LinkInfo) {
        this.handleLinkInfo(value)
    }

    private suspend fun handleLinkInfo(linkInfo: LinkInfo) {
        // Both values are force-unwrapped below, so an update missing either one is dropped and
        // the previous link state stays.
        if (linkInfo.signalQuality == null || linkInfo.signalLevel == null) return
        val stateFlow = viewModel.mutableLinkState
        // Compare-and-set retry loop, so the new SignalData is written even if another writer
        // changes the state between the read and the set.
        do {
            val oldValue = stateFlow.value
        } while (!stateFlow.compareAndSet(oldValue, SignalData(linkInfo.signalLevel!!, linkInfo.signalQuality!!)))
        // A zero or negative quality produces no voice item; for example, 35 becomes a 35.0f
        // RC_SIGNAL_QUALITY message.
        if ((linkInfo.signalQuality!!.toInt()) > 0) {
            val warnMessage = CustomWarnMessage(
                linkInfo.signalQuality!!.toFloat(),
                SpeechMessageType.RC_SIGNAL_QUALITY
            )
            this.viewModel.ttsController.updateVoiceItem(warnMessage)
        }
        if (linkInfo.dataValidPackages > 0) {
            val warnMessage2 = CustomWarnMessage(
                linkInfo.dataValidPackages.toFloat(),
                SpeechMessageType.DATA_VALID_PKG
            )
            this.viewModel.ttsController.updateVoiceItem(warnMessage2)
        }
    }
}
