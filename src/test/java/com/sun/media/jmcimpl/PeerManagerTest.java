/*
 * Checks that PeerManager picks the JMF-backed peer for the AVI fixture, reports that peer class
 * for its URI, and throws MediaException for a file that is not media.
 */
package com.sun.media.jmcimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.media.jmc.MediaException;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PeerManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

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
            // The finally block releases the player even when an assertion fails.
            peer.dispose();
        }
    }

    @Test
    public void knowsPeerClassAndRefusesNonMedia() throws Exception {
        assertTrue(PeerManager.isPeerClassForURI(fixture("video-16x12.avi"), JMFPlayerPeer.class));
        File text = tmp.newFile("notes.txt");
        Files.write(text.toPath(), "not media".getBytes());
        try {
            // A text file must be refused with a MediaException rather than given a peer.
            PeerManager.getPlayerPeer(text.toURI());
            fail("a text file is no media");
        } catch (MediaException expected) {
        }
    }
}
