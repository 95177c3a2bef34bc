package heartbeat

// Written for the rebuild: AirspeedCalibrationViewModel's names for the heartbeat state kept by the
// fly controller (FlyController.getHeartbeat()) and the vehicle info HeartbeatListener receives.

typealias VehicleState = vehicle.VehicleState

typealias VehicleInfo = vehicle.VehicleInfo
