package biz.selrevio.pilot.gnss.viewmodel

/**
 * Written for the rebuild (missing from the first commit): the value of RTKControlViewModel.rtkState. The view
 * model only publishes the initial value and no caller reads a member of it yet, so it has none.
 */
class RtkState
