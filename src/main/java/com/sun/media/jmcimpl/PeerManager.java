package com.sun.media.jmcimpl;

import com.sun.media.jmc.MediaException;
import com.sun.media.jmc.MediaUnavailableException;
import com.sun.media.jmc.MediaUnsupportedException;
import com.sun.media.jmc.type.ContainerType;
import com.sun.media.jmcimpl.spi.MediaPeerProvider;
import com.sun.media.jmcimpl.spi.PlayerPeerProvider;
import com.sun.media.jmcimpl.spi.ProviderRegistry;

import java.io.IOException;
import java.net.URI;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * PeerManager class.
 *
 *
 */
public class PeerManager {

    /**
     * Static and shared by every caller. Provider order decides which peer wins within one
     * playback mode.
     */
    private static ProviderRegistry<PlayerPeerProvider> peerProviders
            = new ProviderRegistry<PlayerPeerProvider>(
            PlayerPeerProvider.class);
    private static ProviderRegistry<MediaPeerProvider> mediaProviders
            = new ProviderRegistry<MediaPeerProvider>(
            MediaPeerProvider.class);

    private PeerManager() {
    }

    private static void throwMediaException(final URI uri, MediaException ex)
            throws MediaException {
        // If someone threw a MediaException, that takes precedence; we generally
        // assume that is a better answer than we otherwise be able to inspect
        // the uri to generate.  If no exception was thrown, then we go do the
        // internal exploration to see if we can understand why we didn't find a
        // PeerImpl for the URI.
        if (ex != null) {
            throw ex;
        }

        // Since nobody else could find a peer for the URI, try to understand
        // why.
        // Opens the URI with privileges to tell the two failures apart. An IOException means the
        // media is unavailable. A successful open means no provider supports the format. Either
        // way this method ends by throwing.
        AccessController.doPrivileged(new PrivilegedAction() {
            public Object run() {
                try {
                    uri.toURL().openStream().close();
                } catch (IOException ioe) {
                    throw new MediaUnavailableException(
                            "Media unavailable: " + uri, ioe);
                }
                throw new MediaUnsupportedException(
                        "Unsupported media: " + uri);
            }
        });
        // The privileged action always throws, so the code never actually
        // gets here.
    }

    public static PlayerPeer getPlayerPeer(URI uri) throws MediaException {
        // Any peer is accepted, heavyweight included.
        return getPlayerPeer(uri, false);
    }

    /**
     * Gets a PlayerPeer for the URI.
     *
     * Providers reporting PlaybackMode.Lightweight are tried first, then
     * those reporting PlaybackMode.Unknown, and finally, unless only
     * lightweight peers are wanted, those reporting PlaybackMode.Heavyweight.
     *
     * @param uri URI to try and create a PlayerPeer for.
     * @param lightweightOnly whether only lightweight peers are accepted
     * @return the PlayerPeer
     * @throws MediaException if no peer can be produced
     */
    public static PlayerPeer getPlayerPeer(
            URI uri,
            boolean lightweightOnly)
            throws MediaException {

        // Keep note of the providers that we need to try.  We use this array to keep track
        // of what the providers think of the URI so that we can test Lightweight, then
        // the Unknown, finally the Heavyweight players.
        PlayerPeerProvider[] providers = peerProviders.getProviderArray();
        // Each provider's canPlay answer is asked once and cached here. The later passes reuse it
        // instead of asking again.
        PlayerPeerProvider.PlaybackMode[] peerModes
                = new PlayerPeerProvider.PlaybackMode[providers.length];

        // Keep track of any "user" level exceptions thrown by the providers.  When we finally
        // throw somebody we pick the first answer.
        MediaException thrownException = null;

        for (int i = 0; i < providers.length; i++) {
            peerModes[i] = providers[i].canPlay(uri);

            // A lightweight provider is tried as soon as it answers. The first one that creates a
            // peer wins, and later providers are not asked canPlay at all.
            if (peerModes[i] == PlayerPeerProvider.PlaybackMode.Lightweight) {
                try {
                    return providers[i].createPlayerPeer(uri);
                } catch (MediaException ex) {
                    // Only the first failure is kept. If no provider succeeds it is rethrown, and
                    // it takes precedence over the URI probe.
                    if (thrownException == null) {
                        thrownException = ex;
                    }
                }
            }
        }

        // Heavyweight providers are skipped when only lightweight peers are wanted
        PlayerPeerProvider.PlaybackMode playMode = PlayerPeerProvider.PlaybackMode.Unknown;
        while (true) {
            for (int i = 0; i < providers.length; i++) {
                // None never matches, so a provider that refused the URI is never asked to create
                // a peer.
                if (peerModes[i] == playMode) {
                    try {
                        PlayerPeer peer = providers[i].createPlayerPeer(uri);
                        // In lightweight-only mode, even a peer from an Unknown provider is
                        // checked. If it lacks isLightweight it is disposed and the next provider
                        // is tried, with no exception recorded.
                        if (lightweightOnly
                                && !peer.getCapabilities().contains(
                                PlayerPeer.Capabilities.isLightweight)) {
                            peer.dispose();
                            continue;
                        }
                        return peer;
                    } catch (MediaException ex) {
                        if (thrownException == null) {
                            thrownException = ex;
                        }
                    }
                }
            }

            // Unknown is tried first, then Heavyweight unless lightweightOnly is set. A second
            // pass always ends the loop.
            if (playMode == PlayerPeerProvider.PlaybackMode.Unknown && !lightweightOnly) {
                playMode = PlayerPeerProvider.PlaybackMode.Heavyweight;
            } else {
                break;
            }

        }
        // Could not find an aware plugin for the URI; go try to understand why
        // and re-throw the appropriate MediaException...
        throwMediaException(uri, thrownException);
        // Not reached, because throwMediaException always throws.
        return null;
    }

