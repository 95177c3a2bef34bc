/*
 * Four log levels declared in order from DEBUG up to ERROR.
 */
package app.camera

enum class LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
