/*
 * Filters the view model's parameter list by a search string, publishes the matches and then
 * starts the post-search step. Each match is paired with its restriction entry, looked up by
 * parameter name. An empty query publishes every parameter.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.flight.flightsetting.model.ParamItem
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger

class ParamSearchJob(
    private val model: FlightControlSettingViewModel,
    private val searchStr: String,
) {

    suspend fun run() {
        val start = System.currentTimeMillis()
        val paramValues = model.mav.value
        // A parameter with no restriction entry is paired with null.
        val paramRestricts = model.savePlaneParams(paramValues.map { it.name })
        val paramValueMap = paramRestricts.associateBy { it.paramName }

        if (searchStr.isEmpty()) {
            val result = paramValues.map {
                ParamItem(it, paramValueMap[it.name])
            }
            model.paramNames.update { result }
        } else {
            val upperCase = searchStr.uppercase()
            // Keeps the order in which matches were found
            val nameSet = LinkedHashSet<ParamItem>()
            for (item in paramValues) {
                // Names are compared case-sensitively with the uppercased query, so "rate" matches
                // a name containing "RATE" but not one written in lower case.
                if (item.name.contains(upperCase, false)) {
                    nameSet.add(ParamItem(item, paramValueMap[item.name]))
                }
            }

            // Descriptions are only searched for queries longer than one character
            if (upperCase.length > 1) {
                for (item in paramRestricts) {
                    if (item.description.contains(upperCase, true)) {
                        // Description hits come after the name hits and count only when that
                        // parameter is in the current list.
                        val foundParamValue = paramValues.find {
                            it.name == item.paramName
                        }

                        if (foundParamValue != null) {
                            nameSet.add(ParamItem(foundParamValue, item))
                        }
                    }
                }
            }

            model.paramNames.update { nameSet.toList() }
        }

        Logger.debug("Search cost: ${System.currentTimeMillis() - start}ms, count:${model.paramNames.value.size}")
        // This runs as its own coroutine, so the method returns without waiting for it.
        model.viewModelScope.launch {
            PostSearchJob(model).run()
        }
    }
}
