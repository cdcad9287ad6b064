/*
 * Opens fixture media from the test classpath and checks what Media reports: duration, tracks,
 * frame size, container and protocol. It also covers a damaged copy whose duration cannot be known
 * and a text file that Media refuses.
 */
package com.sun.media.jmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.media.jmc.track.MediaTrack;
import com.sun.media.jmc.track.VideoTrack;
import com.sun.media.jmc.type.ProtocolType;

import java.awt.Dimension;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MediaTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static Media open(String name) throws Exception {
        // The leading slash resolves the name from the classpath root, and a missing fixture makes
        // getResource return null, so toURI throws before Media is built.
        return new Media(MediaTest.class.getResource("/" + name).toURI());
    }

    @Test
    public void readsVideoAndAudioFiles() throws Exception {
        Media avi = open("video-16x12.avi");
        assertEquals(2.0, avi.getDuration(), 1e-6);
        List<MediaTrack> tracks = avi.getMediaTracks();
        assertEquals(1, tracks.size());
        // The cast holds only while a video-only AVI yields a VideoTrack.
        VideoTrack video = (VideoTrack) tracks.get(0);
        assertEquals(new Dimension(16, 12), video.getFrameSize());
        assertEquals(5.0f, video.getFrameRate(), 1e-6);
        assertEquals(new Dimension(16, 12), avi.getFrameSize());
        assertEquals("video.x_msvideo", avi.getContainerType().toString());
        assertEquals(ProtocolType.FILE, avi.getProtocolType());

        Media wav = open("tone-1s.wav");
        assertEquals(1.0, wav.getDuration(), 1e-6);
        tracks = wav.getMediaTracks();
        assertEquals(1, tracks.size());
        assertEquals("audio", tracks.get(0).getName());
        assertEquals("LINEAR", tracks.get(0).getEncoding().toString());
        // An audio-only file reports a 0x0 frame size, not null, which is what the width check in
        // PlayMedia relies on.
        assertEquals(new Dimension(0, 0), wav.getFrameSize());
        assertEquals("audio.x_wav", wav.getContainerType().toString());

        // The AVI again with no frame count in its header, so JMF cannot tell its duration.
        byte[] bytes = Files.readAllBytes(new File(avi.getURI()).toPath());
        // The fill end index is exclusive, so four bytes, indices 48 through 51, are zeroed in a
        // temporary copy and the fixture stays intact.
        Arrays.fill(bytes, 48, 52, (byte) 0);
        File unknown = tmp.newFile("unknown.avi");
        Files.write(unknown.toPath(), bytes);
        // A delta of 0 asks for exact equality with the sentinel, not a value near it.
        assertEquals(Media.TIME_UNKNOWN, new Media(unknown.toURI()).getDuration(), 0);
    }

    @Test
    public void refusesFileThatIsNotMedia() throws Exception {
        File text = tmp.newFile("notes.txt");
        Files.write(text.toPath(), "not media".getBytes());
        try {
            new Media(text.toURI());
            fail("a text file is no media");
        } catch (MediaException expected) {
        }
    }
}
