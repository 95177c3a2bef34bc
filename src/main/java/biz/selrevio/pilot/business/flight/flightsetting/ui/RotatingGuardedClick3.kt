package biz.selrevio.pilot.business.flight.flightsetting.ui

// Calibrate button click: triggers callback only while not rotating
fun RotatingGuardedClick3(isRotating: Boolean, clickCallback: (Int) -> Unit): () -> Unit = {
    if (!isRotating) clickCallback(3)
}
