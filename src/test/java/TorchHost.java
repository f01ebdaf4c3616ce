import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.netbeans.microedition.lcdui.SplashScreen;

/**
 * Starts Torch in MicroEmulator, as the phone does, once per test class; each class runs in its
 * own JVM, because Torch and VservManager keep static state.
 */
public abstract class TorchHost {

    static Torch torch;
    static DisplayAccess screen;

    @BeforeClass
    public static void start() throws Exception {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Torch"});
        torch = (Torch) MIDletBridge.getCurrentMIDlet();
        screen = MIDletBridge.getMIDletAccess(torch).getDisplayAccess();
    }

    /** Waits until the host has handled every event queued so far, such as a setCurrent. */
    static void settle() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        torch.getDisplay().callSerially(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /** Picks a command on the current screen as the user does, and waits until it is handled. */
    static void choose(Command command) throws InterruptedException {
        settle();
        screen.commandAction(command, screen.getCurrent());
        settle();
    }

    /** Checks that a full-screen SplashScreen shows the colour, as JPEG rounds it. */
    static void assertShows(int rgb) throws InterruptedException {
        settle();
        assertTrue(screen.getCurrent() instanceof SplashScreen);
        assertTrue(screen.isFullScreenMode());
        Image shot = Image.createImage(176, 220);
        screen.paint(shot.getGraphics());
        int[] pixel = new int[1];
        shot.getRGB(pixel, 0, 1, 88, 110, 1, 1);
        for (int shift = 0; shift <= 16; shift += 8) {
            assertEquals(rgb >> shift & 0xFF, pixel[0] >> shift & 0xFF, 4);
        }
    }
}
