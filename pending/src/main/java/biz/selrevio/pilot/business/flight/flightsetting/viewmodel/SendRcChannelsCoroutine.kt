/*
 * Sends the RC_CHANNELS request byte with argument 10; does nothing without a command service.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import protocol.RcChannelsType

/**
 *  发送获取遥控通道内容
 */
fun FlightControlSettingViewModel.sendRcChannels(
){
    commandService?.sendCommandShort(RcChannelsType.RC_CHANNELS.value.toByte(), 10)
}
