package biz.selrevio.pilot.upgrade.rcu.viewmodel

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Written for the rebuild (missing from the first commit): whether the firmware mismatch that the
 * system LED reported has been handled. LedStatusCollector launches FirmwareMismatchHandler only
 * while this is unhandled; the handler marks it handled, so later LED reports launch no second one.
 */
class FirmwareCheck {
    private val handled = AtomicBoolean(false)

    fun isHandled(): Boolean = handled.get()

    fun markHandled() {
        handled.set(true)
    }
}
