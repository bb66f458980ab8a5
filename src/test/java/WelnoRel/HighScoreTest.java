package WelnoRel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class HighScoreTest extends Handset {

    @Test
    public void aBetterScoreIsStoredInSlot1ShownAfterARestartAndNeverLowered() throws Exception {
        start();
        assertEquals(0, new RecordStorage().getScore(1));
        finishARunWith(700);
        int best = state.score;
        assertTrue(best >= 700);
        waitFor("the best score in slot 1", () -> new RecordStorage().getScore(1) == best);

        // the handset starts the MIDlet again: a fresh canvas reads the best score back
        MIDletBridge.getMIDletAccess(midlet).startApp();
        attach();
        assertEquals(best, state.highScore);
        assertEquals("no second set of first-run records", 6, records("Score").length);
        key(DOWN);
        key(DOWN);
        key(FIRE);
        assertEquals(HIGH_SCORE, GameAssets.screenState);
        key(RIGHT_SOFT);

        finishARunWith(100);
        pixel(0, 0); // one frame of the game-over screen, with its save

        key(LEFT_SOFT);
        // the high-score screen adds the hidden 50 back to the last top score: 100, below the best
        tap(180, 115);
        assertEquals(HIGH_SCORE, GameAssets.screenState);
        pixel(0, 0); // one frame of the high-score screen, with its save
        assertEquals(best, state.highScore);
        assertEquals(best, new RecordStorage().getScore(1));
    }

    /** Plays the last life of a new run with the given score, up to the game-over screen. */
    private static void finishARunWith(int score) throws Exception {
        newRun();
        state.lives = 0;
        launch();
        state.score = score;
        waitForScreen(GAME_OVER);
    }
}
