package biz.selrevio.pilot.business.flight.flightsetting.ui

// Delete action
fun DeleteInvokeAction(deleteCallback: () -> Unit): () -> Unit = {
    deleteCallback()
}
