package alerting;

import messages.AlertLevel;

/**
 * Written for the rebuild (missing from the first commit): told of each flight-controller alert the fly
 * control view model raises (StatusTextHandler: TEXT with an empty message when the error clears, EMERGENCY
 * with the failure message otherwise).
 */
public interface AlertListener {

    void onAlert(AlertLevel level, String message);
}
