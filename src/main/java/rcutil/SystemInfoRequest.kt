package rcutil

import rcu.control.RcuProtocol

/**
 * Fills [packet] as the system settings command (message type 16, command 23, the setter after
 * the command 22 query): binding state, language, throttle, stick mode and channel 15 mode, then
 * the LAN2/PWM mode when there is one, in the byte order RemoteControlParser's command 22 reads
 * them. Callers resend the current rcu.control.SystemInfo with one value changed.
 */
fun setSystemInfo(packet: RcuProtocol, bindingState: Int, language: Int, throttle: Int, stickMode: Int, channel15Mode: Int, lan2PwmMode: Int?) {
    val head = byteArrayOf(bindingState.toByte(), language.toByte(), throttle.toByte(), stickMode.toByte(), channel15Mode.toByte())
    packet.setData(if (lan2PwmMode != null) head + lan2PwmMode.toByte() else head)
    packet.isResponse = true
    packet.messageType = 16
    packet.commandId = 23
}
