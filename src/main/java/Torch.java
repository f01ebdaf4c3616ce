import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.netbeans.microedition.lcdui.SplashScreen;

/**
 * A torch MIDlet that shows a full-screen coloured image, with ads shown at start and exit.
 */


public class Torch extends MIDlet implements CommandListener {

    private boolean midletPaused;
    private SplashScreen splashScreen;
    private Command bluescr;
    private Command greenscr;
    private Command orangescr;
    private Command redscr;
    private Command torch;
    private Command exitCommand;
    private int col;    // number of the image shown, /Img<col>.JPG
    static Hashtable configHashTable;
    static MIDlet vservMidlet;
    static boolean isStartInstanceRunning = false;
    static boolean isEndInstanceRunning = false;

    private void initialize() {

    }

    /**
     * Performs an action assigned to the Mobile Device - MIDlet Started point.
     */
    public void startMIDlet() {
        switchDisplayable(null, getSplashScreen());

    }

    /**
     * Performs an action assigned to the Mobile Device - MIDlet Resumed point.
     */
    public void resumeMIDlet() {

    }

    /**
     * Switches a current displayable in a display. The <code>display</code> instance is taken from <code>getDisplay</code> method. This method is used by all actions in the design for switching displayable.
     * @param alert the Alert which is to be made visible
     * @param nextDisplayable the Displayable to be made visible
     * @see #getDisplay
     */
    public void switchDisplayable(Alert alert, Displayable nextDisplayable) {
        Display display = getDisplay();
        if (alert == null) {
            // A null nextDisplayable is passed at exit. A non-null alert is shown first, then
            // nextDisplayable.
            display.setCurrent(nextDisplayable);
        } else {
            display.setCurrent(alert, nextDisplayable);
        }
    }

    /**
     * Called by a system to indicated that a command has been invoked on a particular displayable.
     * @param command the Command that was invoked
     * @param displayable the Displayable where the command was invoked
     */
    public void commandAction(Command command, Displayable displayable) {
        // Only the splash screen gets this listener, and commands are matched by identity, so each
        // getter must keep returning the instance it first created.
        if (displayable == splashScreen) {
            if (command == SplashScreen.DISMISS_COMMAND) {
                // Dropping the screen makes getSplashScreen build a new one. The image is loaded
                // only while building, so reusing the old screen would keep the old picture.
                splashScreen = null;

                switchDisplayable(null, getSplashScreen());
            } else if (command == bluescr) {
                // col picks the picture file: 1 gives /Img1.JPG and 5 (Torch) gives /Img5.JPG.
                col = 1;
                splashScreen = null;

                switchDisplayable(null, getSplashScreen());
            } else if (command == exitCommand) {
                splashScreen = null;
                // Leaves through exitMIDlet, which also sets up the end ad.
                exitMIDlet();

            } else if (command == greenscr) {
                col = 2;
                splashScreen = null;

                switchDisplayable(null, getSplashScreen());
            } else if (command == orangescr) {
                col = 3;
                splashScreen = null;

                switchDisplayable(null, getSplashScreen());
            } else if (command == redscr) {
                col = 4;
                splashScreen = null;

                switchDisplayable(null, getSplashScreen());
            } else if (command == torch) {
                col = 5;
                splashScreen = null;

                switchDisplayable(null, getSplashScreen());
            }
        }
    }

    /**
     * Returns an initiliazed instance of bluescr component.
     * @return the initialized component instance
     */
    public Command getBluescr() {
        // Created once and reused, because commandAction compares with == and a fresh Command
        // would match no branch.
        if (bluescr == null) {
            bluescr = new Command("Blue", Command.ITEM, 0);
        }
        return bluescr;
    }

    /**
     * Returns an initiliazed instance of greenscr component.
     * @return the initialized component instance
     */
    public Command getGreenscr() {
        if (greenscr == null) {
            greenscr = new Command("Green", Command.ITEM, 0);
        }
        return greenscr;
    }

    /**
     * Returns an initiliazed instance of orangescr component.
     * @return the initialized component instance
     */
    public Command getOrangescr() {
        if (orangescr == null) {
            orangescr = new Command("Orange", Command.ITEM, 0);
        }
        return orangescr;
    }

    /**
     * Returns an initiliazed instance of redscr component.
     * @return the initialized component instance
     */
    public Command getRedscr() {
        if (redscr == null) {
            redscr = new Command("Red", Command.ITEM, 0);
        }
        return redscr;
    }

    /**
     * Returns an initiliazed instance of torch component.
     * @return the initialized component instance
     */
    public Command getTorch() {
        if (torch == null) {
            torch = new Command("Torch", Command.ITEM, 0);
        }
        return torch;
    }

    /**
     * Returns an initiliazed instance of exitCommand component.
     * @return the initialized component instance
     */
    public Command getExitCommand() {
        if (exitCommand == null) {
            exitCommand = new Command("Exit", Command.EXIT, 0);
        }
        return exitCommand;
    }

