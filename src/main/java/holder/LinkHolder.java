package holder;

import biz.selrevio.pilot.business.link.model.LinkState;
import biz.selrevio.pilot.business.link.model.LinkStateHolder;

/**
 * Written for the rebuild (missing from the first commit): the link handler LinkConnection creates for a
 * SIYI link and stores as its LinkStatus's linkState; the link parser (LinkParser.linkHolder) writes the
 * air-relay and RCU parameters it parses to the connection in linkState, which stays null until the link
 * reports connected. Only the members the code uses.
 */
public final class LinkHolder implements LinkState {
    public LinkStateHolder linkState;
}
