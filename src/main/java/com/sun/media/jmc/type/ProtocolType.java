package com.sun.media.jmc.type;

/**
 * The URL schemes through which media can be opened.
 */
public enum ProtocolType {

    FILE,
    FTP,
    HTTP,
    HTTPS,
    JAR;

    /**
     * Returns the protocol type whose name equals the scheme, ignoring case.
     *
     * @param scheme a URI scheme such as <code>file</code>
     * @return the protocol type, or <code>null</code> for a null or unknown
     * scheme
     */
    public static ProtocolType getTypeForScheme(String scheme) {
        for (ProtocolType type : values()) {
            if (type.name().equalsIgnoreCase(scheme)) {
                return type;
            }
        }
        return null;
    }
}
