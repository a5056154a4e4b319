package unnamed;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ForwardingMultimap;
import com.google.common.collect.Multimap;

/** A multimap (Guava's); {@link #create()} makes the one the program uses, each key's values in a list. */
public interface MultiValueMap<K, V> extends Multimap<K, V> {
    static <K, V> MultiValueMap<K, V> create() {
        return new Impl<>();
    }

    final class Impl<K, V> extends ForwardingMultimap<K, V> implements MultiValueMap<K, V> {
        private final Multimap<K, V> delegate = ArrayListMultimap.create();

        @Override
        protected Multimap<K, V> delegate() {
            return delegate;
        }
    }
}
