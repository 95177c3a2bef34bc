/*
 * Emits channel values to channelReverseListFlow, if that flow exists.
 */
package biz.selrevio.core.rcu.controller

import biz.selrevio.protocol.bu.rcu.ChannelValue

suspend fun RcuController.emitChannelValues(list: List<ChannelValue>) {
	channelReverseListFlow?.emit(list)
}
