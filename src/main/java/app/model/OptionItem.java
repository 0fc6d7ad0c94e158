/*
 * Mutable fields with no checks; icon stays 0, no resource, until it is assigned.
 */
package app.model;

/** One tool of a tools list: its title and icon (a drawable resource id). */
public class OptionItem {
    public String name;
    public int icon;
}
