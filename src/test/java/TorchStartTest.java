/*
 * Checks the state right after the host starts Torch: the start-ad template is recorded,
 * startMainApp is raised, and a white picture fills the screen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TorchStartTest extends TorchHost {

    @Test
    public void startHandsOverFromStartAdToTorchPicture() throws Exception {
        assertEquals("staticAd_start.txt", Torch.configHashTable.get("staticAdTemplate"));
        assertTrue(VservManager.startMainApp);
        assertShows(0xFFFFFF);
    }
}
