package WelnoRel;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.junit.Assert;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet the way the handset does, in headless MicroEmulator (in-memory record
 * stores), once per test JVM, and plays it with keys and the pointer while the game thread runs
 * the frames. Coordinates are those of the placeholder images on the 240x320 canvas.
 */
abstract class Handset {
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
    static final int MENU = 3, PLAY = 4, ABOUT = 5, HELP = 6, PAUSED = 7, GAME_OVER = 8, HIGH_SCORE = 10;
    /** Ground line: H - 0.9 run-frame heights, with a 20x40 run frame. */
    static final int GROUND = 284;

    static MIDlet midlet;
    static JungleGameCanvas canvas;
    static GameAssets state;

    /** Starts MicroEmulator with the MIDlet, once per test class, and waits for the main menu. */
    static void start() throws Exception {
        Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320", "WelnoRel.WelnoRel_2"});
        midlet = MIDletBridge.getCurrentMIDlet();
        attach();
    }

    /** Waits for a new canvas on the display, then for its main menu. */
    static void attach() throws Exception {
        JungleGameCanvas previous = canvas;
        waitFor("a new canvas", () -> Display.getDisplay(midlet).getCurrent() instanceof JungleGameCanvas
                && Display.getDisplay(midlet).getCurrent() != previous);
        canvas = (JungleGameCanvas) Display.getDisplay(midlet).getCurrent();
        state = (GameAssets) read(canvas, "state");
        waitForScreen(MENU);
    }

    static Object read(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static float playerY() throws Exception {
        return ((Float) read(canvas, "playerY")).floatValue();
    }

    static int playerState(String player) throws Exception {
        return ((Player) read(state, player)).getState();
    }

    static void key(int keyCode) {
        canvas.keyPressed(keyCode);
        canvas.keyReleased(keyCode);
    }

    static void tap(int x, int y) {
        canvas.pointerPressed(x, y);
        canvas.pointerReleased(x, y);
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    /** Polls until the condition holds; fails after a minute. */
    static void waitFor(String what, Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                Assert.fail("timed out waiting for " + what + "; screen " + GameAssets.screenState);
            }
            Thread.sleep(5);
        }
    }

    static void waitForScreen(int screen) throws Exception {
        waitFor("screen " + screen, () -> GameAssets.screenState == screen);
    }

    /** From the main menu, a tap on play starts a new four-life run. */
    static void newRun() throws Exception {
        tap(60, 115);
        Assert.assertEquals(PLAY, GameAssets.screenState);
    }

    /**
     * Waits for the shooter's own frames of a new life, then FIRE starts the power meter and a
     * second FIRE locks it at its lowest level, so the launch is a short hop.
     */
    static void launch() throws Exception {
        launch(() -> {
            key(FIRE);
            key(FIRE);
        });
    }

    static void launch(Runnable meter) throws Exception {
        waitFor("a new life", () -> state.shooterFrame > 0 && state.shooterFrame < 13);
        meter.run();
        waitFor("the launch", () -> state.shooterFrame > 31 && playerY() < GROUND);
    }

    /** Launches and waits until landing and resting have ended the life. */
    static void loseLife() throws Exception {
        int lives = state.lives;
        launch();
        waitFor("the life to end", () -> state.lives < lives || GameAssets.screenState == GAME_OVER);
    }

    /**
     * Paints one frame of the current screen into an offscreen image and returns the colour at
     * (x, y). Only for screens whose frame steps nothing: every screen but play.
     */
    static int pixel(int x, int y) {
        Image image = Image.createImage(240, 320);
        canvas.paint(image.getGraphics());
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    /** The records of a store, in id order. */
    static byte[][] records(String name) throws Exception {
        RecordStore store = RecordStore.openRecordStore(name, false);
        byte[][] records = new byte[store.getNumRecords()][];
        for (int id = 1; id <= records.length; id++) {
            records[id - 1] = store.getRecord(id);
        }
        store.closeRecordStore();
        return records;
    }
}
