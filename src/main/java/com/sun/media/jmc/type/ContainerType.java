package com.sun.media.jmc.type;

/**
 * The <code>ContainerType</code> class names the container format of a media
 * source, such as JMF's content type <code>video.x_msvideo</code>.
 */
public class ContainerType {

    private final String name;

    /**
     * Constructs a container type with the given name.
     *
     * @param name the name of the container type
     */
    public ContainerType(String name) {
        this.name = name;
    }

    /**
     * Two container types are equal when their names are.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ContainerType
                && java.util.Objects.equals(name, ((ContainerType) o).name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(name);
    }

    /**
     * Returns the name of the container type.
     */
    @Override
    public String toString() {
        return name;
    }
}
