/*
 * Emits link info to linkInfoFlow, if that flow exists.
 */
package biz.selrevio.core.rcu.controller

import biz.selrevio.protocol.bu.rcu.LinkInfo

suspend fun RcuController.emitLinkInfo(linkInfo: LinkInfo) {
	linkInfoFlow?.emit(linkInfo)
}
