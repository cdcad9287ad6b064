package com.sun.media.jmcimpl;

import com.sun.media.jmc.Media;
import com.sun.media.jmc.MediaException;
import com.sun.media.jmc.MediaUnsupportedException;
import com.sun.media.jmc.control.VideoControl;
import com.sun.media.jmc.event.MediaEvent;
import com.sun.media.jmc.event.SizeChangedEvent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;
import java.net.URI;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;

import javax.media.CannotRealizeException;
import javax.media.ConfigureCompleteEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.Duration;
import javax.media.EndOfMediaEvent;
import javax.media.GainControl;
import javax.media.Manager;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.RealizeCompleteEvent;
import javax.media.ResourceUnavailableEvent;
import javax.media.SizeChangeEvent;
import javax.media.Time;

/**
 * This is an JMF backed Player implementation.  <br>
 * <p>
 */
public class JMFPlayerPeer implements PlayerPeer, ControllerListener {

    /**
     * Last rate requested through setRate. getRate reports the JMF player's own rate instead,
     * which can differ from this value.
     */
    double rate = 1.0;
    Player jmfPlayer;
    /**
     * On by default. At end of media the player rewinds and restarts unless setAutoRepeat(false)
     * was called.
     */
    boolean looping = true;
    
    /**
     * Notified by controllerUpdate. stateTransitionOK becomes true on configure, realize or
     * prefetch completion and false on resource loss. Anyone waiting must hold this lock.
     */
    Object waitSync = new Object(); //Used to signal state transitions.
    boolean stateTransitionOK = true;
     Container parentContainer = null;
    
    /**
     * Records whether start or stop was called last, so setSource knows whether to start the
     * replacement player. It begins true, so a setSource before any stop also starts the new
     * player.
     */
    Boolean isStarted = true;  //Shortcutting PlayerChecking

    BlockingQueue<MediaEvent> myQueue;
    float volume = 0.5f;
    /**
     * Null until setMute or getMute records a state.
     */
    Boolean isMute;

    public JMFPlayerPeer(URI uri) throws IOException, MediaException {
        try {
            // createRealizedPlayer blocks until the player is realized, so construction takes as
            // long as opening the source.
            jmfPlayer = Manager.createRealizedPlayer(uri.toURL());
        } catch (IOException ioe) {
            System.out.println("Got (JMF) IOE" + ioe);
            throw ioe;
        } catch (NoPlayerException npe) {
            System.out.println("Got (JMF) NoPlayer Exception" + npe);
            throw new MediaUnsupportedException("JMF thrown NoPlayerException", npe);
        } catch (CannotRealizeException exr) {
            System.out.println("Got (JMF) CnRE" + exr);
            throw new MediaException("Cannot realize", exr);
        }
        // Added only after realization, so events from that phase are never delivered here.
        jmfPlayer.addControllerListener(this);
    }

    public void paintVideoFrame(Graphics g, Rectangle r) {
    }
    public void paintVideo(Graphics g, Rectangle src, Rectangle dest) {
    }

    public Dimension getFrameSize() {
        return null;
    }

    /**
     * Replaces the container's layout with BorderLayout and puts the JMF visual component in the
     * center and the control panel at the bottom. The container is sized to fit both: a 320x240
     * video over a 300x30 panel gives 320x270. Anything but a Container is rejected with
     * MediaException.
     */
    public void XsetVideoDestination(Component c) {
        if (c instanceof Container) {
            parentContainer = (Container) c;

            parentContainer.setLayout(new BorderLayout());
            Component vc;
            parentContainer.add(vc = jmfPlayer.getVisualComponent(), BorderLayout.CENTER);
            Component cpc;
            parentContainer.add(cpc = jmfPlayer.getControlPanelComponent(), BorderLayout.SOUTH);
            parentContainer.validate();
            Dimension vcD = vc.getPreferredSize();
            System.out.println("vcd=" + vcD);
            Dimension cpcD = cpc.getPreferredSize();
            System.out.println("cpcD=" + cpcD);
            parentContainer.setSize(Math.max(vcD.width, cpcD.width), vcD.height + cpcD.height);
        } else {
            throw new MediaException("Video Destination is not a container");
        }
    }

    public void pause() {
        // JMF's stop keeps the media time; isStarted is left as it is.
        jmfPlayer.stop();
    }

