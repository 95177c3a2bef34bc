/*
 * Destroys the SIYI UDP connections of a firmware-mismatch view model's sky and ground transport
 * repositories; each is destroyed only when it is that SIYI UDP type, so any other type, or null,
 * is left untouched.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.rcu.model.SIYIGroundUdpTransConnRepository
import biz.selrevio.pilot.bu.rcu.model.SIYISkyUdpTransConnRepository

class FirmwareMismatchCleanup(private val viewModel: FirmwareMismatchViewModel) {

    fun cleanup() {
        val repository = viewModel._flyTransRepository
        if (repository is SIYISkyUdpTransConnRepository) {
            repository.destroyConnection()
        }
        val transConnRepository = viewModel._groundTransRepository
        if (transConnRepository is SIYIGroundUdpTransConnRepository) {
            transConnRepository.destroyConnection()
        }
    }
}
