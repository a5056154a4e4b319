/*
 * Mutable fields with no checks; all start at 0.
 */
package unnamed;

/** A view's place in its stack: its level and its size. */
public class ItemLayoutParams {
    public int level;
    public int width;
    public int height;
}
