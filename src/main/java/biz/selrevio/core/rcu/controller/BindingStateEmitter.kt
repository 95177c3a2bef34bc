/*
 * Emits a binding state to bindingStateFlow, if that flow exists.
 */
package biz.selrevio.core.rcu.controller

import biz.selrevio.protocol.bu.rcu.BindingState

suspend fun RcuController.emitBindingState(state: BindingState) {
	bindingStateFlow?.emit(state)
}
