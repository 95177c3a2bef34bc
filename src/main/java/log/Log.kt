package log

import app.log.Log2

/**
 * Written for the rebuild: the log front some view models name (`Log.debug(message, tag)`, package `log`); it
 * writes a debug line through [Log2].
 */
object Log {
    @JvmStatic
    fun debug(message: String, tag: String) = Log2.debug(message, tag)
}
