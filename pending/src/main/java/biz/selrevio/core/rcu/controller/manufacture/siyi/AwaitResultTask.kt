package biz.selrevio.core.rcu.controller.manufacture.siyi

/** Awaits the controller's pending result. */
internal class AwaitResultTask(private val controller: SiyiRcuController) {
    /**
     * waitDeferred must be set before run, or this throws.
     */
    suspend fun run(): Any? = controller.waitDeferred!!.await()
}
