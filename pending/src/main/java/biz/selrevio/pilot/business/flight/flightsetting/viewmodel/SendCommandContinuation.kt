/*
 * Sends a command with param 1u and default values for the other arguments; it does nothing when
 * the command service is null.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

// 内部类：通过命令服务发送命令，其余参数取默认值
internal class SendCommandContinuation(
    private val viewModel: FlightControlSettingViewModel
) {
    suspend operator fun invoke() {
        viewModel.commandService?.let { commandService ->
            commandService.sendCommand(param = 1u)
        }
    }
}
