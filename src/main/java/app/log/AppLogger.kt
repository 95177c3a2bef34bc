package app.log

/**
 * Written for the rebuild: the log front the view models name (`AppLogger.log(message, tag)`); it writes a debug
 * line through [Log2].
 */
object AppLogger {
    @JvmStatic
    fun log(message: String, tag: String) = Log2.debug(message, tag)
}
