package rcu.command

import rcu.control.SiyiRcuController

/**
 * The remote controller's client (RcuController.remoteControlClient): holds the serial
 * writer-reader that the controller and the binder coroutines build and send their packets on.
 */
open class RcuCommands {
    /** The serial writer-reader; null until the service attaches one. */
    var protocolChannel: SiyiRcuController? = null

    /** Stops the writer-reader's read and write tasks. */
    fun release() {
        protocolChannel?.release()
    }
}
