/*
 * Drives the main menu of a single MIDlet that is started once for the whole class, using keys and
 * pointer taps. Each test begins on the menu with nothing highlighted and reads the highlight back
 * from spawnTimer. Drawn buttons are checked by painting one frame and sampling single pixels. The
 * sound test also watches the play tune's player state during a run.
 */
package WelnoRel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainMenuTest extends Handset {
    private static final int GREEN = 0x00FF00, PLAY_RED = 0xC82828, SOUND_ON = 0xE6D228, SOUND_OFF = 0x808080;

    @BeforeClass
    public static void startTheMidlet() throws Exception {
        start();
    }

    /**
     * Tests share one running MIDlet, so each one must start on the menu, and clearing spawnTimer
     * makes the first key start from no highlight.
     */
    @Before
    public void nothingHighlighted() {
        assertEquals(MENU, GameAssets.screenState);
        // On the menu spawnTimer holds the highlight: 0 means none, 1 to 6 are the buttons, as the
        // asserts below show.
        state.spawnTimer = 0;
    }

    @Test
    public void menuKeysAndTapsOpenHighScoreHelpAndAboutAndBackReturns() throws Exception {
        key(DOWN);
        key(DOWN);
        key(FIRE);
        assertEquals(HIGH_SCORE, GameAssets.screenState);
        key(RIGHT_SOFT);
        assertEquals(MENU, GameAssets.screenState);
        for (int i = 0; i < 4; i++) {
            key(DOWN);
        }
        key(FIRE);
        assertEquals(HELP, GameAssets.screenState);
        key(RIGHT_SOFT);
        assertEquals(MENU, GameAssets.screenState);

        // a press only highlights the button under it, the release acts
        canvas.pointerPressed(60, 205);
        // The press only highlights button 5 and leaves the screen unchanged.
        assertEquals(5, state.spawnTimer);
        assertEquals(MENU, GameAssets.screenState);
        canvas.pointerReleased(60, 205);
        assertEquals(ABOUT, GameAssets.screenState);
        // A tap at (210, 305) is the back button on the about, help and high-score screens.
        tap(210, 305);
        assertEquals(MENU, GameAssets.screenState);
        tap(180, 160);
        assertEquals(HELP, GameAssets.screenState);
        tap(210, 305);
        tap(180, 115);
        assertEquals(HIGH_SCORE, GameAssets.screenState);
        tap(210, 305);
        assertEquals(MENU, GameAssets.screenState);
    }

    @Test
    public void theHighlightWrapsAroundBothWaysAndIsDrawnLarger() {
        key(DOWN);
        assertEquals(1, state.spawnTimer);
        // play is 40x30 at (40, 100); highlighted it is 48x36
        assertEquals(PLAY_RED, pixel(85, 133));
        key(UP);
        // UP from button 1 wraps to button 6, and the next steps show that RIGHT and LEFT move
        // like DOWN and UP.
        assertEquals(6, state.spawnTimer);
        // Without the highlight, (85, 133) lies outside the 40x30 picture, so the green behind it
        // shows.
        assertEquals(GREEN, pixel(85, 133));
        key(RIGHT);
        assertEquals(1, state.spawnTimer);
        key(LEFT);
        assertEquals(6, state.spawnTimer);
        key(DOWN);
        assertEquals(1, state.spawnTimer);
        key(RIGHT);
        assertEquals(2, state.spawnTimer);
    }

    @Test
    public void fireWithNothingHighlightedAndATapBesideTheButtonsChangeNothing() {
        key(FIRE);
        assertEquals(MENU, GameAssets.screenState);
        // Both taps land between buttons: neither highlights anything nor toggles the sound.
        tap(120, 160);
        tap(60, 240);
        assertEquals(MENU, GameAssets.screenState);
        assertEquals(0, state.spawnTimer);
        assertTrue(state.musicEnabled);
    }

    @Test
    public void theSoundButtonSwitchesTheTunesAndItsPicture() throws Exception {
        assertEquals(SOUND_ON, pixel(60, 160));
        newRun();
        // With music on, the play tune's player reaches STARTED once the run begins.
        waitFor("the play tune", () -> playerState("bgMusicPlayer") == Player.STARTED);
        // Pause, then leave the paused screen for the menu.
        key(RIGHT_SOFT);
        key(LEFT_SOFT);
        assertEquals(MENU, GameAssets.screenState);

        tap(60, 160);
        assertFalse(state.musicEnabled);
        assertEquals(SOUND_OFF, pixel(60, 160));
        newRun();
        int frame = state.shooterFrame;
        // A few frames pass so that the tune would have started by now; with music off, its player
        // stays PREFETCHED.
        waitFor("a few frames of play", () -> state.shooterFrame > frame + 2);
        assertEquals(Player.PREFETCHED, playerState("bgMusicPlayer"));
        key(RIGHT_SOFT);
        key(LEFT_SOFT);

        // Three DOWNs and FIRE toggle the sound button the same way the tap did.
        for (int i = 0; i < 3; i++) {
            key(DOWN);
        }
        key(FIRE);
        assertTrue(state.musicEnabled);
        assertEquals(SOUND_ON, pixel(60, 160));
    }
}
