/*
 * Plays runs in one MIDlet that is started once for the class. Before each test it leaves whatever
 * screen the last test reached and begins a fresh run from the menu. The tests launch the player
 * with FIRE presses or with taps, wait on the game thread's state, and sometimes write fields such
 * as lives, score or object positions to force a case. They cover losing lives, pausing, game
 * over, scoring and knock-back.
 */
package WelnoRel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class PlayTest extends Handset {

    @BeforeClass
    public static void startTheMidlet() throws Exception {
        start();
    }

    /**
     * RIGHT_SOFT pauses a run in play, and LEFT_SOFT on the paused or game-over screen returns to
     * the menu, so every test starts with four lives.
     */
    @Before
    public void newRunFromTheMenu() throws Exception {
        if (GameAssets.screenState == PLAY) {
            key(RIGHT_SOFT);
        }
        if (GameAssets.screenState != MENU) {
            key(LEFT_SOFT);
        }
        newRun();
    }

    @Test
    public void eachLaunchAndLandingCostsOneOfFourLivesAndTheFifthEndingOpensGameOver() throws Exception {
        assertEquals(4, state.lives);
        launch();
        // Scrolling shows the world moving after the launch.
        int scrollFrames = state.scrollFrames;
        waitFor("the world to scroll", () -> state.scrollFrames > scrollFrames);
        waitFor("the landing", () -> state.hasLanded);
        assertEquals("the player rests before the life ends", 4, state.lives);
        waitFor("the life to end", () -> state.lives == 3);
        // a press on the arrow box starts the meter, a press on the power image locks it
        launch(() -> {
            tap(210, 280);
            tap(230, 305);
        });
        waitFor("the life to end", () -> state.lives == 2);
        // The ends of the third and fourth lives leave 1 and then 0 lives and stay in play. Only
        // the ending of the life played with 0 lives left opens game over.
        for (int lives = 1; lives >= 0; lives--) {
            loseLife();
            assertEquals(lives, state.lives);
            assertEquals(PLAY, GameAssets.screenState);
        }
        loseLife();
        assertEquals(GAME_OVER, GameAssets.screenState);
    }

    @Test
    public void pauseOpensThePausedScreenAndReplayOrMenuLeaveIt() throws Exception {
        key(RIGHT_SOFT);
        assertEquals(PAUSED, GameAssets.screenState);
        // The pause screen opens with button 2, replay, highlighted.
        assertEquals("replay is highlighted", 2, state.spawnTimer);
        key(FIRE);
        assertEquals(PLAY, GameAssets.screenState);

        // Taps at (185, 30) in play and at (195, 300) on the paused screen pause and resume, like
        // the soft key and FIRE.
        tap(185, 30);
        assertEquals(PAUSED, GameAssets.screenState);
        tap(195, 300);
        assertEquals(PLAY, GameAssets.screenState);

        // A pause from the platform opens the same paused screen.
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        assertEquals(PAUSED, GameAssets.screenState);
        tap(15, 300);
        assertEquals(MENU, GameAssets.screenState);
    }

    @Test
    public void replayFromThePausedScreenAfterALostLifeKeepsTheLives() throws Exception {
        loseLife();
        // three lives left, then the last one
        for (int lives = 3; lives >= 0; lives -= 3) {
            state.lives = lives;
            // The first RIGHT_SOFT pauses and the second replays, and replay keeps the lives that
            // were left.
            key(RIGHT_SOFT);
            key(RIGHT_SOFT);
            assertEquals(PLAY, GameAssets.screenState);
            assertEquals(lives, state.lives);
        }
    }

    @Test
    public void gameOverPlaysItsTuneAndReplayOrMenuLeaveIt() throws Exception {
        state.lives = 0;
        loseLife();
        assertEquals(GAME_OVER, GameAssets.screenState);
        waitFor("the game-over tune", () -> playerState("gameOverMusicPlayer") == Player.STARTED);
        // Replay from game over starts a new run, so lives reset to 4.
        tap(210, 300);
        assertEquals(PLAY, GameAssets.screenState);
        assertEquals("a new run", 4, state.lives);

        state.lives = 0;
        loseLife();
        assertEquals(GAME_OVER, GameAssets.screenState);
        key(LEFT_SOFT);
        assertEquals(MENU, GameAssets.screenState);
        // Leaving for the menu stops the game-over tune.
        assertTrue(playerState("gameOverMusicPlayer") != Player.STARTED);
    }

    @Test
    public void theBoardPassingTheRightEdgeScores50AndTheTopHidesTheFirst50() throws Exception {
        launch();
        // One pixel short of the 240-wide canvas, the board crosses the right edge within a frame.
        state.targetX = 239;
        waitFor("the board to pass the right edge", () -> state.score == 50);
        // -40 = 240/2 - 4 * 40, with a board 40 wide.
        assertEquals("back at W/2 minus four board widths", -40, state.targetX, 0);
        // The top score hides the first 50: 50 shows as 0, and 120 as 70.
        waitFor("the top score", () -> state.score == 50 && (Integer) read(canvas, "displayScore") == 0);
        state.score = 120;
        waitFor("the top score", () -> (Integer) read(canvas, "displayScore") == 70);
    }

    @Test
    public void aCollisionKnocksThePlayerBackAndStopsTheScrollingUntilLanding() throws Exception {
        launch();
        // Rising at least 6 above the ground keeps the elephant placed at playerY - 35 clear of
        // the ground line.
        waitFor("height", () -> playerY() <= GROUND - 6);
        float x = (Float) read(canvas, "playerX");
        // an elephant (50x40) placed over the player in flight, clear of the ground line
        state.rotation = playerY() - 35;
        state.alpha = x - 30;
        waitFor("the collision", () -> state.isAnimalHit || state.isElephantHit);
        int scrollFrames = state.scrollFrames;
        float objectX = state.endX;
        assertTrue(playerY() < GROUND);
        waitFor("the landing", () -> !state.isAnimalHit && !state.isElephantHit);
        assertTrue(state.hasLanded);
        assertEquals("no scrolling during the knock-back", scrollFrames, state.scrollFrames);
        assertTrue("the objects are pulled back", state.endX < objectX);
    }
}