    /**
     * Returns an initiliazed instance of splashScreen component.
     * @return the initialized component instance
     */
    public SplashScreen getSplashScreen() {
        if (splashScreen == null) {
            
            splashScreen = new SplashScreen(getDisplay());

            splashScreen.setTitle("splashScreen");
            splashScreen.addCommand(getBluescr());
            splashScreen.addCommand(getGreenscr());
            splashScreen.addCommand(getOrangescr());
            splashScreen.addCommand(getRedscr());
            splashScreen.addCommand(getTorch());
            splashScreen.addCommand(getExitCommand());
            splashScreen.setCommandListener(this);
            splashScreen.setFullScreenMode(
                    true);
            // Loaded only while the screen is being built. A missing file makes loadImage throw a
            // RuntimeException out of this getter.
            splashScreen.setImage(loadImage("/Img" + col + ".JPG"));
        }
        return splashScreen;
    }

    /**
     * Creates an initialized image for image component to loadImage method.
     * @param location the image location
     * @return an initialized image instance
     */
    public Image loadImage(String location) {
        try {
            return javax.microedition.lcdui.Image.createImage(location);
        } catch (java.io.IOException ioe) {
            // Wraps the checked IOException in an unchecked one, so callers need no throws clause.
            throw new java.lang.RuntimeException("Unable to load Image: " + ioe);
        }
    }

    /**
     * Returns a display instance.
     * @return the display instance.
     */
    public Display getDisplay() {
        return Display.getDisplay(this);
    }

    /**
     * Exits MIDlet.
     */
    public void exitMIDlet() {
        switchDisplayable(null, null);
        destroyApp(true);
        // Set before the guard, so it always refers to the instance that last exited.
        vservMidlet = this;
        // The end ad is set up only once per run. Later exits still clear the screen and call
        // destroyApp, then return here.
        if (isEndInstanceRunning) {
            return;
        }

        isEndInstanceRunning = true;
        // A fresh table on each set-up, with every value a String.
        configHashTable = new Hashtable();
        configHashTable.put("staticAdOnlyOnFailure", "false");
        configHashTable.put("zoneId", "YOUR_ZONE_ID");
        configHashTable.put("viewMandatory", "true");
        configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
        // Sizes are separated by '|', each written as width x height, e.g. 300x250.
        configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
        configHashTable.put("staticAdPosition", "0");
        configHashTable.put("staticAdTemplate", "staticAd_end.txt");
        configHashTable.put("showAds", "true");

        VservManager vservManager = new VservManager(vservMidlet, configHashTable);
        vservManager.showAtEnd();
    }

    /**
     * Performs an action assigned to the Mobile Device - MIDlet Started point.
     */
    public void startMainApp() {
        // After a pause only resumeMIDlet runs, so the current screen and col are kept and
        // startMIDlet is not repeated.
        if (midletPaused) {
            resumeMIDlet();
        } else {
            initialize();
            startMIDlet();
        }
        midletPaused = false;
    }

    /**
     * Performs an action assigned to the Mobile Device - MIDlet Paused point.
     */
    public void pauseMainApp() {
        midletPaused = true;
    }

    /**
     * Called by the system to indicate to a MIDlet that it is about to be destroyed.
     * @param unconditional true if the MIDlet must be unconditionally, or false if the MIDlet can request not to be destroyed
     */
    public void destroyApp(boolean unconditional) {
    }

    /**
     * Called by the system to inform that the MIDlet has been paused.
     */
    public void pauseApp() {
        // Pauses before the main app starts are not recorded, so the next startApp takes the
        // start-ad branch again.
        if (!VservManager.startMainApp) {
            return;//do nothing.
        } else {
            pauseMainApp();
        }
    }

    /**
     * Sets the initial state: not paused, torch image selected.
     */
    public void constructorMainApp() {


        midletPaused = false;

        // 5 is the Torch choice, so the first screen loads /Img5.JPG.
        col = 5;
    }

    /**
     * Called by the system to start the MIDlet; shows the start ad first unless the main app may start.
     */
    protected void startApp() {
        // Once VservManager.startMainApp is true, every startApp goes straight to the main app.
        if (VservManager.startMainApp) {
            startMainApp();
            return;
        } else {
            // startApp can be called again after each pause. This flag keeps a second start ad
            // from being set up.
            if (isStartInstanceRunning) {
                return;
            }

            isStartInstanceRunning = true;
            configHashTable = new Hashtable();
            configHashTable.put("staticAdOnlyOnFailure", "false");
            configHashTable.put("staticAdTemplate", "staticAd_start.txt");
            configHashTable.put("zoneId", "YOUR_ZONE_ID");
            configHashTable.put("viewMandatory", "true");
            configHashTable.put("staticAdPosition", "0");
            configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
            configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
            configHashTable.put("showAds", "true");

            VservManager vservManager = new VservManager(this, configHashTable);
            vservManager.showAtStart();
        }
    }
}
