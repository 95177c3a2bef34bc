/*
 * Supplies a new, empty CopyOnWriteArrayList of mission items on every call, as a function object
 * that takes no arguments.
 */
package biz.selrevio.core.flycontrol.controller.microservices.mission

import java.util.concurrent.CopyOnWriteArrayList

import com.divpundir.mavlink.definitions.common.MissionItemInt

object MissionListFactory : () -> CopyOnWriteArrayList<MissionItemInt> {
    override operator fun invoke(): CopyOnWriteArrayList<MissionItemInt> {
        return CopyOnWriteArrayList<MissionItemInt>()
    }
}
