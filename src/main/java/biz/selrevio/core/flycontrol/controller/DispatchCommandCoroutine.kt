/*
 * Sends a command and suspends until sendCommandAndWait returns.
 */
package biz.selrevio.core.flycontrol.controller

import command.CommandLong

internal suspend fun FlyController.dispatchCommand(command: CommandLong) {
    getCommand().sendCommandAndWait(command)
}