    /**
     * Helper method for getting all supported media container types from all
     * player peers.
     */
    public static List<ContainerType> getSupportedContainerTypes() {
        List<ContainerType> list = new LinkedList<ContainerType>();
        Iterator<PlayerPeerProvider> providers = peerProviders.getProviders();
        while (providers.hasNext()) {
            PlayerPeerProvider provider = providers.next();
            ContainerType[] types = provider.getContainerTypes();
            if (types == null) {
                continue;
            }
            for (int i = 0; i < types.length; i++) {
                // Duplicates are dropped through ContainerType.equals, and first-seen order is
                // kept.
                if (list.indexOf(types[i]) == -1) {
                    list.add(types[i]);
                }

            }

        }
        return list;
    }

    /**
     * Returns whether the first provider producing peers of the given class
     * can play the given URI.
     */
    public static boolean isPeerClassForURI(URI uri, Class<? extends PlayerPeer> pClass) {
        PlayerPeerProvider[] providers = peerProviders.getProviderArray();
        for (int i = 0; i < providers.length; i++) {
            // Compared by identity. Only the first provider with that class is consulted; later
            // ones with the same class are ignored.
            if (providers[i].getPlayerPeerClass() == pClass) {
                return providers[i].canPlay(uri) != PlayerPeerProvider.PlaybackMode.None;
            }
        }
        // A class that no provider produces is reported on stderr and treated as unplayable.
        System.err.println("Orphan Peer:" + pClass);
        return false;
    }

    /**
     * Return an appropriate MediaPeer implementation for the given URI.
     *
     * @param  uri  URI to return a MediaPeer for.
     *
     * @return an appropriate MediaPeer implementation for the given URI.
     *
     * @throws MediaException if none of the MediaPeer providers could create
     * a MediaPeer implementation for the URI.  The underlying
     * exception could be any of the MediaException subclasses.
     *
     * @see MediaUnsupportedException
     * @see MediaUnavailableException
     */
    public static MediaPeer getMediaPeer(URI uri)
            throws MediaException {
        Iterator<MediaPeerProvider> mediaPeerProviders
                = mediaProviders.getProviders();
        MediaException thrownException = null;
        while (mediaPeerProviders.hasNext()) {
            MediaPeerProvider provider = mediaPeerProviders.next();
            // No ranking here. The first provider that can decode and then creates a peer wins.
            if (provider.canDecode(uri)) {
                try {
                    return provider.createMediaPeer(uri);
                } catch (MediaException ex) {
                    if (thrownException == null) {
                        thrownException = ex;
                    }
                }
            }
        }

        // Could not find an aware plugin for the URI; go try to understand why
        // and re-throw the appropriate MediaException...
        throwMediaException(uri, thrownException);

        // we should never actually get here...
        return null;
    }
}
