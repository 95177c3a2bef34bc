/*
 * Destroys the sky and ground UDP transfer connections; a repository of any other type is skipped
 * without error.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.rcu.model.SIYIGroundUdpTransConnRepository
import biz.selrevio.pilot.bu.rcu.model.SIYISkyUdpTransConnRepository

suspend fun FirmwareMismatchViewModel.destroyConnections() {
    (flyTransRepository as? SIYISkyUdpTransConnRepository)?.destroyConnection()
    (groundTransRepository as? SIYIGroundUdpTransConnRepository)?.destroyConnection()
}
