/*
 * Predicate that matches an app message whose info equals the given text exactly.
 */
package biz.selrevio.pilot.app.viewmodels

import app.log2.AppMessage

internal class MessageMatchFilter(
    private val fullMessage: String,
) : (AppMessage) -> Boolean {
    override fun invoke(message: AppMessage): Boolean {
        return message.info == fullMessage
    }
}
