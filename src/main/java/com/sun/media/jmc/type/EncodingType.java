package com.sun.media.jmc.type;

/**
 * The <code>EncodingType</code> class names the encoding of a media track,
 * such as JMF's <code>LINEAR</code>.
 */
public class EncodingType {

    private final String name;

    /**
     * Constructs an encoding type with the given name.
     *
     * @param name the name of the encoding
     */
    public EncodingType(String name) {
        this.name = name;
    }

    /**
     * Two encoding types are equal when their names are.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof EncodingType
                && java.util.Objects.equals(name, ((EncodingType) o).name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(name);
    }

    /**
     * Returns the name of the encoding.
     */
    @Override
    public String toString() {
        return name;
    }
}
