package biz.selrevio.core.flycontrol.controller.microservices.mission

import java.util.concurrent.CopyOnWriteArrayList

import x5.jg

/**
 * Each call returns a new list, so callers never share one. Readers can iterate while another
 * thread writes.
 */
object MissionListFactory : () -> CopyOnWriteArrayList<jg> {
    override operator fun invoke(): CopyOnWriteArrayList<jg> {
        return CopyOnWriteArrayList<jg>()
    }
}
