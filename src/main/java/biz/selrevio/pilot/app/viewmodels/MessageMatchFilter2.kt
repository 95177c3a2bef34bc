/*
 * A predicate that accepts an AppMessage only when its info exactly equals the stored msg string.
 */
package biz.selrevio.pilot.app.viewmodels

import app.log2.AppMessage

private class MessageMatchFilter2(val msg: String): (AppMessage) -> Boolean {

    override fun invoke(message: AppMessage): Boolean {
        return message.info == msg
    }
}
