/*
 * Mutable holder for a single link state, which starts out null.
 */
package link;

import biz.selrevio.pilot.business.link.model.LinkState;

public final class LinkStatus {

    public LinkState linkState;
}