    @Override
    public MediaPeer getMediaPeer() {
        return null;
    }

    /**
     * **************************************
     * Media interface
     *****************************************
     */
    public void start() {
        jmfPlayer.start();
        isStarted=true; //This is a shortcut of checking jmfPlayer.getState() == state.started
    }

    public void setSource(URI uri) throws MediaException {
        Player newJmfPlayer;
        try {
            // The new player is created and realized before the old one is touched, so a failure
            // here leaves the current player working.
            newJmfPlayer = Manager.createRealizedPlayer(uri.toURL());
        } catch (Exception e) {
            throw new MediaException("Cannot Create Player for URI:" + uri, e);
        }
        System.out.println("NewPlayer...");
        // The old player is detached from this listener before closing, so its final events never
        // reach controllerUpdate.
        if (jmfPlayer != null) {
            jmfPlayer.stop();
            jmfPlayer.removeControllerListener(this);
            jmfPlayer.close();
        }
        jmfPlayer = newJmfPlayer;
        jmfPlayer.addControllerListener(this);
        if (isStarted){
            jmfPlayer.start();
        }
    }

    public double getDuration() {
        Time jmfTime = jmfPlayer.getDuration();
        // Compared by identity against the JMF constants. Unknown and unbounded map to
        // Media.TIME_UNKNOWN; for example, 2,500,000,000 ns becomes 2.5 seconds.
        if (jmfTime == Duration.DURATION_UNKNOWN || jmfTime == Duration.DURATION_UNBOUNDED) {
            return Media.TIME_UNKNOWN;
        }
        //Hardcoded conversion.  Don't use the TimeBase...
        return jmfTime.getNanoseconds() / 1.0e9;
    }

    public void setStartTime(double time) {
    }

    public double getStartTime() {
        return 0;
    }

    public void setStopTime(double time) {
    }

    public double getStopTime() {
        return 0;
    }

    public void setMediaTime(double time) {
        // JMF's Time(double) takes seconds.
        jmfPlayer.setMediaTime(new Time(time));
    }

    public double getMediaTime() {
        return jmfPlayer.getMediaTime().getSeconds();
    }

    public void setRate(double rate) {
        // The player is stopped while the rate changes and restarted afterwards.
        boolean wasStarted;
        // Only the Started state counts. A player in any other state gets the new rate and is not
        // started afterwards.
        if (jmfPlayer.getState() == Player.Started) {
            wasStarted = true;
            jmfPlayer.stop();
        } else {
            wasStarted = false;
        }
        this.rate = rate;
        // JMF may grant a different rate than asked. The requested value, not the granted one, is
        // kept in the rate field.
        float retRate = jmfPlayer.setRate((float) rate);
        System.out.println("JMF Set Rate to " + rate + "got " + retRate);
        if (wasStarted) {
            jmfPlayer.start();
        }
    }

    public void setAutoRepeat(boolean looping) {
        this.looping = looping;
    }

    public void setResizeBehavior(VideoControl.ResizeBehavior behavior) {
    }

    public void controllerUpdate(ControllerEvent evt) {
        if (evt instanceof ConfigureCompleteEvent
                || evt instanceof RealizeCompleteEvent
                || evt instanceof PrefetchCompleteEvent) {
            synchronized (waitSync) {
                stateTransitionOK = true;
                waitSync.notifyAll();
            }
        } else if (evt instanceof ResourceUnavailableEvent) {
            synchronized (waitSync) {
                stateTransitionOK = false;
                waitSync.notifyAll();
            }
        } else if (evt instanceof EndOfMediaEvent) {
            // The position is always reset to zero at end of media. Looping only decides whether
            // playback starts again.
            jmfPlayer.setMediaTime(new Time(0));
            if (looping) {
                jmfPlayer.start();
            }

        } else if (evt instanceof SizeChangeEvent) {
            if (myQueue != null) {
                SizeChangeEvent sce = (SizeChangeEvent) evt;
                myQueue.offer(new SizeChangedEvent(getMediaTime(), "Video size changed", this,
                        new Dimension(sce.getWidth(), sce.getHeight())));
            }
        }
    }

