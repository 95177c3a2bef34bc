package link.config

import biz.selrevio.core.rcu.controller.ReceiverListenerRegistry

/**
 * Written for the rebuild (missing from the first commit): what RemoteControlService builds for a
 * [LinkConfig]: the remote controller made for the link, null when the link's maker has none.
 */
interface ControllerHolder {
    val controller: ReceiverListenerRegistry?
}
