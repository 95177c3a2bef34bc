package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

/**
 * Written for the rebuild: the name the upload action gives its success callback; it is
 * UploadSelectedMissionsCallback (same arguments: the selection, checkbox and load states, the
 * context and the view model).
 */
typealias UploadResultCallback = UploadSelectedMissionsCallback
