/*
 * An empty interface with no members; LinkConnection implements it.
 */
package biz.selrevio.pilot.business.link.model;

public interface LinkState {
}
