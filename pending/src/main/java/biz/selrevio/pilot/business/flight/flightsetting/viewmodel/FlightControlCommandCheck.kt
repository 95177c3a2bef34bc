/*
 * Returns true only when sendFlightMode for mode 1 returns true; a missing service or a null reply
 * gives false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

/** 发送飞行模式命令，检查指令是否被飞控接受。 */
internal suspend fun FlightControlSettingViewModel.checkCommandAvailable(): Boolean {
    val ctrl = commandService ?: return false
    val ack = ctrl.sendFlightMode(
        mode = 1u,
    )
    return ack == true
}
