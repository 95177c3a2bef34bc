package messages

/*
 * Written for the rebuild: the names under which FencePolygonViewModel and AirRouteViewModel
 * import the fence-action enums (MessageLevel is the multicopter set).
 */
typealias MessageLevel = MultiRotorFenceAction
typealias FixedWingFailsafeAction = FixedWingFenceAction
typealias RoverFailsafeAction = RoverFenceAction
