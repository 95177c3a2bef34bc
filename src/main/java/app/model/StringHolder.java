/*
 * Holds three mutable strings, url, version and name, and defines no behaviour of its own.
 */
package app.model;

public final class StringHolder implements Cloneable
{
    public String url;
    public String version;
    public String name;
}
