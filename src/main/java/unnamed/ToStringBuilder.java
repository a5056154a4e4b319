package unnamed;

import com.google.common.base.MoreObjects;

/** Builds "Name{key=value, ...}", handed on to Guava's MoreObjects.ToStringHelper. */
public class ToStringBuilder {
    private final MoreObjects.ToStringHelper helper;

    /** The second argument is the unused marker the caller passes (null). */
    public ToStringBuilder(String className, Object unused) {
        this.helper = MoreObjects.toStringHelper(className);
    }

    public ToStringBuilder add(String name, Object value) {
        helper.add(name, value);
        return this;
    }

    @Override
    public String toString() {
        return helper.toString();
    }
}
