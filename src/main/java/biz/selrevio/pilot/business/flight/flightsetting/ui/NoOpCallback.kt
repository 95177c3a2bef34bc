/*
 * Accepts any one argument and returns null; the @JvmField INSTANCE gives Java code a static field
 * for sharing one object.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class NoOpCallback : kotlin.jvm.internal.Lambda<Nothing?>(1), Function1<Any?, Nothing?> {

    override fun invoke(p1: Any?): Nothing? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE: NoOpCallback = NoOpCallback()
    }
}