    /**
     * Starts playing at the given rate, or stops the player if the rate is
     * zero.
     *
     * @param rate the desired rate for playing the media
     * @return <code>0.0</code> if the player was stopped, <code>1.0</code>
     * otherwise
     */
    public float play(float rate) {
        // Only exactly zero stops. Any other value, negative included, goes through setRate and
        // then starts playback.
        if (rate == 0) {
            jmfPlayer.stop();
            return 0.0f;
        } else {
            setRate(rate);
            jmfPlayer.setRate(rate);
            jmfPlayer.start();
            return 1.0f;
        }
    }

    /**
     * Sets whether the source is muted. <br>
     *
     * @param mute the indication of whether the source be muted
     * @return the resulting mute state
     */
    public boolean setMute(boolean mute) {
        GainControl gainControl = jmfPlayer.getGainControl();
        if (gainControl != null) {
            gainControl.setMute(mute);
            // Read back from the gain control, so the result reflects what JMF accepted. Without a
            // gain control only the requested value is recorded.
            isMute = gainControl.getMute();
        } else {
            isMute = mute;
        }
        return isMute;
    }

    /**
     * Returns <code>true</code> if the source is muted in such a way
     * that the sound is not audible on the output device, <code>false</code>
     * otherwise.
     *
     * @return <code>true</code> if the source is muted in such a way
     * that the sound is not audible on the output device, <code>false</code>
     * otherwise
     */
    public boolean getMute() {
        GainControl gainControl = jmfPlayer.getGainControl();
        if (gainControl != null) {
            isMute = gainControl.getMute();
        }
        // Without a gain control this gives the last value passed to setMute, or false if setMute
        // was never called.
        return isMute != null && isMute;
    }

    /**
     * Sets the volume on a scale of 0.0 to 1.0, where 0.0 is silence and 1.0 is
     * the maximum volume.
     *
     * @param volume volume of audio
     */
    public void setVolume(float volume) {
        // Stored before being passed on. Without a gain control, getVolume returns this stored
        // value.
        this.volume = volume;
        GainControl gainControl = jmfPlayer.getGainControl();
        if (gainControl != null) {
            gainControl.setLevel(volume);
            volume = gainControl.getLevel();
        }
    }

    /**
     * Returns the volume on a scale of 0.0 to 1.0, where 0.0 is silence and 1.0
     * is the maximum volume.
     *
     * @return volume of the source
     */
    public float getVolume() {
        GainControl gainControl = jmfPlayer.getGainControl();
        if (gainControl != null) {
            // When a gain control exists, its live level replaces the stored one.
            volume = gainControl.getLevel();
        }
        return volume;
    }

    /**
     * Sets a balance value on a scale of -1.0 to 1.0, such that 0.0 represents
     * even distribution between the right and left audio and 1.0 fully right
     * and -1.0 fully left audio distributions. Not supported by this player.
     *
     * @param balance audio balance
     */
    public void setBalance(float balance) {
        // NYS
    }

    /**
     * Returns the balance of the audio. Always 0 for this player.
     *
     * @return balance of the media
     */
    public float getBalance() {
        return 0;
    }

    /**
     * Sets a fader value on a scale of -1.0 to 1.0, such that 0.0 represents
     * even distribution between the front and surround audio and 1.0 fully
     * front and -1.0 fully surround audio distributions. Not supported by this
     * player.
     *
     * @param fader audio fader
     */
    public void setFader(float fader) {
        // NYS
    }

    /**
     * Get the fader component of the audio.
     *
     * @return fader audio fader
     */
    public float getFader() {
        return 0;
    }

    public void stop() {
        // Cleared before stopping, so a later setSource leaves the new player stopped.
        isStarted = false;
        jmfPlayer.stop();
    }

    @Override
    public double getRate() {
        // The JMF player's current rate, not the stored request.
        return jmfPlayer.getRate();
    }

    @Override
    public void setEventQueue(BlockingQueue<MediaEvent> queue) {
        myQueue = queue;
    }

    @Override
    public void setNotificationTimes(List<Double> list) {
    }

    /**
     * Reports every capability, isLightweight included, so PeerManager keeps this peer even when
     * only lightweight peers are accepted.
     */
    private Set<Capabilities> caps = EnumSet.allOf(Capabilities.class);

    public Set<Capabilities> getCapabilities() {
        return caps;
    }

    public void dispose() {
        jmfPlayer.stop();
        jmfPlayer.removeControllerListener(this);
        jmfPlayer.close();
    }
}
