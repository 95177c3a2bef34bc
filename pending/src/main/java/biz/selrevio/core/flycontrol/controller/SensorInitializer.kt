/*
 * Supplies a fresh LazyHolder each time this factory object is invoked.
 */
package biz.selrevio.core.flycontrol.controller

import app.holder.LazyHolder

object SensorInitializer : () -> LazyHolder {
    override fun invoke(): LazyHolder {
        return LazyHolder()
    }
}
