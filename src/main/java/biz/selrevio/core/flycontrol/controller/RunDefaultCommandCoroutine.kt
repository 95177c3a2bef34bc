/*
 * Suspends while the command object applies setMessageIntervals with 1.
 */
package biz.selrevio.core.flycontrol.controller

internal suspend fun FlyController.runDefaultCommand() {
    getCommand().setMessageIntervals(1)
}
