package biz.selrevio.core.flycontrol.controller.microservices.gps

import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import x5.o3_2

/**
 * Suspends until send-and-wait returns; the command result is discarded here.
 */
internal suspend fun sendMessageContinuation(commandController: CommandController, message: o3_2) {
    commandController.sendCommandAndWait(message)
}
