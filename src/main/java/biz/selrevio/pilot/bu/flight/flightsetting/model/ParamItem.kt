package biz.selrevio.pilot.bu.flight.flightsetting.model

import com.divpundir.mavlink.definitions.common.ParamValue

/**
 * 参数项，包含参数值和限制信息
 */
data class ParamItem(
    val param: ParamValue,
    val restrict: ParameterRestrict? = null
)
