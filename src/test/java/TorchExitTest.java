/*
 * Checks that choosing Torch's exit command records the end-ad template in the shared config table
 * and ends Torch, so the host returns to its launcher.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

public class TorchExitTest extends TorchHost {

    @Test
    public void exitSetsUpEndAdAndGoesBackToLauncher() throws Exception {
        // Lets the start-up setCurrent run first, so the command is sent to the screen Torch
        // shows.
        settle();
        screen.commandAction(torch.getExitCommand(), screen.getCurrent());
        assertEquals("staticAd_end.txt", Torch.configHashTable.get("staticAdTemplate"));
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
    }
}
