package unnamed;

/** Handed to an ItemFilter beside its predicate. */
public class FilterHelper {
}
