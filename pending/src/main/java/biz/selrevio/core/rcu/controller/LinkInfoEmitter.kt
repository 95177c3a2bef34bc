package biz.selrevio.core.rcu.controller

import biz.selrevio.protocol.bu.rcu.LinkInfo

suspend fun RcuController.emitLinkInfo(linkInfo: LinkInfo) {
	// linkInfoEvents never suspends an emit (DROP_OLDEST); collectors read it as linkInfoFlow.
	linkInfoEvents.emit(linkInfo)
}
