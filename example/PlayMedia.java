import com.sun.media.jmc.Media;
import com.sun.media.jmc.MediaException;
import com.sun.media.jmc.track.MediaTrack;
import com.sun.media.jmcimpl.JMFPlayerPeer;
import com.sun.media.jmcimpl.PeerManager;
import com.sun.media.jmcimpl.PlayerPeer;

import java.awt.Panel;
import java.io.File;
import java.net.URI;

/**
 * Opens the media file named by its argument, prints what it holds, then
 * plays it for at most 5 seconds.
 */
public class PlayMedia {

    public static void main(String[] args) throws InterruptedException {
        URI uri = new File(args[0]).toURI();
        try {
            Media media = new Media(uri);
            System.out.println("duration: " + media.getDuration() + " s");
            System.out.println("protocol: " + media.getProtocolType()
                    + ", container: " + media.getContainerType());
            System.out.println("frame size: " + media.getFrameSize().width + "x"
                    + media.getFrameSize().height);
            for (MediaTrack track : media.getMediaTracks()) {
                System.out.println("track: " + track.getName() + " " + track.getEncoding());
            }

            PlayerPeer player = PeerManager.getPlayerPeer(uri);
            if (media.getFrameSize().width > 0) {
                // Laid out and measured only: JMF's control panel cannot be shown on Java 17.
                Panel panel = new Panel();
                ((JMFPlayerPeer) player).XsetVideoDestination(panel);
                System.out.println("panel size: " + panel.getWidth() + "x" + panel.getHeight());
            }
            player.setAutoRepeat(false);
            player.start();
            // Without auto-repeat the player rewinds and stops at the end, so the time no
            // longer moves on.
            double last = 0;
            for (int second = 1; second <= 5; second++) {
                Thread.sleep(1000);
                double time = player.getMediaTime();
                System.out.println("media time: " + time + " s");
                if (time <= last) {
                    break;
                }
                last = time;
            }
            player.dispose();
        } catch (MediaException e) {
            System.out.println("Cannot play " + uri + ": " + e);
            System.exit(1);
        }
        System.exit(0);
    }
}
