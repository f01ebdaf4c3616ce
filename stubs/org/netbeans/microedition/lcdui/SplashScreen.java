// Stand-in for the NetBeans MIDP components' SplashScreen, which no registry serves: only what
// Torch calls. It paints its image centred and turns a key press into DISMISS_COMMAND.
package org.netbeans.microedition.lcdui;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A screen that shows one image until a key is pressed.
 */
public class SplashScreen extends Canvas {

    /** Sent to the command listener when a key is pressed on the screen. */
    public static final Command DISMISS_COMMAND = new Command("Dismiss", Command.OK, 0);

    private Image image;
    private CommandListener listener;

    /**
     * Creates an empty splash screen.
     * @param display the display the screen is shown on
     */
    public SplashScreen(Display display) {
    }

    /**
     * Sets the image painted in the middle of the screen.
     * @param image the image to show
     */
    public void setImage(Image image) {
        this.image = image;
        repaint();
    }

    /**
     * Sets the listener for the screen's commands and for DISMISS_COMMAND.
     * @param l the listener, or null for none
     */
    public void setCommandListener(CommandListener l) {
        super.setCommandListener(l);
        listener = l;
    }

    protected void paint(Graphics g) {
        if (image != null) {
            g.drawImage(image, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    protected void keyPressed(int keyCode) {
        if (listener != null) {
            listener.commandAction(DISMISS_COMMAND, this);
        }
    }
}
