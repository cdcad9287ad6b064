package com.sun.media.jmcimpl.spi;

import com.sun.media.jmc.MediaException;
import com.sun.media.jmc.type.ContainerType;
import com.sun.media.jmcimpl.PlayerPeer;

import java.net.URI;

/**
 * Service interface of the providers that create player peers. Providers are
 * found through <code>java.util.ServiceLoader</code>.
 */
public interface PlayerPeerProvider {

    /**
     * How well a provider can play a URI.
     */
    public enum PlaybackMode {
        /** The provider can play the URI with a lightweight peer. */
        Lightweight,
        /** The provider can play the URI with a heavyweight peer. */
        Heavyweight,
        /** The provider may play the URI; the kind of peer is not known. */
        Unknown,
        /** The provider cannot play the URI. */
        None
    }

    /** Determines how this provider can play the given URI. */
    public PlaybackMode canPlay(URI uri);

    /** Returns a player peer that can handle the given URI. */
    public PlayerPeer createPlayerPeer(URI uri) throws MediaException;

    /** Returns the container types this provider supports; may be null. */
    public ContainerType[] getContainerTypes();

    /** Returns the class of peer this provider produces, or null if several. */
    public Class<? extends PlayerPeer> getPlayerPeerClass();
}
