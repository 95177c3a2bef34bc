/*
 * Declares no members; the connection controller implements it so state callbacks can receive the
 * controller as their argument.
 */
package biz.selrevio.pilot.gnss.model;

public interface GnssConnectable {
}
