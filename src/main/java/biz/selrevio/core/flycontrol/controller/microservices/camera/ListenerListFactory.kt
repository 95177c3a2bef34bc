/*
 * Gives each caller a new, empty copy-on-write list of camera listeners.
 */
package biz.selrevio.core.flycontrol.controller.microservices.camera

import listeners.CameraListener
import java.util.concurrent.CopyOnWriteArrayList

object ListenerListFactory : () -> CopyOnWriteArrayList<CameraListener> {
    override fun invoke(): CopyOnWriteArrayList<CameraListener> = CopyOnWriteArrayList()
}
