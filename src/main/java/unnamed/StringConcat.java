package unnamed;

/** String joins in the forms the code calls them. */
public class StringConcat {
    public static String concatIntSized(int capacity, String prefix, int value) { return new StringBuilder(capacity).append(prefix).append(value).toString(); }
    public static String concatInt(String prefix, int value) { return prefix + value; }
    public static String concatLong(String prefix, long value) { return prefix + value; }
    public static String concatObject(String prefix, Object value) { return prefix + value; }
    public static StringBuilder builderOf(String start) { return new StringBuilder(start); }
    public static StringBuilder builderOfPair(String first, String second) { return new StringBuilder(first).append(second); }
    public static StringBuilder builderOfChar(char start) { return new StringBuilder().append(start); }

    public static String appendAndBuild(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }
}
