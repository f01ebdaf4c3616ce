// Stand-in for the Vserv ad SDK's entry class, which no registry serves: it fetches and shows no
// ad. It only hands over from the start ad to the app and ends the MIDlet after the end ad.
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Hands over from the start ad to Torch's main app, and ends the MIDlet after the end ad.
 */
public class VservManager {

    /** True once the start ad is over and the main app may run. */
    public static boolean startMainApp = false;

    private final MIDlet midlet;

    /**
     * Keeps the MIDlet; the ad settings are not needed, as no ad is shown.
     * @param midlet the MIDlet the ads are shown for
     * @param config the ad settings, each value a String
     */
    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    /**
     * Shows the start ad (here none), then starts the main app.
     */
    public void showAtStart() {
        startMainApp = true;
        ((Torch) midlet).constructorMainApp();
        ((Torch) midlet).startMainApp();
    }

    /**
     * Shows the end ad (here none), then ends the MIDlet.
     */
    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
