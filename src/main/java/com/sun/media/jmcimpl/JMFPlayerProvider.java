package com.sun.media.jmcimpl;

import com.sun.media.jmc.Media;
import com.sun.media.jmc.MediaException;
import com.sun.media.jmc.track.MediaTrack;
import com.sun.media.jmc.track.VideoTrack;
import com.sun.media.jmc.type.ContainerType;
import com.sun.media.jmc.type.EncodingType;
import com.sun.media.jmcimpl.spi.DefaultPlayerPeerProvider;
import com.sun.media.jmcimpl.spi.MediaPeerProvider;
import com.sun.media.jmcimpl.spi.PlayerPeerProvider;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.media.Control;
import javax.media.Format;
import javax.media.Manager;
import javax.media.NoDataSourceException;
import javax.media.control.TrackControl;
import javax.media.format.AudioFormat;
import javax.media.format.VideoFormat;
import javax.media.protocol.DataSource;

/**
 * The <code>JMFPlayerProvider</code> class implements a PlayerPeerProvider
 * and a MediaPeerProvider backed by JMF functionality.
 *
 */
public class JMFPlayerProvider extends DefaultPlayerPeerProvider implements MediaPeerProvider {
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
            } catch (Error er){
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

    /**
     * Determines whether this provider can decode the given URI: true
     * whenever JMF is available.
     * @param uri the URI of the media
     * @return whether JMF is available
     */
    public boolean canDecode(URI uri) {
        return init();
    }

    /**
     * Returns a media peer describing the given URI: its duration, one track
     * per format of the realized JMF player, and JMF's content type of the
     * source as container type.
     * @param uri the URI of the media
     * @return a MediaPeer for the media
     * @throws MediaException if the JMF player or data source could not be
     * created
     */
    public MediaPeer createMediaPeer(URI uri) throws MediaException {
        JMFPlayerPeer peer = (JMFPlayerPeer) createPlayerPeer(uri);
        try {
            final double duration = peer.getDuration();
            final List<MediaTrack> tracks = new ArrayList<MediaTrack>();
            for (Control control : peer.jmfPlayer.getControls()) {
                if (!(control instanceof TrackControl)) {
                    continue;
                }
                Format format = ((TrackControl) control).getFormat();
                EncodingType encoding = new EncodingType(format.getEncoding());
                if (format instanceof VideoFormat) {
                    VideoFormat video = (VideoFormat) format;
                    tracks.add(new VideoTrack(encoding, "video", video.getSize(), video.getFrameRate()));
                } else if (format instanceof AudioFormat) {
                    tracks.add(new MediaTrack(encoding, "audio"));
                }
            }
            DataSource source = Manager.createDataSource(uri.toURL());
            final ContainerType containerType = new ContainerType(source.getContentType());
            source.disconnect();
            // A subclass of Media gets no peer of its own; it answers from what was read here.
            Media media = new Media(uri) {
                public List<MediaTrack> getMediaTracks() {
                    return tracks;
                }

                public double getDuration() {
                    return duration;
                }

                public ContainerType getContainerType() {
                    return containerType;
                }
            };
            return new MediaPeerImpl(media,
                    peer.getCapabilities().contains(PlayerPeer.Capabilities.supportsSeeking));
        } catch (IOException | NoDataSourceException e) {
            throw new MediaException("Cannot read JMF media: " + uri, e);
        } finally {
            peer.dispose();
        }
    }

}
