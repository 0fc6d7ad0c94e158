/*
 * path identifies the tapped work as the gallery passes it.
 */
package app.listener;

/** Told which saved work the user tapped in the works gallery. */
public interface WorkListener {
    void onItemWorkSelected(String path);
}
