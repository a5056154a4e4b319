package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;

/** List helpers, handed on to Guava. */
public class ListsHelper {
    public static <E> ArrayList<E> newArrayList(Iterator<? extends E> elements) {
        return Lists.newArrayList(elements);
    }
}
