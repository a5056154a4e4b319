package unnamed;

/** An item of a filtered list. */
public class ListItem {
}
