package biz.selrevio.pilot.app.viewmodels

internal class AppStartupTask(
    private val viewModel: AppViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Written for the rebuild: the form its Java caller launches it in (the continuation argument is not used). */
    constructor(viewModel: AppViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    /** Written for the rebuild: runs it as a launched coroutine body. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        run()
    }

    suspend fun run() {
        // Any exception from reportIdentity propagates to the launching coroutine.
        viewModel.uomIdentityApi.reportIdentity()
    }
}
