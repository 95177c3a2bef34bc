package biz.selrevio.pilot.app.viewmodels

/**
 * 依次执行两条指令；`commandController` 为空时跳过对应调用。
 */
internal class FpvCommandRunner(
    private val viewModel: FpvViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Written for the rebuild: the form its Java caller launches it in (the continuation argument is not used). */
    constructor(viewModel: FpvViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    /** Written for the rebuild: runs it as a launched coroutine body. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        run()
    }

    suspend fun run() {
        // The reset starts only after stopImageCapture returns.
        viewModel.commandController?.stopImageCapture()
        viewModel.commandController?.resetCameraTriggerDistance()
    }
}
