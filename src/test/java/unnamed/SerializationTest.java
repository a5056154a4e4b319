package unnamed;

import static org.junit.Assert.*;

import com.google.common.collect.ImmutableMap;

import java.io.*;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/** C5: maps, multimaps and multisets written to an object stream and read back; the field setter. */
public class SerializationTest {
    static final class Holder implements Serializable { private final int count = 0; }

    private interface Writer { void write(ObjectOutputStream out) throws IOException; }

    private static ObjectInputStream roundTrip(Writer writer) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) { writer.write(out); }
        return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    }

    @Test public void collectionsRoundTrip() throws Exception {
        Map<String, Integer> map = new LinkedHashMap<>();
        ObjectInputStream in = roundTrip(out -> AppUtils2.writeMap(ImmutableMap.of("a", 1, "b", 2), out));
        AppUtils2.readMapEntries(map, in);
        assertEquals(ImmutableMap.of("a", 1, "b", 2), map);

        MultiValueMap<String, Integer> multimap = MultiValueMap.create();
        multimap.putAll("x", java.util.Arrays.asList(1, 1, 2));
        multimap.put("y", 3);
        MultiValueMap<String, Integer> readMultimap = MultiValueMap.create();
        in = roundTrip(out -> AppUtils2.writeMultimap(multimap, out));
        AppUtils2.populateMultimap(readMultimap, in, in.readInt());
        assertEquals(multimap, readMultimap);
        assertEquals(java.util.Arrays.asList(1, 1, 2), readMultimap.get("x"));

        CountedSet<String> multiset = CountedSet.create();
        multiset.add("p", 3);
        multiset.add("q", 1);
        CountedSet<String> readMultiset = CountedSet.create();
        in = roundTrip(out -> AppUtils2.writeMultiset(multiset, out));
        AppUtils2.populateMultiset(readMultiset, in, in.readInt());
        assertEquals(3, readMultiset.count("p"));
        assertEquals(multiset, readMultiset);
        assertEquals("p", AppUtils2.getElementOrNull(readMultiset.entrySet().iterator().next()));
        assertNull(AppUtils2.getElementOrNull(null));
    }

    @Test public void fieldSetterWritesFinalFields() throws Exception {
        Holder holder = new Holder();
        AppUtils2.getFieldSetter(Holder.class, "count").set(holder, 7);
        assertEquals(7, Holder.class.getDeclaredField("count").getInt(holder));
        assertThrows(AssertionError.class, () -> AppUtils2.getFieldSetter(Holder.class, "missing"));
        assertEquals("Holder{a=1}", AppUtils2.toStringHelper(holder).add("a", 1).toString());
    }
}
