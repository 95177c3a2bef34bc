package biz.selrevio.pilot.app.compose.setting

/**
 * String callback that does nothing.
 */
object NoOpStringConsumer : (String) -> Unit {
    /**
     * The message is dropped; nothing is kept.
     */
    override fun invoke(message: String) {}
}
