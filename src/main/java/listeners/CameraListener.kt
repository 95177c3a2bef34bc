package listeners

/**
 * Written for the rebuild: the camera listener the MAVLink camera controller's listener-list factory
 * (core.flycontrol.controller.microservices.camera.ListenerListFactory) names in this package is the
 * app's camera.CameraListener, the type CameraController keeps its listeners as.
 */
typealias CameraListener = camera.CameraListener
