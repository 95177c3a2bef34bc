/*
 * Collects _photoCount, passing each emitted value to a PhotoCountCollector bound to this model.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal suspend fun TiltViewModel.collectPhotoCount() {
    _photoCount.collect(PhotoCountCollector(this))
}
