package biz.selrevio.core.flycontrol.controller

// Written for the rebuild: the view models' names for the fly controller that
// MavFlyControlRepository.getFlyController() returns (the base class of the serial and network
// controllers).

typealias MavFlyController = FlyController

typealias FlyControllerImpl = FlyController
