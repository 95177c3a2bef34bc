package biz.selrevio.pilot.business.flight.flightsetting.ui

// Edit action
fun EditInvokeAction(onEdit: () -> Unit): () -> Unit = {
    onEdit()
}
