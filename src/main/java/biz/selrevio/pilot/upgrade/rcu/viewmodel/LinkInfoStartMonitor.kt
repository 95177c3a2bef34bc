/*
 * On two supported models, listens to the controller's RCU code flow and hands every CAMEL_VERSION
 * frame's CamelMode to repeatModeTrans.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.lifecycle.viewModelScope
import biz.selrevio.protocol.bu.rcu.RcuCode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import util.isStandard10InchA2Model
import util.isStandard94OrPro94Model

class LinkInfoStartMonitor(
	private val viewModel: LinkInfoViewModel
) {
	/**
	 * start only launches the listener and returns at once; on other models nothing is started.
	 */
	suspend fun start() {
		if (isStandard94OrPro94Model() || isStandard10InchA2Model()){
			viewModel.viewModelScope.launch {
				// With no controller or no flow, the launched coroutine finishes without
				// collecting anything.
				viewModel.rcuServiceController?.flyRcuCode?.onEach {
					it.headFrameCommon?.rcuCode?.ufType?.takeIf { type ->
						type == RcuCode.UFType.CAMEL_VERSION
					}?.run {
						it.headFrameCommon.rcuCode.CamelMode?.run {
							viewModel.repeatModeTrans(this)
						}
					}
				}?.launchIn(this)
			}
		}
	}
}
