package com.sun.media.jmcimpl.spi;

import com.sun.media.jmc.type.ContainerType;

import java.net.URI;

/**
 * A base for player peer providers with a fixed list of container types and a
 * fixed playback mode.
 */
public abstract class DefaultPlayerPeerProvider implements PlayerPeerProvider {

    private ContainerType[] containerTypes;
    private PlaybackMode mode;

    /**
     * @param containerTypes the container types this provider supports
     * @param mode the playback mode reported for every URI
     */
    protected DefaultPlayerPeerProvider(ContainerType[] containerTypes, PlaybackMode mode) {
        this.containerTypes = containerTypes;
        this.mode = mode;
    }

    /**
     * Returns the playback mode given to the constructor, whatever the URI.
     */
    public PlaybackMode canPlay(URI uri) {
        return mode;
    }

    public ContainerType[] getContainerTypes() {
        return containerTypes;
    }
}
