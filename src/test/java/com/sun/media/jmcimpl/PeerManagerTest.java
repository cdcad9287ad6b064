package com.sun.media.jmcimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;

import org.junit.Test;

public class PeerManagerTest {

    static URI fixture(String name) throws Exception {
        return PeerManagerTest.class.getResource("/" + name).toURI();
    }

    @Test
    public void givesJMFPlayerPeerForAvi() throws Exception {
        PlayerPeer peer = PeerManager.getPlayerPeer(fixture("video-16x12.avi"));
        try {
            assertTrue(peer instanceof JMFPlayerPeer);
            assertEquals(2.0, peer.getDuration(), 1e-6);
        } finally {
            peer.dispose();
        }
    }
}
