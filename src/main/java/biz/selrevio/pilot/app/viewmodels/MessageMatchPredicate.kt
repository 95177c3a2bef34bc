/*
 * A predicate that matches a message whose info equals the given text exactly and
 * case-sensitively.
 */
package biz.selrevio.pilot.app.viewmodels

import app.log2.AppMessage

private class MessageMatchPredicate(private val msg: String) : (AppMessage) -> Boolean {
    override fun invoke(it: AppMessage): Boolean {
        return it.info == msg
    }
}
