/*
 * Reports an add-gripper event carrying the vehicle's basic info and the gripper's name, ids and
 * hook count, with the numeric fields sent as strings.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceEntity
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

internal suspend fun FlightControlSettingViewModel.SendAddGripperEventCoroutine(gripper: GripperDeviceEntity) {
        // Requires flyControlRepository to be a MavFlyControlRepository; any other implementation
        // throws ClassCastException here.
        val basicInfo = (flyControlRepository as MavFlyControlRepository).planeBasicInfo
        // The string template turns the number into text, so a systemId of 1 is sent as "1".
        val systemId = "${gripper.systemId}"
        val componentId = "${gripper.componentId}"
        val hookCount = "${gripper.hookCount}"
        eventReporter.reportEvent(
            eventParam = FlyEvent.AddGripperParam(
                parent = basicInfo,
                systemName = gripper.name,
                systemId = systemId,
                componentId = componentId,
                hookNumber = hookCount
            ),
            eventName = FlyEvent.EvenType.ADD_GRIPPER.value
        )
    }
