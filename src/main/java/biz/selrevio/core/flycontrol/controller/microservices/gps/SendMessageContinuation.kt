/*
 * Hands the CommandLong to sendCommandAndWait and suspends until that returns, dropping its result
 * so callers only await completion.
 */
package biz.selrevio.core.flycontrol.controller.microservices.gps

import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import com.divpundir.mavlink.definitions.common.CommandLong

internal suspend fun sendMessageContinuation(commandController: CommandController, message: CommandLong) {
    commandController.sendCommandAndWait(message)
}
