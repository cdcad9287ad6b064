package com.sun.media.jmcimpl;

import com.sun.media.jmc.MediaException;
import com.sun.media.jmc.type.ContainerType;
import com.sun.media.jmcimpl.spi.DefaultPlayerPeerProvider;
import com.sun.media.jmcimpl.spi.PlayerPeerProvider;

import java.net.URI;

/**
 * The <code>JMFPlayerProvider</code> class implements a PlayerPeerProvider
 * backed by JMF functionality.
 *
 */
public class JMFPlayerProvider extends DefaultPlayerPeerProvider  {
    private static final boolean trace = false;
    /**
     * Empty, so this provider adds nothing to PeerManager.getSupportedContainerTypes.
     */
    static ContainerType[] myContainerTypes = {};
    
    public JMFPlayerProvider() {
        super(myContainerTypes, PlayerPeerProvider.PlaybackMode.Unknown);
    }
    /**
     * Static and set only on success. A failed check is retried on the next call; one success
     * holds for every instance.
     */
    static boolean initialized = false;

    private synchronized boolean init() {

        if (!initialized) {
            // Only checks that the JMF classes are available.
            try {
                 // Error is caught too, so a class that is found but fails to link or initialize
                 // also counts as unavailable.
                 Class.forName("javax.media.Manager");
                initialized = true;
            } catch (ClassNotFoundException ex){
            } catch (java.lang.Error er){
            }

        }
        return initialized;
    }

    /**
     * Determines whether this provider supports playback of the
     * given URI.
     * @param uri the URI of the object to attempt to produce a
     * PlayerPeer implementation for
     * @return the <code>PlaybackMode</code>, which describes how well
     * this provider can supply an implementation.  See the documentation
     * for <code>PlaybackMode</code> for specifics.
     */
    @Override
    public PlayerPeerProvider.PlaybackMode canPlay(URI uri) {
        // Without JMF every URI gets None. PeerManager never asks a None provider to create a
        // peer.
        if(!init()){
            return PlayerPeerProvider.PlaybackMode.None;
        }
        return super.canPlay(uri);
    }
 
    /**
     * Returns a player that can handle the given URI.
     * @param uri the URI of the object to attempt to produce a
     * PlayerPeer implementation for
     * @return a PlayerPeer implementation that can handle the given URI
     * @throws MediaException if the JMF player could not be created
     */
    @Override
    public PlayerPeer createPlayerPeer(URI uri) throws MediaException {
        // assumes that canPlay(uri) is non-zero
        try {
            // Every Exception, IOException included, is wrapped in MediaException. PeerManager
            // catches that type and moves on to the next provider.
            return new JMFPlayerPeer(uri);
        } catch (Exception e) {
            throw new MediaException("Cannot create JMF player for: "+uri, e);
        }
    }

    /**
     * Returns the class of PlayerPeer that this provider produces.  Can be
     * null if it can produce multiple different implementations.
     * @return the class of PlayerPeer that this provider produces
     */
    @Override
    public Class<? extends PlayerPeer> getPlayerPeerClass() {
        return JMFPlayerPeer.class;
    }

}
