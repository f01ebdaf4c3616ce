/*
 * Drives the one Torch started for this class as a user would, by colour commands, a key press,
 * pause and resume, and exit, and checks the picture and which screen object is shown. Some tests
 * set static flags of VservManager and Torch by hand, because all tests share that state.
 */
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.netbeans.microedition.lcdui.SplashScreen;

public class TorchTest extends TorchHost {

    @Test
    public void commandsShowTheirPictures() throws Exception {
        Command[] commands = {torch.getBluescr(), torch.getGreenscr(), torch.getOrangescr(),
                torch.getRedscr(), torch.getTorch()};
        // Each colour pairs by index with the command above; assertShows lets each channel differ
        // by up to 4.
        int[] colours = {0x0000FF, 0x008000, 0xFFA500, 0xFF0000, 0xFFFFFF};
        for (int i = 0; i < commands.length; i++) {
            choose(commands[i]);
            assertShows(colours[i]);
        }
    }

    @Test
    public void keyPressRebuildsScreenWithSamePicture() throws Exception {
        choose(torch.getRedscr());
        Displayable before = screen.getCurrent();
        screen.keyPressed(Canvas.KEY_NUM5);
        settle(); // the key is handled first, then the new screen's setCurrent
        assertShows(0xFF0000);
        // A different object shows that the key press built a new screen rather than repainting
        // the old one.
        assertNotSame(before, screen.getCurrent());
    }

    @Test
    public void pauseAndResumeKeepScreen() throws Exception {
        choose(torch.getGreenscr());
        Displayable before = screen.getCurrent();
        MIDletAccess host = MIDletBridge.getMIDletAccess(torch);
        host.pauseApp();
        host.startApp();
        assertShows(0x008000);
        // The same object shows that resume reuses the recorded screen instead of building a new
        // one.
        assertSame(before, screen.getCurrent());
    }

    @Test
    public void startAdIsSetUpOnce() {
        // With startMainApp cleared, startApp is expected to leave configHashTable null, because
        // the start ad must not be set up a second time.
        VservManager.startMainApp = false;
        Torch.configHashTable = null;
        torch.startApp();
        // The flag is restored before the assert, so a failure cannot leave it false for the tests
        // that follow.
        VservManager.startMainApp = true;
        assertNull(Torch.configHashTable);
    }

    @Test
    public void pauseBeforeMainAppIsNotRecorded() throws Exception {
        VservManager.startMainApp = false;
        torch.pauseApp();
        VservManager.startMainApp = true;
        // The Form replaces Torch's screen, so only startApp choosing a SplashScreen again can
        // make the check below pass.
        torch.getDisplay().setCurrent(new Form("elsewhere"));
        torch.startApp();
        settle();
        assertTrue(screen.getCurrent() instanceof SplashScreen);
    }

    @Test
    public void endAdIsSetUpOnce() {
        // With isEndInstanceRunning set, exitMIDlet is expected to build no config table and not
        // end Torch; Torch still being the current MIDlet shows that the host stayed off its
        // launcher.
        Torch.isEndInstanceRunning = true;
        Torch.configHashTable = null;
        torch.exitMIDlet();
        assertNull(Torch.configHashTable);
        assertSame(torch, MIDletBridge.getCurrentMIDlet());
    }

    @Test(expected = RuntimeException.class)
    public void missingPictureIsRuntimeException() {
        // The test expects loadImage to report a picture it cannot load as a RuntimeException.
        torch.loadImage("/Img0.JPG");
    }
}
