/*
 * Packs a version string with the sync and upgrading flags into one Triple, in that order.
 */
package biz.selrevio.pilot.app.viewmodels

/**
 * 将三个值组合为 Triple
 */
class StateTripleContinuation {
    suspend operator fun invoke(version: String, isInSync: Boolean, isUpgrading: Boolean): Triple<String, Boolean, Boolean> = Triple(version, isInSync, isUpgrading)
}
