/*
 * Reads the cached value of the parameter that ParamKey.Q_A_RAT_RLL_I resolves to and writes it as
 * a Float into tuningState6. A missing service, name or cache entry leaves the state unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

/**
 * Refresh Roll Rate
 */
internal fun AdvancedTuningViewModel.rollRateRefresher() {
	val service = parameterService ?: return
	val rollRateIParaName = service.resolveParamName(ParamKey.Q_A_RAT_RLL_I)
	rollRateIParaName?.let { service.paramCache[it] }?.value?.toFloat()?.let {
		tuningState6.update { _ -> it }
	}
}
