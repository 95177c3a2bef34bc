/*
 * After a 600 ms pause, this builds a list of CompassDevice entries from the parameter cache,
 * publishes it to paramListState and then calls refreshParams. With no parameter service it only
 * calls refreshParams. Cache entries are copied into ParamValue objects sorted by name. Nonzero
 * COMPASS DEV_ID parameters become devices, orientation parameters are matched to them by
 * position, and each device ID is split into its fields.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import com.divpundir.mavlink.api.MavEnumValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import messages.CompassDevice
import messages.CompassOrientation
import messages.ParamCategoryEnum
import messages.ParamTypeEnum
import params.ParamValue

internal suspend fun FlightControlSettingViewModel.compassParamLoader() {
	delay(600)
	parameterService?.let {
		val original = it.paramCache.toMap().map { cacheMapItem ->
			ParamValue(
				cacheMapItem.value.name,
				cacheMapItem.value.value,
				MavEnumValue.fromValue(cacheMapItem.value.type.value),
				cacheMapItem.value.paramType,
				cacheMapItem.value.index
			)
		}.sortedWith { p1, p2 ->
			if (p1 == null || p2 == null) -999
			else p1.name.compareTo(p2.name)
		}
		val temp = original.filter { f ->
			f.name.contains("COMPASS")
					&& f.name.contains("DEV_ID")
					&& f.value.toInt() != 0
		}.map { p ->
			CompassDevice().apply {
				compassId = p.value.toInt()
				compassParamId = p.name
				compassType = ""
				busType = ""
				bus = 0
				address = 0
				orientation = null
			}
		}
		val compassDeviceOrientationList = original.filter { f ->
			f.name.contains("COMPASS_ORIENT")
		}.sortedWith { p1, p2 -> if (p1 == null || p2 == null) -999 else p1.name.compareTo(p2.name) }
		// The nth COMPASS_ORIENT parameter in name order goes to the nth device, and extra
		// orientation parameters are ignored.
		compassDeviceOrientationList.forEachIndexed { index, paramValue ->
			if (temp.size > index) {
				temp[index].orientation =
					CompassOrientation.entries.firstOrNull { e -> e.value == paramValue.value.toInt() }
			}
		}
		// compassId: bits 0-2 bus type, 3-7 bus, 8-15 address, 16-23 compass type
		temp.forEach { compass ->
			val t = compass.compassId and 7
			ParamTypeEnum.entries.find { e -> e.value == t }?.title?.let { title ->
				compass.busType = title
			}
			// For example, compassId 0x00030A11 gives bus type code 1, bus 2, address 10 and
			// compass type code 3.
			compass.bus = compass.compassId shr 3 and 31
			compass.address = compass.compassId shr 8 and 255
			val t1 = compass.compassId shr 16 and 255
			ParamCategoryEnum.entries.find { e -> e.value == t1 }?.title?.let { title ->
				compass.compassType = title
			}
		}
		paramListState.update { temp }
		refreshParams()
	} ?: refreshParams()
}
