/*
 * Emits auto-frequency info to the controller flow, if that flow exists.
 */
package biz.selrevio.core.rcu.controller

import biz.selrevio.protocol.bu.rcu.AutoFrequencyInfo

suspend fun RcuController.emitAutoFrequency(info: AutoFrequencyInfo) {
	autoFrequencyFlow?.emit(info)
}
