/*
 * Checks each filtered RC channel and writes its min, max and trim through the parameter service,
 * in that order. Min and max writes are also reported as param-set events; trim writes are not.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent

/**
 * 检查各通道的最小值、最大值和中位值，取值合法时写入
 */
suspend fun FlightControlSettingViewModel.checkRcRange(
) {
    
    val params = getFilteredParams()
    
    params.forEach { param ->
        
        if((param.min<param.max)&&param.min != 0) {
            // Min is written only when min<max, min and trim are non-zero and trim is above min.
            // For example, min 1000, trim 1500 and max 2000 writes 1000 with flag 1.
            if(param.trim>param.min&&param.trim!=0) {
                parameterService?.setParamValue(param.channel,param.min,1)
                eventReporter.reportEvent(FlyEvent.FlyParamSet("RCMin:${param.channel}",param.min.toString(),getPlaneBasicInfo()),FlyEvent.EvenType.PARAM_SET.value)
            }
        }
        
        if(param.min<param.max&&param.max!=0) {
            if(param.trim<param.max&&param.trim!=0) {
                parameterService?.setParamValue(param.channel, param.max,2)
                eventReporter.reportEvent(FlyEvent.FlyParamSet("RCMax:${param.channel}",param.max.toString(),getPlaneBasicInfo()),FlyEvent.EvenType.PARAM_SET.value)
            }
        }
        
        // Trim must lie strictly between min and max. With min 0, trim 1500 and max 2000, the min
        // write is skipped but the trim is still written with flag 3.
        if((param.trim!=0)&&param.trim>param.min&&param.trim<param.max) {
            parameterService?.setParamValue(param.channel, param.trim,3)
        }
    }
}
