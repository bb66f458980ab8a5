package WelnoRel;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The `WelnoRel_2` class is the main entry point for the "Jungle Joy" game.
 * It extends the MIDlet class, which is the base class for all Java ME applications.
 *
 */
public class WelnoRel_2 extends MIDlet {
    // The game canvas, which also runs as the game thread
    private JungleGameCanvas gameCanvas;

    /**
     * Initializes the game and starts the game loop.
     */
    public void startApp() {
        // A collection runs here before the canvas and its thread are created.
        System.gc();
        // Create the game canvas and set it to the display
        gameCanvas = new JungleGameCanvas(this);
        Display.getDisplay(this).setCurrent(gameCanvas);

        // Start the game loop in a separate thread
        Thread gameThread = new Thread(gameCanvas);
        // The canvas is this thread's Runnable. startApp runs again on every resume after
        // pauseApp, so each call builds a new canvas and a new thread.
        gameThread.start();
    }

    /**
     * Pauses the game when the application is paused.
     */
    public void pauseApp() {
        // Only screen state 4 changes, to 7; any other state stays as it is. Exceptions are
        // ignored so pausing never fails.
        try {
            // Pause the game
            if (GameAssets.screenState == 4)
                GameAssets.screenState = 7;
        } catch (Exception e) {
        }
    }

    /**
     * Exits the game.
     */
    public void destroyApp(boolean unconditional) {
        // Exit the game
        System.gc();
        // Reports the MIDlet as finished without checking the unconditional flag.
        notifyDestroyed();
    }
}
