package params;

/**
 * Written for the rebuild (missing from the first commit): one set of data-link parameters as LinkParser reads
 * them from a SIYI link reply (command 45 for the air relay, 131 for the remote controller): up to nine 4-byte
 * values of the payload, the third to sixth already divided by 1000. The fields are named after their place in
 * the payload and kept in the parser's constructor order, which puts the seventh value second; the first commit
 * has no reader of them. Only the members the code uses.
 */
public final class LinkParamSet {
    public final int first;
    public final int seventh;
    public final int second;
    public final int third;
    public final int fourth;
    public final int fifth;
    public final int sixth;
    public final int eighth;
    public final int ninth;

    public LinkParamSet(int first, int seventh, int second, int third, int fourth, int fifth, int sixth,
            int eighth, int ninth) {
        this.first = first;
        this.seventh = seventh;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.eighth = eighth;
        this.ninth = ninth;
    }
}
