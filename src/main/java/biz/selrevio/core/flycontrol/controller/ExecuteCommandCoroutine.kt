/*
 * Suspends while the command object sends this command and waits.
 */
package biz.selrevio.core.flycontrol.controller

import command.CommandLong

internal suspend fun FlyController.executeCommand(command: CommandLong) {
    getCommand().sendCommandAndWait(command)
}
