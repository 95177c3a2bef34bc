package testutil

/**
 * MainApplication installs the app's CrashHandler as the JVM's default uncaught exception handler (it ends the process
 * after writing its report); tests that start the application put back the handler that was there before, so later
 * tests in the same JVM do not run under the app's crash handler.
 */
object DefaultExceptionHandler {
    private const val APP_HANDLER = "biz.selrevio.pilot.app.exception.CrashHandler"

    // Each Robolectric sandbox loads its own copy of this object, so the app's handler is recognised by name.
    private val before: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()?.takeUnless { it.javaClass.name == APP_HANDLER }

    fun restore() = Thread.setDefaultUncaughtExceptionHandler(before)
}
