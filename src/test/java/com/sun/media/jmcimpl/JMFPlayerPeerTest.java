/*
 * Drives a JMFPlayerPeer over the 2-second AVI fixture. Each test gets a fresh peer from
 * PeerManager and disposes it afterwards. The tests cover playback timing and stopping at the end,
 * replacing the source, laying the JMF components into an AWT container, and turning JMF size
 * events into MediaEvents on a queue.
 */
package com.sun.media.jmcimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.media.jmc.MediaException;
import com.sun.media.jmc.event.MediaEvent;
import com.sun.media.jmc.event.SizeChangedEvent;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Panel;
import java.net.URI;
import java.util.concurrent.LinkedBlockingQueue;

import javax.media.Controller;
import javax.media.Player;
import javax.media.SizeChangeEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class JMFPlayerPeerTest {

    URI uri;
    JMFPlayerPeer peer;

    @Before
    public void open() throws Exception {
        uri = PeerManagerTest.fixture("video-16x12.avi");
        peer = (JMFPlayerPeer) PeerManager.getPlayerPeer(uri, true);
    }

    @After
    public void close() {
        peer.dispose();
    }

    @Test
    public void controlsPlayback() throws Exception {
        peer.start();
        Thread.sleep(500);
        // Half a second of playback must move the media time past 0.1 s, which shows that start
        // really runs the clock.
        assertTrue(peer.getMediaTime() > 0.1);
        peer.pause();
        double paused = peer.getMediaTime();
        Thread.sleep(300);
        assertEquals(paused, peer.getMediaTime(), 0.05);
        // Pausing leaves isStarted true, so pause is kept apart from stop.
        assertTrue(peer.isStarted);

        peer.setMediaTime(1.0);
        assertEquals(1.0, peer.getMediaTime(), 0.05);
        peer.setRate(2.0);
        assertEquals(2.0, peer.getRate(), 1e-6);
        peer.setVolume(0.25f);
        assertEquals(0.25f, peer.getVolume(), 1e-6);
        assertTrue(peer.setMute(true));
        assertTrue(peer.getMute());

        peer.setAutoRepeat(false);
        // Starting at 1.6 s of a 2.0 s clip leaves 0.4 s to play, so after 1.5 s the end has
        // passed. Without auto-repeat the player must be out of the Started state and rewound to
        // 0.
        peer.setMediaTime(1.6);
        peer.start();
        Thread.sleep(1500);
        assertTrue(peer.jmfPlayer.getState() != Controller.Started);
        assertEquals(0.0, peer.getMediaTime(), 0.05);

        peer.stop();
        Player old = peer.jmfPlayer;
        // setSource must build a new JMF player that is not started, while reading the same 2.0 s
        // duration.
        peer.setSource(uri);
        assertNotSame(old, peer.jmfPlayer);
        assertTrue(peer.jmfPlayer.getState() != Controller.Started);
        assertEquals(2.0, peer.getDuration(), 1e-6);
        // The @After method disposes this peer again, so a second dispose must not throw.
        peer.dispose(); // a closed player no longer plays
        peer.start();
        Thread.sleep(300);
        // The time stays at exactly 0 after the rewind, because start on a disposed player does
        // not advance it.
        assertEquals(0.0, peer.getMediaTime(), 1e-6);
    }

    @Test
    public void laysVideoAndControlPanelIntoContainer() {
        Panel panel = new Panel();
        peer.XsetVideoDestination(panel);
        BorderLayout layout = (BorderLayout) panel.getLayout();
        Dimension video = peer.jmfPlayer.getVisualComponent().getPreferredSize();
        Dimension controls = peer.jmfPlayer.getControlPanelComponent().getPreferredSize();
        assertSame(peer.jmfPlayer.getVisualComponent(), layout.getLayoutComponent(BorderLayout.CENTER));
        assertSame(peer.jmfPlayer.getControlPanelComponent(), layout.getLayoutComponent(BorderLayout.SOUTH));
        // With the visual component in CENTER and the control panel in SOUTH, the panel takes the
        // wider of the two widths and the sum of the heights.
        assertEquals(new Dimension(Math.max(video.width, controls.width), video.height + controls.height),
                panel.getSize());
        try {
            // Canvas is a Component but not a Container, so the peer has nowhere to add children
            // and must throw MediaException.
            peer.XsetVideoDestination(new Canvas());
            fail("a Canvas is no container");
        } catch (MediaException expected) {
        }
    }

    @Test
    public void deliversSizeChangedEventToQueue() {
        SizeChangeEvent jmfEvent = new SizeChangeEvent(peer.jmfPlayer, 32, 24, 2.0f);
        // Without a queue the event is dropped, and the call must not throw.
        peer.controllerUpdate(jmfEvent); // no queue set: nothing to offer to
        LinkedBlockingQueue<MediaEvent> queue = new LinkedBlockingQueue<MediaEvent>();
        peer.setEventQueue(queue);
        peer.controllerUpdate(jmfEvent);
        // poll returns null when nothing was queued, so a missing event fails on the next line.
        SizeChangedEvent event = (SizeChangedEvent) queue.poll();
        // The source is the peer itself, not the JMF player that fired the event.
        assertSame(peer, event.getSource());
        assertEquals(new Dimension(32, 24), event.getSize());
    }
}
