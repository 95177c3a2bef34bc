package biz.selrevio.core.flycontrol.controller.microservices.parameter

/**
 * Written for the rebuild: the call form FlightCheckViewModel uses for [ParameterController.vehicleType]
 * (the vehicle type read from the vehicle info the parameter service keeps).
 */
fun ParameterController.getVehicleType(): messages.VehicleType = vehicleType
