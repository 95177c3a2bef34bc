/*
 * A function object that returns a new, empty copy-on-write list of mission listeners on each
 * call.
 */
package biz.selrevio.core.flycontrol.controller.microservices.mission

import java.util.concurrent.CopyOnWriteArrayList
import listener.MissionListener

object ListenerListFactory : () -> CopyOnWriteArrayList<MissionListener> {
    override fun invoke(): CopyOnWriteArrayList<MissionListener> = CopyOnWriteArrayList<MissionListener>()
}
