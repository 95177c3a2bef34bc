/*
 * Wraps the dismiss callback so that invoking this action calls it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import kotlin.jvm.internal.Lambda

/**
 * 取消the dialog
 */
class DismissCallbackAction(private val dismissCallback: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = dismissCallback.invoke()
}
