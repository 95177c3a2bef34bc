package biz.selrevio.pilot.app.viewmodels

/**
 * 依次执行两条指令；`commandController` 为空时跳过对应调用。
 */
internal class FpvCommandRunner(
    private val viewModel: FpvViewModel,
) {
    suspend fun run() {
        // The reset starts only after stopImageCapture returns.
        viewModel.commandController?.stopImageCapture()
        viewModel.commandController?.resetCameraTriggerDistance()
    }
}
