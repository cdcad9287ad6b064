package com.sun.media.jmcimpl;

import com.sun.media.jmc.MediaException;
import com.sun.media.jmc.control.VideoControl;
import com.sun.media.jmc.event.MediaEvent;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.net.URI;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;

/**
 * Java Peer interface for the Player
 *
 * <br>JMFPlayerPeer implements this interface
 */
public interface PlayerPeer {

    public enum MediaState {invalid, onlyHasURI, binding, mediaAvailable, prerolling, paused, playing};

    /** Set a new URI for this source object. */
    public void setSource(URI uri) throws MediaException;
   
    /**
     * May return null; JMFPlayerPeer always does.
     */
    public MediaPeer getMediaPeer();

    /* Releases the peer; it is not usable afterwards.
     */    
   public void dispose();

   public void start();

    public void stop();

    public void pause();

    public void setMediaTime(double time) throws MediaException;

    public double getMediaTime();

    public void setStartTime(double time) throws MediaException;

    public double getStartTime();

    public void setStopTime(double time) throws MediaException;

    public double getStopTime();

    public double getDuration();

    public void setRate(double rate);

    public double getRate();

    public void setVolume(float volume);

    public float getVolume();

    public void setBalance(float balance);

    public float getBalance();

    public void setFader(float fader);

    public float getFader();

    /**
     * When only lightweight peers are accepted, PeerManager.getPlayerPeer disposes any peer whose
     * set lacks isLightweight.
     */
    public enum Capabilities {

        isLightweight,
        supportsPositioning, // Can be fed a master clock.
        supportsSeeking,
        supportsVolume, // does setVolume/getVolume work?
        supportsBalance, // does setBalance/getBalance work?
        supportsFader, // does setFader/getFader work?
        supportsNotificationTimes, // will cause PLAYER_NOTIFICATION events to occur
        supportsRate // does rate change result in changed playback speed?
    };

    public Set<Capabilities> getCapabilities();

    /**
     * The queue belongs to the caller. JMFPlayerPeer offers it a SizeChangedEvent when the video
     * size changes.
     */
    public void setEventQueue(BlockingQueue<MediaEvent> queue);

    public void setNotificationTimes(List<Double> list);

    /**
     * In JMFPlayerPeer this decides whether playback restarts after the rewind at end of media.
     */
    public void setAutoRepeat(boolean on);
    /***
     * Video display API.  This directly specifies the paint.
     */

    public void paintVideoFrame(Graphics g, Rectangle r);

    /**
     * <p>
     * Paints a portion of the video frame object to a specified location in
     * an image.
     *
     * A null source paints the entire area.
     *
     * @param g image reference in which to paint the video frame.
     * @param src the source region of the video frame to use.
     * @param dst the destination region from which to use the source.
     */
    public void paintVideo(Graphics g, Rectangle src, Rectangle dst);

    /**
     * Sets the resize behavior of the output video frame. Note that this will
     * not physically change the size of the component that the video is being
     * played back on, but rather maintain a pre-defined resize behavior.
     *
     * @param behavior of the output video frame.
     */
    void setResizeBehavior(VideoControl.ResizeBehavior behavior);

    /**
     * May return null; JMFPlayerPeer always does.
     */
    Dimension getFrameSize();
}
