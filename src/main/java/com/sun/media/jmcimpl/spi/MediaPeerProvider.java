package com.sun.media.jmcimpl.spi;

import com.sun.media.jmc.MediaException;
import com.sun.media.jmcimpl.MediaPeer;

import java.net.URI;

/**
 * Service interface of the providers that create media peers. Providers are
 * found through <code>java.util.ServiceLoader</code>.
 */
public interface MediaPeerProvider {

    /** Returns whether this provider can decode the given URI. */
    public boolean canDecode(URI uri);

    /** Returns a media peer for the given URI. */
    public MediaPeer createMediaPeer(URI uri) throws MediaException;
}
