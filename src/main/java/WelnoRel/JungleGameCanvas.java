/*
 * Runs a side-scrolling launch game and its menus on a full-screen MIDP canvas, with the static
 * GameAssets.screenState choosing what paint draws and which handler gets each key or pointer
 * event. run requests a repaint every 70 ms; in play, paint first calls moveWorld for one step of
 * scrolling, climbing, spawning, scoring and collisions, then draws. Almost all data lives in one
 * shared GameAssets object, whose spawnTimer is the menu highlight and, in play, the FIRE count.
 * Two presses start and lock the power meter, which releases the launch. setupLevel restarts a
 * run; resetGame starts the next life.
 */
package WelnoRel;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Acts as its own frame clock: run repaints every 70 ms and each play paint both advances and
 * draws the game, so every timer in the class counts paints, not time. Key and pointer callbacks
 * change flags, highlights and screenState, or restart through setupLevel and resetGame, and the
 * next paint acts on the result.
 */
public final class JungleGameCanvas extends Canvas implements Runnable {
    /**
     * Owning MIDlet; its only use is notifyDestroyed when Exit is chosen on the main menu, by key
     * or by pointer.
     */
    private WelnoRel_2 midlet;
    /**
     * Shared model holding images, object positions, flags and counters that paint, moveWorld and
     * the input handlers all read and write. screenState itself is a static field of GameAssets,
     * so it is shared beyond this one instance.
     */
    private GameAssets state;
    /**
     * Persistent store. The constructor seeds it on first run and reads the level limit and the
     * slot-1 score from it; the menu, game-over and high-score screens write slot 1 when a better
     * score appears.
     */
    private RecordStorage scoreStore;
    /**
     * Frame index into elephantImages. It starts at the last frame, steps down to 0 and then back
     * up under swayPhase, and paint skips the elephant draw if the index is ever outside the
     * array.
     */
    private int trackIndex;
    /**
     * Sway direction for trackIndex: 0 steps down, 1 steps up. Neither setupLevel nor resetGame
     * touches it, so a new life or run continues the sway from where it was.
     */
    private int swayPhase;
    /**
     * Direction of the power meter walk: 0 lowers playerBaseLine by 10 per step, moving the gauge
     * up the screen, and 1 raises it back. The flip checks run on every step, even while the meter
     * is stopped.
     */
    private int baselineDirection;
    /**
     * Calls since the last downward sway step; a step happens on the call after it reaches 10, so
     * there is one step per 11 calls.
     */
    private int moveTicks;
    /**
     * The matching counter for upward sway steps, with the same one-step-per-11-calls timing.
     */
    private int returnTicks;
    /**
     * Boost roll for the current step, from 10 to 24. It serves both as the lift in pixels and as
     * the number of boost steps allowed before boostFrames wraps to 0.
     */
    private int randomDelay;
    /**
     * Extra x for the launched shooter sprite, so it slides right 15 px per scrolling step.
     * setupLevel clears it, and so does the end of a knock-back on landing, but resetGame does
     * not.
     */
    private int scrollOffset;
    /**
     * Kind of the last object spawned. After an elephant, tree, giraffe, lion or tiger spawn the
     * next spawn is forced to the snack, which stores 0 here.
     */
    private byte lastObstacle = 0;
    /**
     * Candidate spawn kind for this step, spawnCycle modulo 9, so a value from 0 to 8.
     */
    private byte obstacleKind = 0;
    /**
     * Extra x for the giraffe parts once the giraffe has passed 5W/8. It grows by one per draw,
     * which is twice per paint, and stops at 3W/8.
     */
    private int cloudOffset;
    /**
     * Paint counter for the slide of the score board and the change in the fence draw while the
     * giraffe is between 5W/8 and W. It stops rising at 70.
     */
    private int flyFrames;
    /**
     * Cycles 0 to 3 during the descent. Half of it, 0 or 1 after integer division, is added to
     * playerY at top power and to the player y in the second tree and elephant tests.
     */
    private int bounceTicks;
    /**
     * Power meter level as a y value from H - 10 to H - 110 in steps of 10. It picks the row of
     * each scroll table in moveWorld, and the moving gauge image is drawn at playerBaseLine + 55.
     */
    private int playerBaseLine;
    /**
     * score minus 50, floored at 0. The high-score screen reads it as well.
     */
    private int displayScore;
    /**
     * Vertical centre of the player sprite; a smaller value is higher on screen. The ground line
     * is H minus 0.9 run-frame heights, and most landing tests compare against that line minus 1.
     */
    private float playerY;
    /**
     * Horizontal centre of the player sprite. It is assigned only while the shooter is below frame
     * 31, to the rest x, and then held through the flight while the world moves past the player.
     */
    private float playerX;
    /**
     * Leftward shift of the moving fence pair during a knock-back, growing 5 px per step; a normal
     * landing in the descent branch zeroes it.
     */
    private float scrollX;
    /**
     * Knock-back offset. It grows by 1 per knock-back step up to 50; each step moves the objects
     * left by its current value, and every collision box except the giraffe's is shifted left by
     * it.
     */
    private float jumpOffset;
    /**
     * Extra fall speed after an animal, tree or giraffe hit. It grows by 1 per descent step up to
     * 25 and is added to playerY each time, so the drop speeds up: 1, then 2, then 3 px and so on.
     */
    private float fallSpeed;
    private float speedG1 = 1.0F;
    private float speedG2 = 20.0F;
    private float speedI1 = 1.0F;
    private float speedI2 = 20.0F;
    private float speedK1 = 1.0F;
    private float speedK2 = 20.0F;
    private float speedM1 = 1.0F;
    private float speedM2 = 20.0F;
    private float speedT2 = 20.0F;
    private float speedT1 = 1.0F;
    private float speedQ1 = 1.0F;
    private float speedQ2 = 20.0F;
    private float speedO1 = 1.0F;
    private float speedO2 = 20.0F;
    private float speedS1 = 1.0F;
    private float speedS2 = 20.0F;
    /**
     * Divisor of the speedX and speedY steps. Every scroll row, the descent and the boost add to
     * it, so those steps shrink as a flight goes on; setupLevel and resetGame set it back to 5.
     */
    private float gravity = 5.0F;

    /**
     * Builds the model, loads images and reads stored values before any paint. Screen width and
     * height are captured once into pageIndex and cursorIndex, written W and H in these comments,
     * and every layout formula uses them. Starting on the logo screen, paint moves on to the
     * splash and then to the main menu by itself.
     */
    JungleGameCanvas(WelnoRel_2 midlet) {
        this.midlet = midlet;
        this.state = new GameAssets();
        this.setFullScreenMode(true);
        // Images load before setupLevel, since setupLevel places every object from image widths
        // and heights.
        this.state.loadImages();
        this.scoreStore = new RecordStorage();
        // When readGameValue returns 0, the store is seeded with a game record of "1", a level
        // record holding the current highestLevel, and reset scores.
        if (this.scoreStore.readGameValue() == 0) {
            this.scoreStore.appendGameRecord("1");
            this.scoreStore.appendLevelRecord(String.valueOf(this.state.highestLevel));
            this.scoreStore.resetScores();
        }

        // highestLevel is read back from the level record and is the highest level the
        // level-choice screen accepts.
        this.state.highestLevel = this.scoreStore.readLevelValue();
        // highScore comes from score slot 1, the same slot that the menu, game-over and high-score
        // screens write.
        this.state.highScore = this.scoreStore.getScore(1);
        // pageIndex and cursorIndex take the canvas width and height, read after full-screen mode
        // has been requested.
        this.state.pageIndex = this.getWidth();
        this.state.cursorIndex = this.getHeight();
        GameAssets.screenState = 1;
        // Four lives match the four icons on the life bar; each life lost covers one icon.
        this.state.maxLives = 3;
        this.state.lives = 4;
        // setupLevel places everything, and resetGame then runs with gameOver false, so it takes
        // no life.
        this.setupLevel();
        this.resetGame();
    }

    /**
     * Starts a new life. Player, meter, arrow and collision state are cleared. Object positions,
     * scrollOffset, score and pointsEarned are kept. gameOver is cleared once it is acted on.
     */
    private void resetGame() {
        // firePresses cleared so the FIRE gate in handleGameKey counts two fresh presses for the
        // new life.
        this.state.firePresses = 0;
        // Meter back to its lowest level, H - 10. The meter walks in steps of 10 from here, which
        // keeps it on the eleven levels H - 10 to H - 110 that the scroll tables test.
        this.playerBaseLine = this.state.cursorIndex - 10;
        // Eagle cleared: not drawn over the player, not rising, and its rise offset back to 0.
        this.state.isEagleOverPlayer = false;
        this.state.isEagleRising = false;
        this.state.shakeOffset = 0;
        // flyFrames and cloudOffset restart, so the board, fence and giraffe slides begin again
        // from zero.
        this.flyFrames = 0;
        this.cloudOffset = 0;
        this.state.shotCount = 0;
        // jumpCount is the snack frame index read by paint, so the snack is drawn from frame 0
        // again.
        this.state.jumpCount = 0;
        // Knock-back offset, extra fall speed and bounce ticks start at 0, so collision boxes are
        // no longer shifted and the first descent step falls only 2 px.
        this.jumpOffset = 0.0F;
        this.fallSpeed = 0.0F;
        this.bounceTicks = 0;
        this.randomDelay = 0;
        // Clearing the hit flags and isBoosted lets moveWorld scroll again and makes paint draw
        // the normal run frames.
        this.state.isAnimalHit = false;
        this.state.isTreeHit = false;
        this.state.isElephantHit = false;
        this.state.isBoosted = false;
        this.state.isGiraffeHit = false;
        // With gameOver set, one life is removed. elapsedTime is zeroed after the check, so each
        // call removes at most one. From 4 lives, four endings take lives to 0, and the next
        // ending opens the game-over screen. Without gameOver (replay from the paused screen)
        // no life is taken.
        if (this.state.lives > 0 && this.state.gameOver) {
            if (this.state.elapsedTime < 2) {
                --this.state.lives;
                ++this.state.elapsedTime;
            }
        } else if (this.state.lives <= 0 && this.state.gameOver) {
            GameAssets.screenState = 8;
        }

        this.state.gameOver = false;
        this.state.elapsedTime = 0;
        // gravity back to 5, so the speedX and speedY steps return to their starting size.
        this.gravity = 5.0F;
        // levelNumber 0 reopens the climb in moveWorld; only resetGame and setupLevel zero it.
        this.state.levelNumber = 0;
        // isOnGround and hasLanded cleared, so the life-end count in moveWorld waits for a new
        // landing.
        this.state.isOnGround = false;
        this.state.hasLanded = false;
        // Meter stopped and unlocked; the shooter animation halts at frame 14 again until two
        // presses set both flags.
        this.state.isMeterLocked = false;
        this.state.isMeterRunning = false;
        // Elephant sway restarts from its last frame.
        this.trackIndex = this.state.elephantImages.length - 1;
        // streakCount 0 is the lowest arrow; it climbs again once the shooter reaches frame 13.
        this.state.streakCount = 0;
        this.state.comboCount = 0;
        // hazardTicks and hazardFrame reset, so nextRunFrame starts from run frame 0.
        this.state.hazardTicks = 0;
        this.state.hazardFrame = 0;
        this.state.coinCount = 0;
        // respawnDelay 0 restarts the count of more than 20 grounded steps before the next life
        // ends.
        this.state.respawnDelay = 0;
        this.state.birdTicks = 0;
        // shooterFrame 0 replays the launch animation, so paint pins the player at the rest spot
        // again until frame 31.
        this.state.shooterFrame = 0;
        this.state.isAnimating = false;
        this.state.rowCount = 0;
        // spawnTimer 0 clears the FIRE count used in play and any highlight left from a menu.
        this.state.spawnTimer = 0;
    }

    /**
     * Starts a whole run: clears what resetGame clears plus score, scroll and animation counters,
     * lives and the fence and speed phases, and places every world object. All objects but the
     * lion start at 2W, right of the screen, and moveWorld spawns only when all six are past W, so
     * respawns begin after the lion, placed at W/4 minus two lion widths, has scrolled past W.
     * Unlike resetGame it takes no life and ignores gameOver.
     */
    private void setupLevel() {
        this.state.firePresses = 0;
        this.playerBaseLine = this.state.cursorIndex - 10;
        this.state.isEagleOverPlayer = false;
        this.state.isEagleRising = false;
        this.state.shakeOffset = 0;
        // scrollOffset 0 puts the shooter back at its rest spot for the next launch.
        this.scrollOffset = 0;
        this.flyFrames = 0;
        this.cloudOffset = 0;
        this.state.shotCount = 0;
        this.state.jumpCount = 0;
        // scrollFrames starts at 1 and is raised before the spawn test, so the first value the
        // modulo-25 test can pass, 25, comes on the 24th scroll step.
        this.state.scrollFrames = 1;
        this.fallSpeed = 0.0F;
        this.bounceTicks = 0;
        // frameCount and bonusCount drive nextEagleFrame; only setupLevel zeroes them, so the
        // eagle frame carries over between lives of one run.
        this.state.frameCount = 0;
        this.state.bonusCount = 0;
        this.jumpOffset = 0.0F;
        this.randomDelay = 0;
        this.state.isBoosted = false;
        this.state.isAnimalHit = false;
        this.state.isElephantHit = false;
        this.state.isTreeHit = false;
        this.state.isGiraffeHit = false;
        this.speedK1 = 1.0F;
        this.speedM1 = 1.0F;
        this.speedQ1 = 1.0F;
        this.speedO1 = 1.0F;
        this.speedT1 = 1.0F;
        this.speedS1 = 1.0F;
        // Score resets only here, not in resetGame, so board passes add up over all lives of a
        // run.
        this.state.score = 0;
        // A board left past the right edge is recentred at W/2 minus two board widths: with W =
        // 240 and a 30 px board that is 60. Otherwise it stays where the previous run left it.
        if (this.state.targetX > this.state.pageIndex) {
            this.state.targetX = this.state.pageIndex / 2 - (this.state.smallBoardImage.getWidth() << 1);
        }

        // Board y, two board heights above the bottom; moveWorld writes the same value on every
        // step.
        this.state.targetY = this.state.cursorIndex - (this.state.smallBoardImage.getHeight() << 1);
        // With W = 240 and H = 320, the snack starts at x 480 and y 160 plus 1.45 snack widths.
        this.state.startX = this.state.pageIndex << 1;
        this.state.startY = this.state.cursorIndex / 2 + this.state.snackImages[0].getWidth() * 1.45F;
        // The lion starts on screen, with its bottom 20 px above the screen bottom; with W = 240
        // and a 30 px lion its x is 60 - 60 = 0.
        this.state.velocityX = this.state.pageIndex / 4 - (this.state.lionImages[0].getWidth() << 1);
        this.state.velocityY = this.state.cursorIndex - this.state.lionImages[0].getHeight() - 20;
        // The tiger starts at 2W with its bottom 20 px above the screen bottom.
        this.state.accelerationX = this.state.pageIndex << 1;
        this.state.accelerationY = this.state.cursorIndex - this.state.tigerImages[0].getHeight() - 20;
        // Giraffe at 2W, y H/4, which is 80 for H = 320.
        this.state.endX = this.state.pageIndex << 1;
        this.state.endY = this.state.cursorIndex / 4;
        // Trees at 2W, y H/2; scale also starts at 2W.
        this.state.angle = this.state.pageIndex << 1;
        this.state.radius = this.state.cursorIndex / 2;
        this.state.scale = this.state.pageIndex << 1;
        this.state.alpha = this.state.pageIndex << 1;
        // The elephant stands with its bottom on the screen bottom.
        this.state.rotation = this.state.cursorIndex - this.state.elephantImages[0].getHeight();
        // opacity starts at -W/5, which is -48 for W = 240.
        this.state.opacity = -this.state.pageIndex / 5.0F;
        // Four lives for the new run, so all four life icons show uncovered.
        this.state.lives = 4;
        this.state.elapsedTime = 0;
        this.state.gameOver = false;
        this.gravity = 5.0F;
        this.state.levelNumber = 0;
        // positionY 0 and positionX 1 place the two moving fence pieces side by side, the second
        // one screen width right of the first.
        this.state.positionY = 0.0F;
        this.state.positionX = 1.0F;
        this.state.speedX = 0.0F;
        this.state.speedY = 1.0F;
        this.state.isOnGround = false;
        this.state.hasLanded = false;
        this.state.isMeterLocked = false;
        this.state.isMeterRunning = false;
        this.trackIndex = this.state.elephantImages.length - 1;
        this.state.streakCount = 0;
        this.state.comboCount = 0;
        this.state.hazardTicks = 0;
        this.state.hazardFrame = 0;
        this.state.coinCount = 0;
        this.state.respawnDelay = 0;
        this.state.birdTicks = 0;
        this.state.shooterFrame = 0;
        // fallSpeed -0.04 and jumpSpeed 0.025 are the per-step sizes moveWorld uses for the speed
        // pair and the fence pair; at W = 240 the fence moves 6 px per scroll step.
        this.state.fallSpeed = -0.04F;
        this.state.jumpSpeed = 0.025F;
        // pointsEarned is zeroed only here, so it counts over every life of a run.
        this.state.pointsEarned = 0;
        this.state.speedX = 0.0F;
        this.state.speedY = 1.0F;
        this.state.positionY = 0.0F;
        this.state.positionX = 1.0F;
        this.state.isAnimating = false;
        this.state.rowCount = 0;
        // spawnTimer 0 clears the menu highlight and the FIRE count on every path that enters play
        // through setupLevel.
        this.state.spawnTimer = 0;
    }

    /**
     * Draws one frame of the screen chosen by screenState; in play it first runs moveWorld, so the
     * game advances one step per paint. Screens 1 and 2 each last 30 paints, counted in offsetX
     * and offsetY, which nothing in the class resets, so the intro plays once per launch. After
     * the switch, all three music tracks are stopped on every paint while musicEnabled is false.
     */
    protected final void paint(Graphics g) {
        // A garbage collection is requested at the start of every paint, ahead of drawing that
        // allocates scaled and rotated image copies.
        System.gc();
        switch (GameAssets.screenState) {
            case 1:
                // offsetX counts logo paints; the logo is centred on a white fill.
                if (this.state.offsetX < 30) {
                    g.setColor(255, 255, 255);
                    g.fillRect(0, 0, this.state.pageIndex, this.state.cursorIndex);
                    g.drawImage(this.state.logoImage, this.state.pageIndex / 2 - this.state.logoImage.getWidth() / 2, this.state.cursorIndex / 2 - this.state.logoImage.getHeight() / 2, 0);
                    ++this.state.offsetX;
                    break;
                }
                // On the paint that ends the count the state changes and nothing is drawn, so the
                // splash appears from the next paint.
                GameAssets.screenState = 2;
                break;
            case 2:
                // Splash for the next 30 paints on a green fill, counted in offsetY.
                if (this.state.offsetY < 30) {
                    g.setColor(0, 255, 0);
                    g.fillRect(0, 0, this.state.pageIndex, this.state.cursorIndex);
                    g.drawImage(this.state.splashImage, this.state.pageIndex / 2 - this.state.splashImage.getWidth() / 2, this.state.cursorIndex / 2 - this.state.splashImage.getHeight() / 2, 0);
                    ++this.state.offsetY;
                    break;
                }
                GameAssets.screenState = 3;
                break;
            case 3:
                // Six buttons in two columns and three rows around the screen centre: play, high
                // score; sound, help; about, exit.
                g.setColor(0, 255, 0);
                g.fillRect(0, 0, this.state.pageIndex, this.state.cursorIndex);
                // On the main menu, spawnTimer holds the highlighted button: 1 play, 2 high score,
                // 3 sound, 4 help, 5 about, 6 exit. The highlighted button is redrawn scaled by
                // highlightScale.
                if (this.state.spawnTimer == 1) {
                    // The scaled copy is drawn at the same top-left as the normal image, so any
                    // size change extends right and down from that corner.
                    g.drawImage(scaleImage(this.state.playButtonImages[0], this.state.highlightScale, this.state.highlightScale), this.state.pageIndex / 2 - 2 * this.state.playButtonImages[0].getWidth(), this.state.cursorIndex / 2 - 2 * this.state.playButtonImages[0].getHeight(), 0);
                } else {
                    g.drawImage(this.state.playButtonImages[0], this.state.pageIndex / 2 - 2 * this.state.playButtonImages[0].getWidth(), this.state.cursorIndex / 2 - 2 * this.state.playButtonImages[0].getHeight(), 0);
                }

                if (this.state.spawnTimer == 2) {
                    g.drawImage(scaleImage(this.state.highScoreButtonImages[0], this.state.highlightScale, this.state.highlightScale), this.state.pageIndex / 2 + this.state.highScoreButtonImages[0].getWidth(), this.state.cursorIndex / 2 - 2 * this.state.playButtonImages[0].getHeight(), 0);
                } else {
                    g.drawImage(this.state.highScoreButtonImages[0], this.state.pageIndex / 2 + this.state.highScoreButtonImages[0].getWidth(), this.state.cursorIndex / 2 - 2 * this.state.playButtonImages[0].getHeight(), 0);
                }

                // The sound button shows image 0 while music is on and image 1 while it is off;
                // both are placed by image 0's size, so they line up.
                if (this.state.spawnTimer == 3) {
                    if (this.state.musicEnabled) {
                        g.drawImage(scaleImage(this.state.soundButtonImages[0], this.state.highlightScale, this.state.highlightScale), this.state.pageIndex / 2 - 2 * this.state.soundButtonImages[0].getWidth(), this.state.cursorIndex / 2 - this.state.soundButtonImages[0].getHeight() / 2, 0);
                    } else {
                        g.drawImage(scaleImage(this.state.soundButtonImages[1], this.state.highlightScale, this.state.highlightScale), this.state.pageIndex / 2 - 2 * this.state.soundButtonImages[0].getWidth(), this.state.cursorIndex / 2 - this.state.soundButtonImages[0].getHeight() / 2, 0);
                    }
                } else if (this.state.musicEnabled) {
                    g.drawImage(this.state.soundButtonImages[0], this.state.pageIndex / 2 - 2 * this.state.soundButtonImages[0].getWidth(), this.state.cursorIndex / 2 - this.state.soundButtonImages[0].getHeight() / 2, 0);
                } else {
                    g.drawImage(this.state.soundButtonImages[1], this.state.pageIndex / 2 - 2 * this.state.soundButtonImages[0].getWidth(), this.state.cursorIndex / 2 - this.state.soundButtonImages[0].getHeight() / 2, 0);
                }

                if (this.state.spawnTimer == 4) {
                    g.drawImage(scaleImage(this.state.helpButtonImages[0], this.state.highlightScale, this.state.highlightScale), this.state.pageIndex / 2 + this.state.helpButtonImages[0].getWidth(), this.state.cursorIndex / 2 - this.state.helpButtonImages[0].getHeight() / 2, 0);
                } else {
                    g.drawImage(this.state.helpButtonImages[0], this.state.pageIndex / 2 + this.state.helpButtonImages[0].getWidth(), this.state.cursorIndex / 2 - this.state.helpButtonImages[0].getHeight() / 2, 0);
                }

                if (this.state.spawnTimer == 5) {
                    g.drawImage(scaleImage(this.state.aboutButtonImages[0], this.state.highlightScale, this.state.highlightScale), this.state.pageIndex / 2 - 2 * this.state.aboutButtonImages[0].getWidth(), this.state.cursorIndex / 2 + 1 * this.state.aboutButtonImages[0].getHeight(), 0);
                } else {
                    g.drawImage(this.state.aboutButtonImages[0], this.state.pageIndex / 2 - 2 * this.state.aboutButtonImages[0].getWidth(), this.state.cursorIndex / 2 + 1 * this.state.aboutButtonImages[0].getHeight(), 0);
                }

                if (this.state.spawnTimer == 6) {
                    g.drawImage(scaleImage(this.state.exitButtonImages[0], this.state.highlightScale, this.state.highlightScale), this.state.pageIndex / 2 + this.state.exitButtonImages[0].getWidth(), this.state.cursorIndex / 2 + 1 * this.state.exitButtonImages[0].getHeight(), 0);
                    break;
                }

                g.drawImage(this.state.exitButtonImages[0], this.state.pageIndex / 2 + this.state.exitButtonImages[0].getWidth(), this.state.cursorIndex / 2 + 1 * this.state.exitButtonImages[0].getHeight(), 0);
                break;
            case 4:
                if (GameAssets.screenState == 4) {
                    // moveWorld runs this same sway block again just below, so in play the sway
                    // counters advance twice per paint and the elephant frame changes about every
                    // fifth or sixth paint.
                    if (this.swayPhase == 0) {
                        if (this.moveTicks < 10) {
                            ++this.moveTicks;
                        } else {
                            --this.trackIndex;
                            this.moveTicks = 0;
                        }

                        if (this.trackIndex <= 0) {
                            this.swayPhase = 1;
                        }
                    } else if (this.swayPhase == 1) {
                        if (this.returnTicks < 10) {
                            ++this.returnTicks;
                        } else {
                            ++this.trackIndex;
                            this.returnTicks = 0;
                        }

                        if (this.trackIndex >= this.state.elephantImages.length - 1) {
                            this.swayPhase = 0;
                        }
                    }
                }

                // Background music is requested on every play paint; the paused and game-over
                // screens stop it on theirs.
                this.state.playBackgroundMusic();
                // moveWorld runs before any drawing, so positions, flags and counters drawn below
                // belong to the new step.
                this.moveWorld();
                g.setColor(0, 255, 0);
                g.fillRect(0, 0, this.state.pageIndex, this.state.cursorIndex);

                // Two fence pieces stay fixed at x 0 along the bottom edge; the moving pair
                // follows.
                drawImageAt(g, this.state.woodFenceImages[0], 0.0F, this.state.cursorIndex - this.state.woodFenceImages[0].getHeight());
                drawImageAt(g, this.state.woodFenceImages[1], 0.0F, this.state.cursorIndex - this.state.woodFenceImages[1].getHeight());
                // While the giraffe is left of 5W/8, the moving pair is drawn at positionY·W and
                // positionX·W less scrollX: with W = 240 and positionY 0.5 the first piece sits at
                // 120 - scrollX.
                if (!(this.state.endX >= this.state.pageIndex / 2 + this.state.pageIndex / 8)) {
                    drawImageAt(g, this.state.woodFenceImages[0], this.state.positionY * this.state.pageIndex - this.scrollX, this.state.cursorIndex - this.state.woodFenceImages[0].getHeight());
                    drawImageAt(g, this.state.woodFenceImages[1], this.state.positionX * this.state.pageIndex - this.scrollX, this.state.cursorIndex - this.state.woodFenceImages[0].getHeight());
                } else if (this.state.endX < this.state.pageIndex) {
                    if (this.flyFrames < 70) {
                        drawImageAt(g, this.state.woodFenceImages[0], this.state.positionY * this.state.pageIndex - this.scrollX, this.state.cursorIndex - this.state.woodFenceImages[0].getHeight());
                        drawImageAt(g, this.state.woodFenceImages[1], this.state.positionX * this.state.pageIndex - this.scrollX, this.state.cursorIndex - this.state.woodFenceImages[0].getHeight());
                        ++this.flyFrames;
                    } else {
                        drawImageAt(g, this.state.woodFenceImages[0], this.state.positionY * this.state.pageIndex - this.scrollX, this.state.cursorIndex - this.state.woodFenceImages[0].getHeight());
                        // Past 70 the second piece is drawn without the scrollX shift.
                        drawImageAt(g, this.state.woodFenceImages[1], this.state.positionX * this.state.pageIndex, this.state.cursorIndex - this.state.woodFenceImages[0].getHeight());
                    }
                } else {
                    drawImageAt(g, this.state.woodFenceImages[0], this.state.positionY * this.state.pageIndex - this.scrollX, this.state.cursorIndex - this.state.woodFenceImages[0].getHeight());
                    drawImageAt(g, this.state.woodFenceImages[1], this.state.positionX * this.state.pageIndex - this.scrollX, this.state.cursorIndex - this.state.woodFenceImages[0].getHeight());
                }

                // The snack frame advances on every frame while isBoosted is set. On reaching
                // snackImages.length - 1 it returns to 0 and clears isBoosted, which ends the
                // boost in moveWorld. The index never goes above 9.
                if (this.state.shotCount > 0) {
                    if (this.state.jumpCount < this.state.snackImages.length - 1) {
                        if (this.state.jumpCount < 9 && this.state.isBoosted) {
                            ++this.state.jumpCount;
                        }
                    } else {
                        this.state.jumpCount = 0;
                        this.state.isBoosted = false;
                    }

                    this.state.shotCount = 0;
                }

                ++this.state.shotCount;
                // The snack is drawn at (startX, startY) with the frame chosen above.
                drawImageAt(g, this.state.snackImages[this.state.jumpCount], this.state.startX, this.state.startY);
                if (this.trackIndex >= 0 && this.trackIndex < this.state.elephantImages.length) {
                    // scaleImage with factors 1.0 builds a fresh same-size copy of the elephant
                    // frame on each paint.
                    drawImageAt(g, scaleImage(this.state.elephantImages[this.trackIndex], 1.0, 1.0), this.state.alpha, this.state.rotation);
                }

                // Trees: the first at (angle, radius), the second 3.5 tree widths further left and
                // higher by the tree height / 1.8.
                drawImageAt(g, this.state.treeImages[0], this.state.angle, this.state.radius);
                drawImageAt(g, this.state.treeImages[1], this.state.angle - this.state.treeImages[0].getWidth() * 3.5F, this.state.radius - this.state.treeImages[0].getHeight() / 1.8F);
                // Lion frame steps every fourth paint. The index rises to at most 2 and wraps to 0
                // only from lionImages.length - 1, so a three-frame array cycles 0, 1, 2.
                if (this.state.pressCount > 3) {
                    if (this.state.enemyIndex < this.state.lionImages.length - 1) {
                        if (this.state.enemyIndex < 2) {
                            ++this.state.enemyIndex;
                        }
                    } else {
                        this.state.enemyIndex = 0;
                    }

                    this.state.pressCount = 0;
                }

                ++this.state.pressCount;
                drawImageAt(g, this.state.lionImages[this.state.enemyIndex], this.state.velocityX, this.state.velocityY);
                // Tiger frames follow the same timing with tickCount and obstacleIndex.
                if (this.state.tickCount > 3) {
                    if (this.state.obstacleIndex < this.state.tigerImages.length - 1) {
                        if (this.state.obstacleIndex < 2) {
                            ++this.state.obstacleIndex;
                        }
                    } else {
                        this.state.obstacleIndex = 0;
                    }

                    this.state.tickCount = 0;
                }

                ++this.state.tickCount;
                drawImageAt(g, this.state.tigerImages[this.state.obstacleIndex], this.state.accelerationX, this.state.accelerationY);
                // Giraffe body, mouth and neck drawn at endX, with the mouth and neck placed from
                // fractions of the body width; the neck's box is also the giraffe collision box in
                // moveWorld.
                if (!(this.state.endX >= this.state.pageIndex / 2 + this.state.pageIndex / 8)) {
                    drawImageAt(g, this.state.giraffeImages[0], this.state.endX, this.state.endY);
                    drawImageAt(g, this.state.giraffeMouthImage, this.state.endX + this.state.giraffeImages[0].getWidth() / 1.2F - this.state.giraffeMouthImage.getWidth(), this.state.endY + this.state.giraffeMouthImage.getHeight() * 0.3F);
                    drawImageAt(g, this.state.giraffeNeckImage, this.state.endX + this.state.giraffeImages[0].getWidth() / 1.7F - this.state.giraffeNeckImage.getWidth(), this.state.endY + this.state.giraffeNeckImage.getHeight() * 0.4F);
                } else if (this.cloudOffset < this.state.pageIndex / 2 - this.state.pageIndex / 8) {
                    drawImageAt(g, this.state.giraffeImages[0], this.state.endX + this.cloudOffset, this.state.endY);
                    drawImageAt(g, this.state.giraffeMouthImage, this.state.endX + this.state.giraffeImages[0].getWidth() / 1.2F - this.state.giraffeMouthImage.getWidth() + this.cloudOffset, this.state.endY + this.state.giraffeMouthImage.getHeight() * 0.3F);
                    drawImageAt(g, this.state.giraffeNeckImage, this.state.endX + this.state.giraffeImages[0].getWidth() / 1.7F - this.state.giraffeNeckImage.getWidth() + this.cloudOffset, this.state.endY + this.state.giraffeNeckImage.getHeight() * 0.4F);
                    ++this.cloudOffset;
                } else {
                    drawImageAt(g, this.state.giraffeImages[0], this.state.endX + this.cloudOffset, this.state.endY);
                    drawImageAt(g, this.state.giraffeMouthImage, this.state.endX + this.state.giraffeImages[0].getWidth() / 1.2F - this.state.giraffeMouthImage.getWidth() + this.cloudOffset, this.state.endY + this.state.giraffeMouthImage.getHeight() * 0.3F);
                    drawImageAt(g, this.state.giraffeNeckImage, this.state.endX + this.state.giraffeImages[0].getWidth() / 1.7F - this.state.giraffeNeckImage.getWidth() + this.cloudOffset, this.state.endY + this.state.giraffeNeckImage.getHeight() * 0.4F);
                }

                // Until shooterFrame reaches 31, the shooter stands at the lower right and the
                // player is pinned to the rest spot. After that the shooter is drawn at enemyCount
                // + scrollOffset and slides right by 15 px per scroll frame.
                if (this.state.shooterFrame < 31) {
                    // The frame is centred on the point.
                    g.drawImage(this.nextShooterFrame(), (int) (this.state.pageIndex - this.state.yatiShootImages[0].getWidth() / 1.5F), (int) (this.state.cursorIndex - this.state.yatiShootImages[0].getHeight() / 1.3F), Graphics.HCENTER | Graphics.VCENTER);
                } else {
                    // The shoot sound is requested only while shooterFrame is 32.
                    if (this.state.shooterFrame > 31 && this.state.shooterFrame < 33) {
                        this.state.playShootMusic();
                    }

                    // enemyCount is assigned after the draw, so a draw uses the value left by the
                    // previous paint; from the second launched paint on it is the rest x, W minus
                    // the shooter width / 1.5.
                    g.drawImage(this.nextShooterFrame(), this.state.enemyCount + this.scrollOffset, (int) (this.state.cursorIndex - this.state.yatiShootImages[0].getHeight() / 1.3F), Graphics.HCENTER | Graphics.VCENTER);
                    this.state.enemyCount = (int) (this.state.pageIndex - this.state.yatiShootImages[0].getWidth() / 1.5F);
                }

                if (!(this.state.endX >= this.state.pageIndex / 2 + this.state.pageIndex / 8)) {
                    // The board shows the full score, without the 50 taken off the top display.
                    drawImageAt(g, this.state.smallBoardImage, this.state.targetX, this.state.targetY + this.state.smallBoardImage.getHeight() - 2.0F);
                    this.state.drawScore(g, this.state.score, this.state.smallBoardImage.getWidth() / 2 - 10 + (int) this.state.targetX, (int) this.state.targetY + 8 + this.state.smallBoardImage.getHeight() - 2);
                } else if (this.state.endX < this.state.pageIndex) {
                    if (this.flyFrames < 70) {
                        // Between 5W/8 and W the board and its score slide left by flyFrames, up
                        // to 70 px.
                        drawImageAt(g, this.state.smallBoardImage, this.state.targetX - this.flyFrames, this.state.targetY + this.state.smallBoardImage.getHeight() - 2.0F);
                        this.state.drawScore(g, this.state.score, this.state.smallBoardImage.getWidth() / 2 - 10 + (int) this.state.targetX - this.flyFrames, (int) this.state.targetY + 8 + this.state.smallBoardImage.getHeight() - 2);
                        ++this.flyFrames;
                    } else {
                        drawImageAt(g, this.state.smallBoardImage, this.state.targetX - this.flyFrames, this.state.targetY + this.state.smallBoardImage.getHeight() - 2.0F);
                        this.state.drawScore(g, this.state.score, this.state.smallBoardImage.getWidth() / 2 - 10 + (int) this.state.targetX - this.flyFrames, (int) this.state.targetY + 8 + this.state.smallBoardImage.getHeight() - 2);
                    }
                } else {
                    drawImageAt(g, this.state.smallBoardImage, this.state.targetX, this.state.targetY + this.state.smallBoardImage.getHeight() - 2.0F);
                    this.state.drawScore(g, this.state.score, this.state.smallBoardImage.getWidth() / 2 - 10 + (int) this.state.targetX, (int) this.state.targetY + 8 + this.state.smallBoardImage.getHeight() - 2);
                }

                // The eagle appears only at streakCount 9, the top arrow. Above y 50 it is drawn
                // over the player; below H/3 - 10 it is cleared; at exactly H/3 - 11, which is 95
                // for H = 320, it starts rising.
                if (this.state.streakCount == 9) {
                    if (this.playerY < 50.0F) {
                        this.state.isEagleOverPlayer = true;
                        this.state.isEagleRising = false;
                        this.state.shakeOffset = 0;
                    } else if (this.playerY > this.state.cursorIndex / 3 - 10) {
                        this.state.isEagleOverPlayer = false;
                    } else if (this.playerY == this.state.cursorIndex / 3 - 11) {
                        this.state.isEagleRising = true;
                    }

                    if (this.state.isEagleOverPlayer) {
                        // Offsets W/8.8 and H/3.875 give about 27 and 83 px left and above the
                        // player centre for W = 240 and H = 320.
                        drawImageAt(g, this.nextEagleFrame(), this.playerX - this.state.pageIndex / 8.8F, this.playerY - this.state.cursorIndex / 3.875F);
                    }

                    // A rising eagle climbs 5 px per paint; after 66 paints shakeOffset reaches
                    // 330, passes 325, and the rise ends.
                    if (this.state.isEagleRising) {
                        this.state.shakeOffset = this.state.shakeOffset + 5;
                        drawImageAt(g, this.nextEagleFrame(), this.playerX - this.state.pageIndex / 8.8F, this.playerY - this.state.cursorIndex / 3.875F - this.state.shakeOffset);
                        if (this.state.shakeOffset > 325) {
                            this.state.shakeOffset = 0;
                            this.state.isEagleRising = false;
                        }
                    }

                    // At top power, hasLanded is also set once playerY reaches 420, whatever the
                    // ground line is.
                    if (this.playerY >= 420.0F) {
                        this.state.hasLanded = true;
                    }
                }

                // When levelNumber is exactly 30, the first run frame is drawn top-left anchored
                // at playerX minus two thirds of its width and 19 px below playerY, and hasLanded
                // comes from y 375.
                if (this.state.levelNumber == 30) {
                    if (this.playerY >= 375.0F) {
                        this.state.hasLanded = true;
                    }

                    // Both coordinates are truncated to int before the offsets are added.
                    drawImageAt(g, this.state.penguinRunImages[0], (int) this.playerX - this.state.penguinRunImages[0].getWidth() / 1.5F, (int) this.playerY + 19);
                } else if (this.state.shooterFrame < 31) {
                    // Before shooterFrame reaches 31, the player is pinned at x = W - 2.5 run-frame
                    // widths, y = H - 0.9 run-frame height. With W = 240, H = 320 and a 20×40
                    // frame that is (190, 284). That y is the ground line moveWorld uses.
                    this.playerX = (int) (this.state.pageIndex - this.state.penguinRunImages[0].getWidth() * 2.5F);
                    this.playerY = (int) (this.state.cursorIndex - this.state.penguinRunImages[0].getHeight() * 0.9F);
                } else if (!this.state.isAnimalHit && !this.state.isTreeHit && !this.state.isGiraffeHit && !this.state.isElephantHit) {
                    // Resting exactly on the ground line sets isOnGround. moveWorld combines it
                    // with the landing flag to end the life.
                    if (this.playerY == (int) (this.state.cursorIndex - this.state.penguinRunImages[0].getHeight() * 0.9F)) {
                        this.state.isOnGround = true;
                        g.drawImage(this.state.penguinRunImages[0], (int) (this.state.pageIndex - this.state.penguinRunImages[0].getWidth() * 2.5F), (int) (this.state.cursorIndex - this.state.penguinRunImages[0].getHeight() * 0.9F), Graphics.HCENTER | Graphics.VCENTER);
                    } else {
                        // Tilt grows with the arrow: 10 degrees per streakCount from 1 to 8, 3
                        // degrees at 0 drawn 2 px higher, and at 9 frame 0 at -5. Positive angles
                        // turn clockwise on screen, and each paint allocates a new rotated copy.
                        if (this.state.streakCount == 0) {
                            g.drawImage(rotateImage(this.nextRunFrame(), 3.0F), (int) this.playerX, (int) this.playerY - 2, Graphics.HCENTER | Graphics.VCENTER);
                        }

                        if (this.state.streakCount == 1) {
                            g.drawImage(rotateImage(this.nextRunFrame(), 10.0F), (int) this.playerX, (int) this.playerY, Graphics.HCENTER | Graphics.VCENTER);
                        }

                        if (this.state.streakCount == 2) {
                            g.drawImage(rotateImage(this.nextRunFrame(), 20.0F), (int) this.playerX, (int) this.playerY, Graphics.HCENTER | Graphics.VCENTER);
                        }

                        if (this.state.streakCount == 3) {
                            g.drawImage(rotateImage(this.nextRunFrame(), 30.0F), (int) this.playerX, (int) this.playerY, Graphics.HCENTER | Graphics.VCENTER);
                        }

                        if (this.state.streakCount == 4) {
                            g.drawImage(rotateImage(this.nextRunFrame(), 40.0F), (int) this.playerX, (int) this.playerY, Graphics.HCENTER | Graphics.VCENTER);
                        }

                        if (this.state.streakCount == 5) {
                            g.drawImage(rotateImage(this.nextRunFrame(), 50.0F), (int) this.playerX, (int) this.playerY, Graphics.HCENTER | Graphics.VCENTER);
                        }

                        if (this.state.streakCount == 6) {
                            g.drawImage(rotateImage(this.nextRunFrame(), 60.0F), (int) this.playerX, (int) this.playerY, Graphics.HCENTER | Graphics.VCENTER);
                        }

                        if (this.state.streakCount == 7) {
                            g.drawImage(rotateImage(this.nextRunFrame(), 70.0F), (int) this.playerX, (int) this.playerY, Graphics.HCENTER | Graphics.VCENTER);
                        }

                        if (this.state.streakCount == 8) {
                            g.drawImage(rotateImage(this.nextRunFrame(), 80.0F), (int) this.playerX, (int) this.playerY, Graphics.HCENTER | Graphics.VCENTER);
                        }

                        if (this.state.streakCount == 9) {
                            // At top power the first run frame is used and nextRunFrame is not
                            // called, so the run animation pauses.
                            g.drawImage(rotateImage(this.state.penguinRunImages[0], -5.0F), (int) this.playerX, (int) this.playerY, Graphics.HCENTER | Graphics.VCENTER);
                        }
                    }
                } else {
                    // Hit frames come from penguinRunFlippedImages and step every second paint;
                    // the index rises to at most 6 and wraps only from the last index.
                    if (this.state.fruitCount > 1) {
                        if (this.state.mouseClicks < this.state.penguinRunFlippedImages.length - 1) {
                            if (this.state.mouseClicks < 6) {
                                ++this.state.mouseClicks;
                            }
                        } else {
                            this.state.mouseClicks = 0;
                        }

                        this.state.fruitCount = 0;
                    }

                    ++this.state.fruitCount;
                    g.drawImage(this.state.penguinRunFlippedImages[this.state.mouseClicks], (int) this.playerX, (int) this.playerY, Graphics.HCENTER | Graphics.VCENTER);
                }

                if (!(this.state.endX >= this.state.pageIndex / 2 + this.state.pageIndex / 8)) {
                    drawImageAt(g, this.state.frameImages[0], this.state.endX + 4.0F, this.state.endY + this.state.giraffeImages[0].getHeight() / 2 + this.state.frameImages[0].getHeight() / 5 - 3.0F);
                    drawImageAt(g, this.state.frameImages[1], this.state.endX + this.state.giraffeImages[0].getWidth() / 3 + 2.0F, this.state.endY + this.state.giraffeImages[0].getHeight() / 2);
                } else if (this.cloudOffset < this.state.pageIndex / 2 - this.state.pageIndex / 8) {
                    drawImageAt(g, this.state.frameImages[0], this.state.endX + 4.0F + this.cloudOffset, this.state.endY + this.state.giraffeImages[0].getHeight() / 2 + this.state.frameImages[0].getHeight() / 5 - 3.0F);
                    drawImageAt(g, this.state.frameImages[1], this.state.endX + this.state.giraffeImages[0].getWidth() / 3 + 2.0F + this.cloudOffset, this.state.endY + this.state.giraffeImages[0].getHeight() / 2);
                    ++this.cloudOffset;
                } else {
                    drawImageAt(g, this.state.frameImages[0], this.state.endX + 4.0F + this.cloudOffset, this.state.endY + this.state.giraffeImages[0].getHeight() / 2 + this.state.frameImages[0].getHeight() / 5 - 3.0F);
                    drawImageAt(g, this.state.frameImages[1], this.state.endX + this.state.giraffeImages[0].getWidth() / 3 + 2.0F + this.cloudOffset, this.state.endY + this.state.giraffeImages[0].getHeight() / 2);
                }

                // HUD: distance label top left, life bar top right with 25 px to spare from the
                // edge.
                g.drawImage(this.state.kilometerImage, 0, 5, Graphics.TOP | Graphics.LEFT);
                g.drawImage(this.state.lifeBarImage, this.state.pageIndex - this.state.lifeBarImage.getWidth() - 25, 0, 0);
                // Each test covers one icon once lives falls below it: with lives 2, the first two
                // icons are covered.
                if (this.state.lives < 4) {
                    g.drawImage(this.state.lifeOffImage, (int) (this.state.pageIndex - 6.8F * this.state.lifeOffImage.getWidth()), 2, 0);
                }

                if (this.state.lives < 3) {
                    g.drawImage(this.state.lifeOffImage, (int) (this.state.pageIndex - 5.8F * this.state.lifeOffImage.getWidth()), 1, 0);
                }

                if (this.state.lives < 2) {
                    g.drawImage(this.state.lifeOffImage, (int) (this.state.pageIndex - 4.7F * this.state.lifeOffImage.getWidth()), 1, 0);
                }

                if (this.state.lives <= 0) {
                    g.drawImage(this.state.lifeOffImage, (int) (this.state.pageIndex - 3.7F * this.state.lifeOffImage.getWidth()), 1, 0);
                }

                // The right arrow shows once the meter runs (isMeterRunning). The left arrow shows
                // until the meter is locked (isMeterLocked).
                if (this.state.isMeterRunning) {
                    g.drawImage(this.state.rightArrowImage, this.state.pageIndex / 2 + 100, this.state.cursorIndex - 50, 0);
                }

                if (!this.state.isMeterLocked) {
                    g.drawImage(this.state.leftArrowImage, this.state.pageIndex / 2, this.state.cursorIndex - 50, 0);
                }

                // While the pause button is highlighted, image 1 is drawn first and image 0 on top
                // at the same spot.
                if (this.state.spawnTimer == 3) {
                    g.drawImage(this.state.pauseButtonImages[1], this.state.pageIndex - this.state.pauseButtonImages[0].getWidth(), this.state.cursorIndex / 4 - this.state.pauseButtonImages[0].getHeight() * 3, 0);
                }

                g.drawImage(this.state.pauseButtonImages[0], this.state.pageIndex - this.state.pauseButtonImages[0].getWidth(), this.state.cursorIndex / 4 - this.state.pauseButtonImages[0].getHeight() * 3, 0);
                // The top score hides the first 50 points: score 200 shows as 150, and anything
                // below 50 shows as 0. The high-score screen adds the 50 back.
                this.displayScore = this.state.score - 50;
                if (this.displayScore < 0) {
                    this.displayScore = 0;
                }

                // The shown score sits at x W/4, 5 px from the top.
                this.state.drawScore(g, this.displayScore, this.state.pageIndex / 4, 5);
                // The arrow meter shows from shooter frame 13 until 31. streakCount climbs one
                // step every second frame toward arrowImages.length - 1, then isRunning sends it
                // back toward 0. It freezes once isMeterRunning is set, and the frozen value picks
                // the climb cap and step table in moveWorld.
                if (this.state.shooterFrame >= 13) {
                    if (this.state.shooterFrame < 31) {
                        g.drawImage(this.state.angleBackImage, (int) (this.state.pageIndex - this.state.arrowSprite.getWidth() * 1.9F), (int) (this.state.cursorIndex - this.state.arrowSprite.getHeight() * 3.0F), Graphics.HCENTER | Graphics.VCENTER);
                        // comboCount gates the climb to every second paint: it counts 0, 1, 2 and
                        // steps on reaching 2.
                        if (this.state.comboCount > 1) {
                            if (this.state.streakCount < this.state.arrowImages.length - 1) {
                                // The climb stops below arrowImages.length - 1 and never passes
                                // 11, and it halts once the meter runs.
                                if (this.state.streakCount <= 10 && !this.state.isMeterRunning) {
                                    ++this.state.streakCount;
                                }
                            } else {
                                // At the top, isRunning sends the arrow back down.
                                this.state.isRunning = true;
                            }

                            this.state.comboCount = 0;
                        }

                        // The walk down runs on every paint while the climb still adds on gate
                        // paints, so the arrow falls one frame every second paint net until 0
                        // clears isRunning.
                        if (this.state.isRunning && !this.state.isMeterRunning) {
                            if (this.state.streakCount == 0) {
                                this.state.isRunning = false;
                            }

                            if (this.state.streakCount > 0) {
                                --this.state.streakCount;
                            }
                        }

                        ++this.state.comboCount;
                        g.drawImage(this.state.arrowImages[this.state.streakCount], (int) (this.state.pageIndex - this.state.arrowSprite.getWidth() * 1.9F), (int) (this.state.cursorIndex - this.state.arrowSprite.getHeight() * 3.0F), Graphics.HCENTER | Graphics.VCENTER);
                        // Once the meter runs, the moving gauge image tracks playerBaseLine + 55
                        // and the fixed gauge sits 12 px below H minus its height.
                        if (this.state.isMeterRunning) {
                            g.drawImage(this.state.powerImages[1], this.state.pageIndex - this.state.powerImages[1].getWidth(), this.playerBaseLine + 55, 0);
                            g.drawImage(this.state.powerImages[0], this.state.pageIndex - this.state.powerImages[1].getWidth(), this.state.cursorIndex - this.state.powerImages[1].getHeight() + 12, 0);
                        }
                    }
                }
                break;
            case 5:
                g.setColor(0, 255, 0);
                g.fillRect(0, 0, this.state.pageIndex, this.state.cursorIndex);
                // About image centred on green, with the back button at the bottom right.
                g.drawImage(this.state.aboutImage, this.state.pageIndex / 2 - this.state.aboutImage.getWidth() / 2, this.state.cursorIndex / 2 - this.state.aboutImage.getHeight() / 2, 0);
                // Highlight 1 draws the pressed back image over the normal one.
                if (this.state.spawnTimer == 1) {
                    g.drawImage(this.state.backButtonImages[0], this.state.pageIndex - this.state.backButtonImages[0].getWidth(), this.state.cursorIndex - this.state.backButtonImages[0].getHeight(), 0);
                    g.drawImage(this.state.backButtonImages[1], this.state.pageIndex - this.state.backButtonImages[0].getWidth(), this.state.cursorIndex - this.state.backButtonImages[0].getHeight(), 0);
                    break;
                }

                g.drawImage(this.state.backButtonImages[0], this.state.pageIndex - this.state.backButtonImages[0].getWidth(), this.state.cursorIndex - this.state.backButtonImages[0].getHeight(), 0);
                break;
            case 6:
                this.drawHelpScreen(g);
                break;
            case 7:
                this.drawPausedScreen(g);
                break;
            case 8:
                this.drawGameOverScreen(g);
                break;
            case 9:
                this.drawMenuScreen(g);
                break;
            case 10:
                this.drawHighScoreScreen(g);
                break;
            case 11:
                this.drawLevelChoiceScreen(g);
                break;
            default:
                break;
        }

        // With music off, all three tracks are stopped on every paint, including menu paints.
        if (!this.state.musicEnabled) {
            this.state.stopBackgroundMusic();
            this.state.stopWinMusic();
            this.state.stopGameOverMusic();
        }
    }

    /**
     * Returns a value from min up to max - 1 using a new Random on each call: randomInt(10, 25)
     * gives 10 to 24. Math.abs keeps the span positive when max is below min, so the result then
     * still runs upward from min. Equal bounds pass 0 to nextInt, which throws
     * IllegalArgumentException.
     */
    private static int randomInt(int min, int max) {
        return min + new Random().nextInt(Math.abs(max - min));
    }

    /**
     * One play step, called once per paint on screen 4. Order: scroll by meter table or
     * knock-back, then climb or descent, boost, score tick, meter walk, sway, board scoring,
     * spawns, life end, and collisions last, so a hit stops scrolling from the next step. Objects
     * move right in screen x while the player flies, leave past the right edge, and come back
     * through spawns at the left or on screen.
     */
    private void moveWorld() {
        // Scrolling requires three things: launch done (shooterFrame above 31), the player above
        // the ground line, and none of the four collision flags set. The ground line is computed
        // the same way as in paint.
        if (this.state.shooterFrame > 31 && this.playerY < (int) (this.state.cursorIndex - this.state.penguinRunImages[0].getHeight() * 0.9F) && !this.state.isAnimalHit && !this.state.isTreeHit && !this.state.isGiraffeHit && !this.state.isElephantHit) {
            // scrollOffset moves the shooter away to the right. scrollFrames counts scroll frames
            // and gates respawns to every 25th.
            this.scrollOffset += 15;
            ++this.state.scrollFrames;
            // streakCount, frozen when the meter starts, picks a table and playerBaseLine picks
            // its row. Here the board moves speedK1 plus the row number, from 2 px at H - 10 to 26
            // at H - 110 with speedK1 at 1, while snack, lion, tiger, elephant, giraffe and trees
            // move 21; gravity grows less at higher levels, from 0.55 down to 0.1.
            if (this.state.streakCount == 0) {
                if (this.playerBaseLine == this.state.cursorIndex - 10) {
                    this.gravity += 0.55F;
                    // At H - 10 the board gains 2 px per step while the snack gains 21, so the
                    // board falls behind the other objects.
                    this.state.targetX = this.state.targetX + this.speedK1 + 1.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 20) {
                    this.gravity += 0.5F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 2.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 30) {
                    this.gravity += 0.45F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 3.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 40) {
                    this.gravity += 0.4F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 4.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 50) {
                    this.gravity += 0.35F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 5.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 60) {
                    this.gravity += 0.3F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 6.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 70) {
                    this.gravity += 0.25F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 7.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 80) {
                    this.gravity += 0.2F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 8.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                }

                // This row and the one above both test H - 80, so at that level both run: gravity
                // grows by 0.35 and the board by 9 + 10 = 19 px per step.
                if (this.playerBaseLine == this.state.cursorIndex - 80) {
                    this.gravity += 0.15F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 9.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 90) {
                    this.gravity += 0.12F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 11.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 100) {
                    this.gravity += 0.1F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 14.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                }

                // This row has no tiger step, so at H - 110 the tiger keeps its x while the others
                // move.
                if (this.playerBaseLine == this.state.cursorIndex - 110) {
                    this.gravity += 0.1F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 25.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                }
            }

            // Arrow 1 table: gravity grows faster, by 0.9999 at H - 10 down to 0.1 at H - 110, and
            // the board moves 11 to 41 px per step; other objects move 21.
            if (this.state.streakCount == 1) {
                if (this.playerBaseLine == this.state.cursorIndex - 10) {
                    this.gravity += 0.9999F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 10.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 20) {
                    this.gravity += 0.91111F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 13.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                }

                // Two rows test H - 20, so at that level both run: gravity +1.78881 and the board
                // 14 + 17 = 31 px per step.
                if (this.playerBaseLine == this.state.cursorIndex - 20) {
                    this.gravity += 0.8777F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 16.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 30) {
                    this.gravity += 0.811111F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 19.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 40) {
                    this.gravity += 0.7F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 22.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 50) {
                    this.gravity += 0.6F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 25.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 60) {
                    this.gravity += 0.5F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 28.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 70) {
                    this.gravity += 0.4F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 30.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 80) {
                    this.gravity += 0.3F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 32.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 90) {
                    this.gravity += 0.25F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 35.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 100) {
                    this.gravity += 0.2F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 37.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 110) {
                    this.gravity += 0.1F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 40.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                }
            }

            // Arrow 5 table: the board moves speedK1 + speedK2, 21 px, at every level; the lion
            // and tiger move 21, the snack, elephant, opacity, trees, giraffe and scale only 11.
            if (this.state.streakCount == 5) {
                if (this.playerBaseLine == this.state.cursorIndex - 10) {
                    this.gravity += 0.333F;
                    this.state.targetX = this.state.targetX + this.speedK1 + this.speedK2;
                    this.state.startX = this.state.startX + this.speedM1 + 10.0F;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + 10.0F;
                    this.state.opacity = this.state.opacity + this.speedT1 + 10.0F;
                    this.state.angle = this.state.angle + this.speedQ1 + 10.0F;
                    this.state.endX = this.state.endX + this.speedO1 + 10.0F;
                    this.state.scale = this.state.scale + this.speedS1 + 10.0F;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 20) {
                    this.gravity += 0.91111F;
                    this.state.targetX = this.state.targetX + this.speedK1 + this.speedK2;
                    this.state.startX = this.state.startX + this.speedM1 + 10.0F;
                    this.state.alpha = this.state.alpha + this.speedT1 + 10.0F;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.opacity = this.state.opacity + this.speedT1 + 10.0F;
                    this.state.angle = this.state.angle + this.speedQ1 + 10.0F;
                    this.state.endX = this.state.endX + this.speedO1 + 10.0F;
                    this.state.scale = this.state.scale + this.speedS1 + 10.0F;
                }

                // Second H - 20 row: at that level the board moves 42, the lion and tiger 42, the
                // other objects 22, and gravity grows by 1.78881.
                if (this.playerBaseLine == this.state.cursorIndex - 20) {
                    this.gravity += 0.8777F;
                    this.state.targetX = this.state.targetX + this.speedK1 + this.speedK2;
                    this.state.startX = this.state.startX + this.speedM1 + 10.0F;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + 10.0F;
                    this.state.opacity = this.state.opacity + this.speedT1 + 10.0F;
                    this.state.angle = this.state.angle + this.speedQ1 + 10.0F;
                    this.state.endX = this.state.endX + this.speedO1 + 10.0F;
                    this.state.scale = this.state.scale + this.speedS1 + 10.0F;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 30) {
                    this.gravity += 0.811111F;
                    this.state.targetX = this.state.targetX + this.speedK1 + this.speedK2;
                    this.state.startX = this.state.startX + this.speedM1 + 10.0F;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + 10.0F;
                    this.state.opacity = this.state.opacity + this.speedT1 + 10.0F;
                    this.state.angle = this.state.angle + this.speedQ1 + 10.0F;
                    this.state.endX = this.state.endX + this.speedO1 + 10.0F;
                    this.state.scale = this.state.scale + this.speedS1 + 10.0F;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 40) {
                    this.gravity += 0.7F;
                    this.state.targetX = this.state.targetX + this.speedK1 + this.speedK2;
                    this.state.startX = this.state.startX + this.speedM1 + 10.0F;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + 10.0F;
                    this.state.opacity = this.state.opacity + this.speedT1 + 10.0F;
                    this.state.angle = this.state.angle + this.speedQ1 + 10.0F;
                    this.state.endX = this.state.endX + this.speedO1 + 10.0F;
                    this.state.scale = this.state.scale + this.speedS1 + 10.0F;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 50) {
                    this.gravity += 0.6F;
                    this.state.targetX = this.state.targetX + this.speedK1 + this.speedK2;
                    this.state.startX = this.state.startX + this.speedM1 + 10.0F;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.alpha = this.state.alpha + this.speedT1 + 10.0F;
                    this.state.opacity = this.state.opacity + this.speedT1 + 10.0F;
                    this.state.angle = this.state.angle + this.speedQ1 + 10.0F;
                    this.state.endX = this.state.endX + this.speedO1 + 10.0F;
                    this.state.scale = this.state.scale + this.speedS1 + 10.0F;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 60) {
                    this.gravity += 0.5F;
                    this.state.targetX = this.state.targetX + this.speedK1 + this.speedK2;
                    this.state.startX = this.state.startX + this.speedM1 + 10.0F;
                    this.state.alpha = this.state.alpha + this.speedT1 + 10.0F;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.opacity = this.state.opacity + this.speedT1 + 10.0F;
                    this.state.angle = this.state.angle + this.speedQ1 + 10.0F;
                    this.state.endX = this.state.endX + this.speedO1 + 10.0F;
                    this.state.scale = this.state.scale + this.speedS1 + 10.0F;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 70) {
                    this.gravity += 0.4F;
                    this.state.targetX = this.state.targetX + this.speedK1 + this.speedK2;
                    this.state.startX = this.state.startX + this.speedM1 + 10.0F;
                    this.state.alpha = this.state.alpha + this.speedT1 + 10.0F;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.opacity = this.state.opacity + this.speedT1 + 10.0F;
                    this.state.angle = this.state.angle + this.speedQ1 + 10.0F;
                    this.state.endX = this.state.endX + this.speedO1 + 10.0F;
                    this.state.scale = this.state.scale + this.speedS1 + 10.0F;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 80) {
                    this.gravity += 0.3F;
                    this.state.targetX = this.state.targetX + this.speedK1 + this.speedK2;
                    this.state.startX = this.state.startX + this.speedM1 + 10.0F;
                    this.state.alpha = this.state.alpha + this.speedT1 + 10.0F;
                    this.state.opacity = this.state.opacity + this.speedT1 + 10.0F;
                    this.state.angle = this.state.angle + this.speedQ1 + 10.0F;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.endX = this.state.endX + this.speedO1 + 10.0F;
                    this.state.scale = this.state.scale + this.speedS1 + 10.0F;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 90) {
                    this.gravity += 0.25F;
                    this.state.targetX = this.state.targetX + this.speedK1 + this.speedK2;
                    this.state.startX = this.state.startX + this.speedM1 + 10.0F;
                    this.state.alpha = this.state.alpha + this.speedT1 + 10.0F;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.opacity = this.state.opacity + this.speedT1 + 10.0F;
                    this.state.angle = this.state.angle + this.speedQ1 + 10.0F;
                    this.state.endX = this.state.endX + this.speedO1 + 10.0F;
                    this.state.scale = this.state.scale + this.speedS1 + 10.0F;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 100) {
                    this.gravity += 0.2F;
                    this.state.targetX = this.state.targetX + this.speedK1 + this.speedK2;
                    this.state.startX = this.state.startX + this.speedM1 + 10.0F;
                    this.state.alpha = this.state.alpha + this.speedT1 + 10.0F;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.opacity = this.state.opacity + this.speedT1 + 10.0F;
                    this.state.angle = this.state.angle + this.speedQ1 + 10.0F;
                    this.state.endX = this.state.endX + this.speedO1 + 10.0F;
                    this.state.scale = this.state.scale + this.speedS1 + 10.0F;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 110) {
                    this.gravity += 0.1F;
                    this.state.targetX = this.state.targetX + this.speedK1 + this.speedK2;
                    this.state.startX = this.state.startX + this.speedM1 + 10.0F;
                    this.state.alpha = this.state.alpha + this.speedT1 + 10.0F;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                    this.state.opacity = this.state.opacity + this.speedT1 + 10.0F;
                    this.state.angle = this.state.angle + this.speedQ1 + 10.0F;
                    this.state.endX = this.state.endX + this.speedO1 + 10.0F;
                    this.state.scale = this.state.scale + this.speedS1 + 10.0F;
                }
            }

            // A value of 10 is folded into 9 before the top-power table.
            if (this.state.streakCount == 10) {
                this.state.streakCount = 9;
            }

            // Top-power table: every row is alike, gravity +0.9999 and every object and the board
            // 1 + 20 - 5 = 16 px per step.
            if (this.state.streakCount == 10 || this.state.streakCount == 9) {
                if (this.playerBaseLine == this.state.cursorIndex - 10) {
                    this.gravity += 0.9999F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 20.0F - 5.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2 - 5.0F;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2 - 5.0F;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2 - 5.0F;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2 - 5.0F;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2 - 5.0F;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2 - 5.0F;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2 - 5.0F;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2 - 5.0F;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 20) {
                    this.gravity += 0.9999F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 20.0F - 5.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2 - 5.0F;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2 - 5.0F;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2 - 5.0F;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2 - 5.0F;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2 - 5.0F;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2 - 5.0F;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2 - 5.0F;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2 - 5.0F;
                }

                // The second H - 20 row doubles the move at that level to 32 px and the gravity
                // growth to 1.9998.
                if (this.playerBaseLine == this.state.cursorIndex - 20) {
                    this.gravity += 0.9999F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 20.0F - 5.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2 - 5.0F;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2 - 5.0F;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2 - 5.0F;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2 - 5.0F;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2 - 5.0F;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2 - 5.0F;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2 - 5.0F;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2 - 5.0F;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 30) {
                    this.gravity += 0.9999F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 20.0F - 5.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2 - 5.0F;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2 - 5.0F;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2 - 5.0F;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2 - 5.0F;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2 - 5.0F;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2 - 5.0F;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2 - 5.0F;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2 - 5.0F;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 40) {
                    this.gravity += 0.9999F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 20.0F - 5.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2 - 5.0F;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2 - 5.0F;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2 - 5.0F;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2 - 5.0F;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2 - 5.0F;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2 - 5.0F;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2 - 5.0F;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2 - 5.0F;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 50) {
                    this.gravity += 0.9999F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 20.0F - 5.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2 - 5.0F;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2 - 5.0F;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2 - 5.0F;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2 - 5.0F;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2 - 5.0F;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2 - 5.0F;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2 - 5.0F;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2 - 5.0F;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 60) {
                    this.gravity += 0.9999F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 20.0F - 5.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2 - 5.0F;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2 - 5.0F;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2 - 5.0F;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2 - 5.0F;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2 - 5.0F;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2 - 5.0F;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2 - 5.0F;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2 - 5.0F;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 70) {
                    this.gravity += 0.9999F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 20.0F - 5.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2 - 5.0F;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2 - 5.0F;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2 - 5.0F;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2 - 5.0F;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2 - 5.0F;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2 - 5.0F;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2 - 5.0F;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2 - 5.0F;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 80) {
                    this.gravity += 0.9999F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 20.0F - 5.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2 - 5.0F;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2 - 5.0F;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2 - 5.0F;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2 - 5.0F;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2 - 5.0F;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2 - 5.0F;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2 - 5.0F;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2 - 5.0F;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 90) {
                    this.gravity += 0.9999F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 20.0F - 5.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2 - 5.0F;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2 - 5.0F;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2 - 5.0F;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2 - 5.0F;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2 - 5.0F;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2 - 5.0F;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2 - 5.0F;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2 - 5.0F;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 100) {
                    this.gravity += 0.9999F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 20.0F - 5.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2 - 5.0F;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2 - 5.0F;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2 - 5.0F;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2 - 5.0F;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2 - 5.0F;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2 - 5.0F;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2 - 5.0F;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2 - 5.0F;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 110) {
                    this.gravity += 0.9999F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 20.0F - 5.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2 - 5.0F;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2 - 5.0F;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2 - 5.0F;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2 - 5.0F;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2 - 5.0F;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2 - 5.0F;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2 - 5.0F;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2 - 5.0F;
                }
            }

            // Arrows 2, 3, 4, 6, 7 and 8 share one table: the board moves 21 px at H - 10 up to 32
            // at H - 110, the other objects 21.
            if (this.state.streakCount == 2 || this.state.streakCount == 3 || this.state.streakCount == 4 || this.state.streakCount == 6 || this.state.streakCount == 7 || this.state.streakCount == 8) {
                if (this.playerBaseLine == this.state.cursorIndex - 10) {
                    this.gravity += 0.9999F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 20.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 20) {
                    this.gravity += 0.91111F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 21.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                }

                // Second H - 20 row: board 22 + 23 = 45 px, other objects 42, gravity +1.78881 at
                // that level.
                if (this.playerBaseLine == this.state.cursorIndex - 20) {
                    this.gravity += 0.8777F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 22.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 30) {
                    this.gravity += 0.811111F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 23.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 40) {
                    this.gravity += 0.7F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 24.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 50) {
                    this.gravity += 0.6F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 25.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 60) {
                    this.gravity += 0.5F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 26.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 70) {
                    this.gravity += 0.4F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 27.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 80) {
                    this.gravity += 0.3F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 28.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 90) {
                    this.gravity += 0.25F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 29.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 100) {
                    this.gravity += 0.2F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 30.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                }

                if (this.playerBaseLine == this.state.cursorIndex - 110) {
                    this.gravity += 0.1F;
                    this.state.targetX = this.state.targetX + this.speedK1 + 31.0F;
                    this.state.startX = this.state.startX + this.speedM1 + this.speedM2;
                    this.state.alpha = this.state.alpha + this.speedT1 + this.speedT2;
                    this.state.opacity = this.state.opacity + this.speedT1 + this.speedT2;
                    this.state.angle = this.state.angle + this.speedQ1 + this.speedQ2;
                    this.state.endX = this.state.endX + this.speedO1 + this.speedO2;
                    this.state.scale = this.state.scale + this.speedS1 + this.speedS2;
                    this.state.velocityX = this.state.velocityX + this.speedG1 + this.speedG2;
                    this.state.accelerationX = this.state.accelerationX + this.speedI1 + this.speedI2;
                }
            }

            // Fence leapfrog: from 0 and 1 the phases become 0.025 and 1.025; positionX passes 1
            // and jumps to positionY - 1 = -0.975, one screen width behind. The pieces keep that
            // spacing, swap roles each time one passes 1, and move 0.025 W per step, 6 px at W =
            // 240.
            this.state.positionY += this.state.jumpSpeed;
            this.state.positionX += this.state.jumpSpeed;
            if (this.state.positionY > 1.0F) {
                this.state.positionY = this.state.positionX - 1.0F;
            }

            if (this.state.positionX > 1.0F) {
                this.state.positionX = this.state.positionY - 1.0F;
            }

            // fallSpeed is -0.04, so both values rise by 0.04 / gravity: 0.008 per step at gravity
            // 5, less as gravity grows. The wrap tests act only below -1.
            this.state.speedX -= this.state.fallSpeed / this.gravity;
            this.state.speedY -= this.state.fallSpeed / this.gravity;
            if (this.state.speedX < -1.0F) {
                this.state.speedX = this.state.speedY + 1.0F;
            }

            if (this.state.speedY < -1.0F) {
                this.state.speedY = this.state.speedX + 1.0F;
            }
        } else if (this.state.isTreeHit || this.state.isAnimalHit || this.state.isGiraffeHit || this.state.isElephantHit) {
            this.state.shakeOffset = 0;
            this.state.isEagleOverPlayer = false;
            this.state.isEagleRising = false;
            this.scrollX += 5.0F;
            // Objects move left by the growing offset, so after n steps the snack, lion and board
            // have moved n(n+1)/2 px, 6 after three steps and 1275 after fifty; the others move
            // twice that.
            if (this.jumpOffset < 50.0F) {
                this.jumpOffset += 1.0F;
                this.state.targetX = this.state.targetX - this.jumpOffset;
                this.state.startX = this.state.startX - this.jumpOffset;
                this.state.velocityX = this.state.velocityX - this.jumpOffset;
                this.state.accelerationX = this.state.accelerationX - this.jumpOffset * 2.0F;
                this.state.alpha = this.state.alpha - this.jumpOffset * 2.0F;
                this.state.opacity = this.state.opacity - this.jumpOffset * 2.0F;
                this.state.angle = this.state.angle - this.jumpOffset * 2.0F;
                this.state.endX = this.state.endX - this.jumpOffset * 2.0F;
                this.state.scale = this.state.scale - this.jumpOffset * 2.0F;
            }

            // Reaching the ground ends the knock-back: jumpOffset and scrollOffset return to 0,
            // all four collision flags clear, and the landing flag hasLanded is set.
            if (this.playerY > (int) (this.state.cursorIndex - this.state.penguinRunImages[0].getHeight() * 0.9F) - 1) {
                this.state.hasLanded = true;
                this.jumpOffset = 0.0F;
                this.scrollOffset = 0;
                this.state.isAnimalHit = false;
                this.state.isTreeHit = false;
                this.state.isGiraffeHit = false;
                this.state.isElephantHit = false;
            }
        }

        // Jump height depends on the power level reached by the meter.
        if (this.state.levelNumber < 5 && this.state.shooterFrame > 31 && this.state.streakCount == 0) {
            // Each climb row raises levelNumber by one and lifts playerY by the new value, a
            // triangular sum: at arrow 0 the cap of 5 gives 1 + 2 + 3 + 4 + 5 = 15 px, at arrow 9
            // the cap of 22 gives 253 px. Since only resetGame and setupLevel zero levelNumber,
            // the climb happens once per life.
            ++this.state.levelNumber;
            this.playerY -= this.state.levelNumber;
        } else if (this.state.levelNumber < 9 && this.state.shooterFrame > 31 && this.state.streakCount == 1) {
            ++this.state.levelNumber;
            this.playerY -= this.state.levelNumber;
        } else if (this.state.levelNumber < 13 && this.state.shooterFrame > 31 && this.state.streakCount == 2) {
            ++this.state.levelNumber;
            this.playerY -= this.state.levelNumber;
        } else if (this.state.levelNumber < 13 && this.state.shooterFrame > 31 && this.playerBaseLine == 370) {
            this.state.levelNumber = this.state.levelNumber + 3;
            this.playerY -= this.state.levelNumber;
        } else if (this.state.levelNumber < 10 && this.state.shooterFrame > 31 && this.state.streakCount == 3) {
            ++this.state.levelNumber;
            this.playerY -= this.state.levelNumber;
        } else if (this.state.levelNumber < 15 && this.state.shooterFrame > 31 && this.state.streakCount == 4) {
            ++this.state.levelNumber;
            this.playerY -= this.state.levelNumber;
        } else if (this.state.levelNumber < 19 && this.state.shooterFrame > 31 && this.state.streakCount == 5) {
            ++this.state.levelNumber;
            this.playerY -= this.state.levelNumber;
        } else if (this.state.levelNumber < 20 && this.state.shooterFrame > 31 && this.state.streakCount == 6) {
            ++this.state.levelNumber;
            this.playerY -= this.state.levelNumber;
        } else if (this.state.levelNumber < 21 && this.state.shooterFrame > 31 && this.state.streakCount == 7) {
            ++this.state.levelNumber;
            this.playerY -= this.state.levelNumber;
        } else if (this.state.levelNumber < 21 && this.state.shooterFrame > 31 && this.state.streakCount == 8) {
            ++this.state.levelNumber;
            this.playerY -= this.state.levelNumber;
        } else if (this.state.levelNumber < 22 && this.state.shooterFrame > 31 && this.state.streakCount == 9) {
            this.state.levelNumber = this.state.levelNumber + 1;
            this.playerY -= this.state.levelNumber;
        } else if (this.state.levelNumber < 22 && this.state.shooterFrame > 31 && this.state.streakCount == 10) {
            this.state.levelNumber = this.state.levelNumber + 1;
            this.playerY -= this.state.levelNumber;
        } else if (this.playerY < (int) (this.state.cursorIndex - this.state.penguinRunImages[0].getHeight() * 0.9F)) {
            this.playerY += 2.0F;
            this.gravity += 0.36897F;
            // During descent the board, snack, lion, elephant, trees, scale and giraffe move 4 px
            // per step, the tiger 2, opacity 6; gravity grows by 0.36897.
            this.state.targetX = this.state.targetX + this.speedK1 + 3.0F;
            this.state.startX = this.state.startX + this.speedM1 + 3.0F;
            this.state.velocityX = this.state.velocityX + this.speedG1 + 3.0F;
            this.state.accelerationX = this.state.accelerationX - this.speedI1 + 3.0F;
            this.state.alpha = this.state.alpha + this.speedT1 + 3.0F;
            this.state.opacity = this.state.opacity + this.speedT1 + 5.0F;
            this.state.angle = this.state.angle + this.speedQ1 + 3.0F;
            this.state.scale = this.state.scale + this.speedS1 + 3.0F;
            this.state.endX = this.state.endX + this.speedO1 + 3.0F;
            // After an animal, tree or giraffe hit the fall speeds up by fallSpeed; an
            // elephant-bounce hit alone does not add this.
            if ((this.state.isAnimalHit || this.state.isTreeHit || this.state.isGiraffeHit) && this.fallSpeed < 25.0F) {
                this.fallSpeed += 1.0F;
                this.playerY += this.fallSpeed;
                if (this.playerY > (int) (this.state.cursorIndex - this.state.penguinRunImages[0].getHeight() * 0.9F) - 1) {
                    this.state.hasLanded = true;
                }
            }

            // bounceTicks cycles 0 to 3 and is zeroed on wrap, so the add just after the wrap adds
            // 0.
            if (this.bounceTicks < 3) {
                ++this.bounceTicks;
            } else {
                this.bounceTicks = 0;
                if (this.state.streakCount == 9 || this.state.streakCount == 10) {
                    this.playerY += this.bounceTicks / 2;
                }
            }

            // At top power the tick advances a second time and adds bounceTicks / 2, 0 or 1 px, to
            // the fall.
            if (this.bounceTicks < 3 && this.state.streakCount == 9 || this.bounceTicks < 3 && this.state.streakCount == 10) {
                ++this.bounceTicks;
                this.playerY += this.bounceTicks / 2;
            }

            // Landing below the ground line less 1 sets hasLanded, clears the fence shift and
            // eagle, and moves objects out of the right middle of the screen.
            if (this.playerY > (int) (this.state.cursorIndex - this.state.penguinRunImages[0].getHeight() * 0.9F) - 1) {
                this.scrollX = 0.0F;
                this.state.hasLanded = true;
                this.state.isEagleOverPlayer = false;
                this.state.isEagleRising = false;
                this.state.shakeOffset = 0;
                // With W = 240, any of these objects strictly between x 90 and 210 is moved to 60;
                // the board and the scale value are not moved.
                if (this.state.accelerationX > this.state.pageIndex / 2 - this.state.pageIndex / 8 && this.state.accelerationX < this.state.pageIndex - this.state.pageIndex / 8) {
                    this.state.accelerationX = this.state.pageIndex / 4;
                }

                if (this.state.startX > this.state.pageIndex / 2 - this.state.pageIndex / 8 && this.state.startX < this.state.pageIndex - this.state.pageIndex / 8) {
                    this.state.startX = this.state.pageIndex / 4;
                }

                if (this.state.velocityX > this.state.pageIndex / 2 - this.state.pageIndex / 8 && this.state.velocityX < this.state.pageIndex - this.state.pageIndex / 8) {
                    this.state.velocityX = this.state.pageIndex / 4;
                }

                if (this.state.alpha > this.state.pageIndex / 2 - this.state.pageIndex / 8 && this.state.alpha < this.state.pageIndex - this.state.pageIndex / 8) {
                    this.state.alpha = this.state.pageIndex / 4;
                }

                if (this.state.angle > this.state.pageIndex / 2 - this.state.pageIndex / 8 && this.state.angle < this.state.pageIndex - this.state.pageIndex / 8) {
                    this.state.angle = this.state.pageIndex / 4;
                }

                if (this.state.endX > this.state.pageIndex / 2 - this.state.pageIndex / 8 && this.state.endX < this.state.pageIndex - this.state.pageIndex / 8) {
                    this.state.endX = this.state.pageIndex / 4;
                }
            } else if (this.state.streakCount >= 9 && this.playerY > 180.0F) {
                this.scrollX = 0.0F;
                this.state.hasLanded = true;
                this.state.isEagleOverPlayer = false;
                this.state.isEagleRising = false;
                this.state.shakeOffset = 0;
            }
        }

        // randomDelay is rolled again every frame, from 10 to 24. While isBoosted is set (after
        // a snack or lion hit), each frame where boostFrames is below the roll lifts the player
        // by the rolled value and speeds the scroll. boostFrames counts boost frames and returns
        // to 0 once it reaches the roll.
        this.randomDelay = randomInt(10, 25);
        if (this.state.isBoosted) {
            // With a roll of 15 and boostFrames 3 the player rises 15 px; if a later roll of 12
            // meets boostFrames 12, the counter wraps to 0 and that step gives no lift.
            if (this.state.boostFrames < this.randomDelay) {
                this.playerY -= this.randomDelay;
                ++this.state.boostFrames;
                this.gravity += 0.7F;
                // Per boost step the board moves 21 px, the snack, lion, elephant, opacity, trees,
                // giraffe and scale 11, the tiger 9, and gravity grows by 0.7.
                this.state.targetX = this.state.targetX + this.speedK1 + this.speedK2;
                this.state.startX = this.state.startX + this.speedM1 + 10.0F;
                this.state.velocityX = this.state.velocityX + this.speedG1 + 10.0F;
                this.state.accelerationX = this.state.accelerationX - this.speedI1 + 10.0F;
                this.state.alpha = this.state.alpha + this.speedT1 + 10.0F;
                this.state.opacity = this.state.opacity + this.speedT1 + 10.0F;
                this.state.angle = this.state.angle + this.speedQ1 + 10.0F;
                this.state.endX = this.state.endX + this.speedO1 + 10.0F;
                this.state.scale = this.state.scale + this.speedS1 + 10.0F;
            } else {
                this.state.boostFrames = 0;
            }
        }

        // pointsEarned rises by one every fourth step, counting scoreTick 0 to 3, from the first
        // play paint whether or not the player has launched; drawMenuScreen compares it with the
        // best score.
        if (this.state.scoreTick < 3) {
            ++this.state.scoreTick;
        } else {
            this.state.pointsEarned = this.state.pointsEarned + 1;
            this.state.scoreTick = 0;
        }

        // Power meter: while isMeterRunning is set and isMeterLocked is not, playerBaseLine moves
        // 10 px per frame between H - 10 and H - 110 and back. Starting from H - 10, as resetGame
        // and setupLevel set it, the baseline always sits on one of the eleven levels the step
        // tables test. The direction checks run even while the meter is stopped.
        if (this.baselineDirection == 0) {
            if (!this.state.isMeterLocked && this.state.isMeterRunning) {
                this.playerBaseLine -= 10;
            }

            // With H = 320 the meter moves 310, 300 and on to 210 in ten steps, flips, and returns
            // to 310 in ten more.
            if (this.playerBaseLine <= this.state.cursorIndex - 110) {
                this.baselineDirection = 1;
            }
        } else if (this.baselineDirection == 1) {
            if (!this.state.isMeterLocked && this.state.isMeterRunning) {
                this.playerBaseLine += 10;
            }

            if (this.playerBaseLine >= this.state.cursorIndex - 10) {
                this.baselineDirection = 0;
            }
        }

        // Second pass of the elephant sway; paint runs the same block before this step.
        if (this.swayPhase == 0) {
            if (this.moveTicks < 10) {
                ++this.moveTicks;
            } else {
                --this.trackIndex;
                this.moveTicks = 0;
            }

            if (this.trackIndex <= 0) {
                this.swayPhase = 1;
            }
        } else if (this.swayPhase == 1) {
            if (this.returnTicks < 10) {
                ++this.returnTicks;
            } else {
                ++this.trackIndex;
                this.returnTicks = 0;
            }

            if (this.trackIndex >= this.state.elephantImages.length - 1) {
                this.swayPhase = 0;
            }
        }

        // When the board passes W it scores 50 and returns to W/2 minus four board widths, x 0 for
        // W = 240 and a 30 px board; at 21 px per step the next pass takes about 12 steps.
        if (this.state.targetX > this.state.pageIndex) {
            this.state.score = this.state.score + 50;
            this.state.targetX = this.state.pageIndex / 2 - (this.state.smallBoardImage.getWidth() << 2);
        }

        this.state.targetY = this.state.cursorIndex - (this.state.smallBoardImage.getHeight() << 1);
        // spawnCycle runs 0 to 26, 27 values, so each kind from 0 to 8 comes up three times per
        // cycle.
        if (this.state.spawnCycle > 25) {
            this.state.spawnCycle = 0;
        } else {
            ++this.state.spawnCycle;
        }

        // The kind is taken on every step but used only when a spawn happens below.
        this.obstacleKind = (byte) (this.state.spawnCycle % 9);
        // A spawn needs scrollFrames at a multiple of 25 and all six objects past W, that is off
        // the right side, so one spawn step can bring back only one object.
        if (this.state.scrollFrames % 25 == 0 && this.state.startX > this.state.pageIndex && this.state.alpha > this.state.pageIndex && this.state.angle > this.state.pageIndex && this.state.endX > this.state.pageIndex && this.state.velocityX > this.state.pageIndex && this.state.accelerationX > this.state.pageIndex) {
            // After any non-snack spawn the next one is the snack, so two non-snack spawns never
            // come in a row.
            if (this.lastObstacle == 3 || this.lastObstacle == 5 || this.lastObstacle == 6 || this.lastObstacle == 7 || this.lastObstacle == 8) {
                this.obstacleKind = 0;
            }

            switch (this.obstacleKind) {
                // Kinds 0, 1, 2 and 4 all bring back the snack, so it comes up four times as often
                // as each other kind. boostFrames is cleared so a later boost starts from zero.
                case 0:
                case 1:
                case 2:
                case 4:
                    // The snack comes back at -W/4, left of the screen, at y H/1.7 plus 1.2 snack
                    // widths, on frame 0.
                    this.state.boostFrames = 0;
                    this.state.startX = -this.state.pageIndex / 4;
                    this.state.startY = this.state.cursorIndex / 1.7F + this.state.snackImages[0].getWidth() * 1.2F;
                    this.lastObstacle = 0;
                    this.state.jumpCount = 0;
                    break;
                case 3:
                    // The elephant returns at -W/4, standing on the bottom edge.
                    this.state.alpha = -this.state.pageIndex / 4;
                    this.state.rotation = this.state.cursorIndex - this.state.elephantImages[0].getHeight();
                    this.lastObstacle = 3;
                    break;
                case 5:
                    // Trees return at -W/4, y H/1.7, which is about 188 for H = 320.
                    this.state.angle = -this.state.pageIndex / 4;
                    this.state.radius = this.state.cursorIndex / 1.7F;
                    this.lastObstacle = 5;
                    break;
                case 6:
                    // The giraffe returns at -W/4, y H/2.5, which is 128 for H = 320.
                    this.state.endX = -this.state.pageIndex / 4;
                    this.state.endY = this.state.cursorIndex / 2.5F;
                    this.lastObstacle = 6;
                    break;
                case 7:
                    // The lion returns on screen at W/4 minus two lion widths, 4 px lower than its
                    // start in setupLevel.
                    this.state.velocityX = this.state.pageIndex / 4 - (this.state.lionImages[0].getWidth() << 1);
                    this.state.velocityY = this.state.cursorIndex - this.state.lionImages[0].getHeight() - 16;
                    this.lastObstacle = 7;
                    break;
                case 8:
                    // The tiger returns at W/4 minus four tiger widths, x -60 for W = 240 and a 30
                    // px tiger.
                    this.state.accelerationX = this.state.pageIndex / 4 - (this.state.tigerImages[0].getWidth() << 2);
                    this.state.accelerationY = this.state.cursorIndex - this.state.tigerImages[0].getHeight() - 16;
                    this.lastObstacle = 8;
                    break;
                default:
                    break;
            }
        }

        // Once the player rests on the ground (isOnGround) after a landing (hasLanded),
        // respawnDelay counts frames. Past 20 the life ends: gameOver is set, then resetGame
        // removes a life.
        if (this.state.isOnGround && this.state.hasLanded) {
            ++this.state.respawnDelay;
            if (this.state.respawnDelay > 20) {
                this.state.gameOver = true;
                // resetGame zeroes respawnDelay and clears the landing flags, so the count
                // restarts for the next life.
                this.resetGame();
            }
        }

        // The collision tests check the player's sprite centre, since it is drawn with anchor 3 at
        // (playerX, playerY). Each object box is shifted left by jumpOffset. Order matters when
        // several hit in one frame: the elephant test clears isBoosted set by the snack, and
        // the tree test clears isAnimalHit set by the elephant or tiger.
        if (pointInRect(this.state.startX - this.jumpOffset, this.state.startY, this.state.snackImages[0].getWidth(), this.state.snackImages[0].getHeight(), this.playerX, this.playerY)) {
            // With startX 100 and jumpOffset 10 the snack box runs from x 90 to 90 plus the snack
            // width, and the player centre must lie strictly inside it.
            this.state.isBoosted = true;
            this.state.isAnimalHit = false;
            this.state.playSnakeCollisionSound();
        }

        // An elephant or tiger hit sets isAnimalHit, the tree sets isTreeHit, the giraffe neck
        // sets isGiraffeHit, and the elephant with bounce sets isElephantHit. Any of these four
        // starts the knock-back and stops scrolling until landing.
        if (pointInRect(this.state.alpha - this.jumpOffset, this.state.rotation, this.state.elephantImages[0].getWidth(), this.state.elephantImages[0].getHeight(), this.playerX, this.playerY)) {
            this.state.isAnimalHit = true;
            this.state.isBoosted = false;
            this.state.playCollisionMusic();
        }

        // A lion hit grants a boost like the snack; it sets no hit flag, so scrolling goes on.
        if (pointInRect(this.state.velocityX - this.jumpOffset, this.state.velocityY, this.state.lionImages[0].getWidth(), this.state.lionImages[0].getHeight(), this.playerX, this.playerY)) {
            this.state.isBoosted = true;
            this.state.playCollisionMusic();
        }

        if (pointInRect(this.state.accelerationX - this.jumpOffset, this.state.accelerationY, this.state.tigerImages[0].getWidth(), this.state.tigerImages[0].getHeight(), this.playerX, this.playerY)) {
            this.state.isAnimalHit = true;
            this.state.isBoosted = false;
            this.state.playCollisionMusic();
        }

        // The tree box is twice the tree width, covering both drawn trees only if they overlap it.
        if (pointInRect(this.state.angle - this.jumpOffset, this.state.radius, this.state.treeImages[0].getWidth() << 1, this.state.treeImages[0].getHeight(), this.playerX, this.playerY)) {
            this.state.isTreeHit = true;
            this.state.isAnimalHit = false;
            this.state.playCollisionMusic();
        }

        // The giraffe test overlaps the neck box, twice the neck width wide, with a
        // run-frame-sized box whose top-left is the player centre; it takes no jumpOffset shift.
        if (rectsOverlap(this.state.endX + this.state.giraffeImages[0].getWidth() / 1.7F - this.state.giraffeNeckImage.getWidth(), this.state.endY + this.state.giraffeNeckImage.getHeight() * 0.4F, this.state.giraffeNeckImage.getWidth() << 1, this.state.giraffeNeckImage.getHeight(), this.playerX, this.playerY, this.state.penguinRunImages[0].getWidth(), this.state.penguinRunImages[0].getHeight())) {
            this.state.isGiraffeHit = true;
            this.state.playCollisionMusic();
        }

        // Second tree test with the player y lowered by bounceTicks / 2: it only plays the sound
        // and sets no flag.
        if (pointInRect(this.state.angle - this.jumpOffset, this.state.radius, this.state.treeImages[0].getWidth(), this.state.treeImages[0].getHeight(), this.playerX, this.playerY + this.bounceTicks / 2)) {
            this.state.playCollisionMusic();
        }

        // The elephant test repeated with the lowered y sets isElephantHit, which starts a
        // knock-back but not the faster fall.
        if (pointInRect(this.state.alpha - this.jumpOffset, this.state.rotation, this.state.elephantImages[0].getWidth(), this.state.elephantImages[0].getHeight(), this.playerX, this.playerY + this.bounceTicks / 2)) {
            this.state.isElephantHit = true;
            this.state.playCollisionMusic();
        }
    }

    /**
     * Returns the shooter frame, advancing shooterFrame every second call. Frames up to 14 play on
     * their own. Later frames wait until isMeterRunning and isMeterLocked are both set.
     * shooterFrame stops at yatiShootImages.length - 1, so launch (shooterFrame above 31) needs at
     * least 33 frames.
     */
    private Image nextShooterFrame() {
        // birdTicks gates the step to every second call. paint calls this once per play paint in
        // both shooter branches, so frame 14 comes after about 28 paints, and the rest waits for
        // the meter to be started and locked.
        if (this.state.birdTicks > 1) {
            if (this.state.shooterFrame < this.state.yatiShootImages.length - 1) {
                if (this.state.shooterFrame <= 13) {
                    ++this.state.shooterFrame;
                } else if (this.state.shooterFrame >= 13 && this.state.isMeterRunning && this.state.isMeterLocked) {
                    ++this.state.shooterFrame;
                }
            }

            this.state.birdTicks = 0;
        }

        ++this.state.birdTicks;
        return this.state.yatiShootImages[this.state.shooterFrame];
    }

    /**
     * Returns the run frame, stepping hazardFrame every second call. The index rises to at most 6
     * and wraps to 0 only from penguinRunImages.length - 1, so with seven frames it cycles 0 to 6.
     * paint calls it only while the player flies unhit at arrows 0 to 8; resetGame and setupLevel
     * zero both counters.
     */
    private Image nextRunFrame() {
        if (this.state.hazardTicks > 1) {
            if (this.state.hazardFrame < this.state.penguinRunImages.length - 1) {
                if (this.state.hazardFrame < 6) {
                    ++this.state.hazardFrame;
                }
            } else {
                this.state.hazardFrame = 0;
            }

            this.state.hazardTicks = 0;
        }

        ++this.state.hazardTicks;
        return this.state.penguinRunImages[this.state.hazardFrame];
    }

    /**
     * Same two-call stepping for the eagle, with bonusCount capped at 10 and wrapping only from
     * eagleImages.length - 1. When the eagle is both over the player and rising, paint calls this
     * twice in one paint, so the frame advances faster then.
     */
    private Image nextEagleFrame() {
        if (this.state.frameCount > 1) {
            if (this.state.bonusCount < this.state.eagleImages.length - 1) {
                if (this.state.bonusCount < 10) {
                    ++this.state.bonusCount;
                }
            } else {
                this.state.bonusCount = 0;
            }

            this.state.frameCount = 0;
        }

        ++this.state.frameCount;
        return this.state.eagleImages[this.state.bonusCount];
    }

    /**
     * Frame clock: sleeps 70 ms, then requests a repaint, forever. All animation and the moveWorld
     * step happen inside paint, so this period sets the game speed.
     */
    public final void run() {
        while (true) {
            try {
                Thread.sleep(70L);
                this.repaint();
            } catch (InterruptedException e) {
                // An interrupt only prints its stack trace and the loop goes on, so nothing here
                // ends the thread.
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores pointsEarned as the best value in slot 1 whenever it beats highScore.
     */
    private void drawMenuScreen(Graphics g) {
        g.setColor(0, 255, 0);
        g.fillRect(0, 0, this.state.pageIndex, this.state.cursorIndex);
        // The menu button sits at the bottom left; highlight 1 draws its pressed image on top.
        g.drawImage(this.state.menuButtonImages[0], 0, this.state.cursorIndex - this.state.menuButtonImages[0].getHeight(), 0);
        switch (this.state.spawnTimer) {
            case 1:
                g.drawImage(this.state.menuButtonImages[1], 0, this.state.cursorIndex - this.state.menuButtonImages[0].getHeight(), 0);
                break;
            default:
                break;
        }

        if (this.state.highScore < this.state.pointsEarned) {
            this.state.highScore = this.state.pointsEarned;
            this.scoreStore.setScore(this.state.highScore, 1);
        }
    }

    /**
     * Pointer handler for screen 9. A press highlights 2, then 1 if the touch is in the menu box.
     * A release starts a new run in play and, if it lands in the menu box, restarts again and goes
     * to the main menu, running setupLevel twice. The box is centred on (0, H - h) with half the
     * button size: for a 60 × 30 button on H = 320 it covers x up to 30 and y 275 to 305, the
     * button's upper-left quarter and the strip above.
     */
    private boolean handleMenuScreenPointer(int phase, int x, int y) {
        if (phase == 0) {
            this.state.spawnTimer = 2;
            if (isPointNear(0.0F, this.state.cursorIndex - this.state.menuButtonImages[0].getHeight(), this.state.menuButtonImages[0].getWidth() / 2, this.state.menuButtonImages[0].getHeight() / 2, x, y, 0.0F)) {
                this.state.spawnTimer = 1;
            }
        }

        if (phase == 1) {
            GameAssets.screenState = 4;
            this.state.maxLives = 3;
            this.setupLevel();
            this.state.stopWinMusic();
            if (isPointNear(0.0F, this.state.cursorIndex - this.state.menuButtonImages[0].getHeight(), this.state.menuButtonImages[0].getWidth() / 2, this.state.menuButtonImages[0].getHeight() / 2, x, y, 0.0F)) {
                GameAssets.screenState = 3;
                this.state.maxLives = 3;
                this.setupLevel();
                this.state.stopWinMusic();
            }

            this.state.spawnTimer = 0;
        }

        return true;
    }

    /**
     * Keys for screen 9. A press moves the highlight between 1 and 2 with LEFT and RIGHT, or sets
     * it directly with keys -6 and -7. A release acts: FIRE on 1 or key -6 returns to the main
     * menu, FIRE on 2 or key -7 starts play, each through setupLevel, which clears the highlight,
     * and stops the win music.
     */
    private void handleMenuKey(int keyCode, int phase) {
        int action = this.getGameAction(keyCode);
        if (phase == 0) {
            switch (action) {
                case LEFT:
                    if (this.state.spawnTimer != 1) {
                        --this.state.spawnTimer;
                    } else {
                        this.state.spawnTimer = 2;
                    }
                    break;
                case RIGHT:
                    if (this.state.spawnTimer != 2) {
                        ++this.state.spawnTimer;
                    } else {
                        this.state.spawnTimer = 1;
                    }
                    break;
                default:
                    break;
            }

            if (keyCode == -6) {
                this.state.spawnTimer = 1;
            }

            if (keyCode == -7) {
                this.state.spawnTimer = 2;
            }
        }

        if (phase == 1) {
            switch (action) {
                case FIRE:
                    switch (this.state.spawnTimer) {
                        case 1:
                            GameAssets.screenState = 3;
                            this.state.maxLives = 3;
                            this.setupLevel();
                            this.state.stopWinMusic();
                            break;
                        case 2:
                            this.state.maxLives = 3;
                            GameAssets.screenState = 4;
                            this.setupLevel();
                            this.state.stopWinMusic();
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }

            if (keyCode == -6) {
                GameAssets.screenState = 3;
                this.state.maxLives = 3;
                this.setupLevel();
                this.state.stopWinMusic();
            }

            if (keyCode == -7) {
                this.state.maxLives = 3;
                GameAssets.screenState = 4;
                this.setupLevel();
                this.state.stopWinMusic();
            }
        }
    }

    /**
     * Paused screen, with background music stopped on every paint while it shows. Menu sits at the
     * bottom left and replay at the bottom right; highlight 1 or 2 draws that button's pressed
     * image on top.
     */
    private void drawPausedScreen(Graphics g) {
        this.state.stopBackgroundMusic();
        g.setColor(0, 255, 0);
        g.fillRect(0, 0, this.state.pageIndex, this.state.cursorIndex);
        g.drawImage(this.state.gamePausedImage, this.state.pageIndex / 2 - this.state.gamePausedImage.getWidth() / 2, this.state.cursorIndex / 2 - this.state.gamePausedImage.getHeight() / 2, 0);
        g.drawImage(this.state.menuButtonImages[0], 0, this.state.cursorIndex - this.state.menuButtonImages[0].getHeight(), 0);
        g.drawImage(this.state.replayButtonImages[0], this.state.pageIndex - this.state.replayButtonImages[0].getWidth(), this.state.cursorIndex - this.state.replayButtonImages[0].getHeight(), 0);
        switch (this.state.spawnTimer) {
            case 1:
                g.drawImage(this.state.menuButtonImages[1], 0, this.state.cursorIndex - this.state.menuButtonImages[0].getHeight(), 0);
                return;
            case 2:
                g.drawImage(this.state.replayButtonImages[1], this.state.pageIndex - this.state.replayButtonImages[0].getWidth(), this.state.cursorIndex - this.state.replayButtonImages[0].getHeight(), 0);
                break;
            default:
                break;
        }
    }

    /**
     * Menu (highlight 1 or key -6) restarts everything through setupLevel. Replay (highlight 2 or
     * key -7) resumes through resetGame, which keeps the run and its lives.
     */
    private void handlePausedKey(int keyCode, int phase) {
        int action = this.getGameAction(keyCode);
        if (phase == 1) {
            switch (action) {
                case FIRE:
                    switch (this.state.spawnTimer) {
                        case 1:
                            GameAssets.screenState = 3;
                            this.state.maxLives = 3;
                            this.setupLevel();
                            break;
                        case 2:
                            GameAssets.screenState = 4;
                            this.resetGame();
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }

        if (phase == 1) {
            if (keyCode == -6) {
                GameAssets.screenState = 3;
                this.state.maxLives = 3;
                this.setupLevel();
            }

            if (keyCode == -7) {
                GameAssets.screenState = 4;
                this.resetGame();
            }
        }

        if (phase == 0) {
            if (keyCode == -6) {
                this.state.spawnTimer = 1;
            }

            if (keyCode == -7) {
                this.state.spawnTimer = 2;
            }

            // On a press, LEFT and RIGHT swap the highlight between 1 and 2.
            switch (action) {
                case LEFT:
                    if (this.state.spawnTimer != 1) {
                        --this.state.spawnTimer;
                        return;
                    }
                    this.state.spawnTimer = 2;
                    return;
                case RIGHT:
                    if (this.state.spawnTimer != 2) {
                        ++this.state.spawnTimer;
                        return;
                    }
                    this.state.spawnTimer = 1;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Paused taps. The replay box is centred on the replay button's top-left corner with half its
     * size, covering its upper-left quarter and space left and above; the menu box is centred on
     * (0, H - h) the same way. Releasing on replay only switches back to play and keeps every
     * value, while the key path calls resetGame; releasing on menu restarts through setupLevel.
     * Either release clears the highlight.
     */
    private boolean handlePausedPointer(int phase, int x, int y) {
        if (phase == 0) {
            if (isPointNear(this.state.pageIndex - this.state.replayButtonImages[0].getWidth(), this.state.cursorIndex - this.state.replayButtonImages[0].getHeight(), this.state.replayButtonImages[0].getWidth() / 2, this.state.replayButtonImages[0].getHeight() / 2, x, y, 0.0F)) {
                this.state.spawnTimer = 2;
            }

            if (isPointNear(0.0F, this.state.cursorIndex - this.state.menuButtonImages[0].getHeight(), this.state.menuButtonImages[0].getWidth() / 2, this.state.menuButtonImages[0].getHeight() / 2, x, y, 0.0F)) {
                this.state.spawnTimer = 1;
            }
        }

        if (phase == 1) {
            if (isPointNear(this.state.pageIndex - this.state.replayButtonImages[0].getWidth(), this.state.cursorIndex - this.state.replayButtonImages[0].getHeight(), this.state.replayButtonImages[0].getWidth() / 2, this.state.replayButtonImages[0].getHeight() / 2, x, y, 0.0F)) {
                GameAssets.screenState = 4;
            }

            if (isPointNear(0.0F, this.state.cursorIndex - this.state.menuButtonImages[0].getHeight(), this.state.menuButtonImages[0].getWidth() / 2, this.state.menuButtonImages[0].getHeight() / 2, x, y, 0.0F)) {
                GameAssets.screenState = 3;
                this.state.maxLives = 3;
                this.setupLevel();
            }

            this.state.spawnTimer = 0;
        }

        return true;
    }

    /**
     * Help image centred on green, with the back button at the bottom right; highlight 1 draws its
     * pressed image on top.
     */
    private void drawHelpScreen(Graphics g) {
        g.setColor(0, 255, 0);
        g.fillRect(0, 0, this.state.pageIndex, this.state.cursorIndex);
        g.drawImage(this.state.helpImage, this.state.pageIndex / 2 - this.state.helpImage.getWidth() / 2, this.state.cursorIndex / 2 - this.state.helpImage.getHeight() / 2, 0);
        if (this.state.spawnTimer == 1) {
            g.drawImage(this.state.backButtonImages[0], this.state.pageIndex - this.state.backButtonImages[0].getWidth(), this.state.cursorIndex - this.state.backButtonImages[0].getHeight(), 0);
            g.drawImage(this.state.backButtonImages[1], this.state.pageIndex - this.state.backButtonImages[0].getWidth(), this.state.cursorIndex - this.state.backButtonImages[0].getHeight(), 0);
            return;
        }

        g.drawImage(this.state.backButtonImages[0], this.state.pageIndex - this.state.backButtonImages[0].getWidth(), this.state.cursorIndex - this.state.backButtonImages[0].getHeight(), 0);
    }

    /**
     * Back button for the about, help and high-score screens. The box is centred at (W - w/2, H -
     * h) with half the button size plus 1 px, so it spans the full button width and its upper half
     * plus the strip above: for a 30 px tall button on H = 320, y 274 to 306. A press highlights;
     * a release in the box returns to the main menu and clears the highlight.
     */
    private boolean handleBackPointer(int phase, int x, int y) {
        if (phase == 0 && isPointNear(this.state.pageIndex - this.state.backButtonImages[0].getWidth() / 2, this.state.cursorIndex - this.state.backButtonImages[0].getHeight(), this.state.backButtonImages[0].getWidth() / 2, this.state.backButtonImages[0].getHeight() / 2, x, y, 1.0F)) {
            this.state.spawnTimer = 1;
        }

        if (phase == 1 && isPointNear(this.state.pageIndex - this.state.backButtonImages[0].getWidth() / 2, this.state.cursorIndex - this.state.backButtonImages[0].getHeight(), this.state.backButtonImages[0].getWidth() / 2, this.state.backButtonImages[0].getHeight() / 2, x, y, 1.0F)) {
            GameAssets.screenState = 3;
            this.state.spawnTimer = 0;
        }

        return true;
    }

    /**
     * Game-over screen. It stops background music and requests game-over music on every frame.
     * score is shown in full, without the 50 subtracted, and saved in slot 1 when it beats
     * the stored best.
     */
    private void drawGameOverScreen(Graphics g) {
        this.state.stopBackgroundMusic();
        this.state.playGameOverMusic();
        g.setColor(0, 255, 0);
        g.fillRect(0, 0, this.state.pageIndex, this.state.cursorIndex);
        // The title's y is the high-score image height minus 20, so it follows that image's size
        // rather than this one's.
        g.drawImage(this.state.gameOverImage, this.state.pageIndex / 2 - this.state.gameOverImage.getWidth() / 2, this.state.highScoreImage.getHeight() - 20, 0);
        g.drawImage(this.state.menuButtonImages[0], 0, this.state.cursorIndex - this.state.menuButtonImages[0].getHeight(), 0);
        g.drawImage(this.state.replayButtonImages[0], this.state.pageIndex - this.state.replayButtonImages[0].getWidth(), this.state.cursorIndex - this.state.replayButtonImages[0].getHeight(), 0);
        switch (this.state.spawnTimer) {
            case 1:
                g.drawImage(this.state.menuButtonImages[1], 0, this.state.cursorIndex - this.state.menuButtonImages[0].getHeight(), 0);
                break;
            case 2:
                g.drawImage(this.state.replayButtonImages[1], this.state.pageIndex - this.state.replayButtonImages[0].getWidth(), this.state.cursorIndex - this.state.replayButtonImages[0].getHeight(), 0);
                break;
            default:
                break;
        }

        // The score digits sit at W/2 less half a back-button width, one paused-image height above
        // the bottom.
        this.drawNumber(g, this.state.score, this.state.pageIndex / 2 - this.state.backButtonImages[0].getWidth() / 2, this.state.cursorIndex - this.state.gamePausedImage.getHeight());
        if (this.state.highScore < this.state.score) {
            this.state.highScore = this.state.score;
            this.scoreStore.setScore(this.state.highScore, 1);
        }
    }

    /**
     * Game-over taps, with 1 px tolerance. Replay is centred at (W - w/2, H - h) like the back
     * button, covering its full width and upper half; menu is centred at (0, H - h), covering its
     * upper-left quarter. Either release restarts the run through setupLevel and stops the
     * game-over music, replay into play and menu into the main menu.
     */
    private boolean handleGameOverPointer(int phase, int x, int y) {
        if (phase == 0) {
            if (isPointNear(this.state.pageIndex - this.state.replayButtonImages[0].getWidth() / 2, this.state.cursorIndex - this.state.replayButtonImages[0].getHeight(), this.state.replayButtonImages[0].getWidth() / 2, this.state.replayButtonImages[0].getHeight() / 2, x, y, 1.0F)) {
                this.state.spawnTimer = 2;
            }

            if (isPointNear(0.0F, this.state.cursorIndex - this.state.menuButtonImages[0].getHeight(), this.state.menuButtonImages[0].getWidth() / 2, this.state.menuButtonImages[0].getHeight() / 2, x, y, 1.0F)) {
                this.state.spawnTimer = 1;
            }
        }

        if (phase == 1) {
            if (isPointNear(this.state.pageIndex - this.state.replayButtonImages[0].getWidth() / 2, this.state.cursorIndex - this.state.replayButtonImages[0].getHeight(), this.state.replayButtonImages[0].getWidth() / 2, this.state.replayButtonImages[0].getHeight() / 2, x, y, 1.0F)) {
                GameAssets.screenState = 4;
                this.state.maxLives = 3;
                this.setupLevel();
                this.state.stopGameOverMusic();
            }

            if (isPointNear(0.0F, this.state.cursorIndex - this.state.menuButtonImages[0].getHeight(), this.state.menuButtonImages[0].getWidth() / 2, this.state.menuButtonImages[0].getHeight() / 2, x, y, 1.0F)) {
                GameAssets.screenState = 3;
                this.state.maxLives = 3;
                this.setupLevel();
                this.state.stopGameOverMusic();
            }

            this.state.spawnTimer = 0;
        }

        return true;
    }

    /**
     * Game-over keys. On press, LEFT and RIGHT toggle between 1 and 2 and keys -6 and -7 set them.
     * On release, FIRE acts on the highlight and keys -6 and -7 act directly. Every action
     * restarts through setupLevel, which brings lives back to 4 and the score to 0, and stops the
     * game-over music.
     */
    private void handleGameOverKey(int keyCode, int phase) {
        int action = this.getGameAction(keyCode);
        if (phase == 1) {
            switch (action) {
                case FIRE:
                    switch (this.state.spawnTimer) {
                        case 1:
                            GameAssets.screenState = 3;
                            this.state.maxLives = 3;
                            this.setupLevel();
                            this.state.spawnTimer = 0;
                            this.state.stopGameOverMusic();
                            break;
                        case 2:
                            GameAssets.screenState = 4;
                            this.state.maxLives = 3;
                            this.setupLevel();
                            this.state.spawnTimer = 0;
                            this.state.stopGameOverMusic();
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }

            if (keyCode == -6) {
                GameAssets.screenState = 3;
                this.state.maxLives = 3;
                this.setupLevel();
                this.state.spawnTimer = 0;
                this.state.stopGameOverMusic();
            }

            if (keyCode == -7) {
                GameAssets.screenState = 4;
                this.state.maxLives = 3;
                this.setupLevel();
                this.state.spawnTimer = 0;
                this.state.stopGameOverMusic();
            }
        }

        if (phase == 0) {
            switch (action) {
                case LEFT:
                    if (this.state.spawnTimer != 1) {
                        --this.state.spawnTimer;
                    } else {
                        this.state.spawnTimer = 2;
                    }
                    break;
                case RIGHT:
                    if (this.state.spawnTimer != 2) {
                        ++this.state.spawnTimer;
                    } else {
                        this.state.spawnTimer = 1;
                    }
                    break;
                default:
                    break;
            }

            if (keyCode == -6) {
                this.state.spawnTimer = 1;
            }

            if (keyCode == -7) {
                this.state.spawnTimer = 2;
            }
        }
    }

    /**
     * Shows highScore under the title, then stores displayScore + 50 in slot 1 when it beats
     * highScore and displayScore is not 0. A last run shown as 150 stores 200 if the best was
     * lower; a run of 50 or less leaves displayScore at 0 and stores nothing here. The number is
     * drawn before the update, so a new best shows from the next paint.
     */
    private void drawHighScoreScreen(Graphics g) {
        g.setColor(0, 255, 0);
        g.fillRect(0, 0, this.state.pageIndex, this.state.cursorIndex);
        g.drawImage(this.state.highScoreImage, this.state.pageIndex / 2 - this.state.highScoreImage.getWidth() / 2, this.state.highScoreImage.getHeight(), 0);
        if (this.state.spawnTimer == 1) {
            g.drawImage(this.state.backButtonImages[0], this.state.pageIndex - this.state.backButtonImages[0].getWidth(), this.state.cursorIndex - this.state.backButtonImages[0].getHeight(), 0);
            g.drawImage(this.state.backButtonImages[1], this.state.pageIndex - this.state.backButtonImages[0].getWidth(), this.state.cursorIndex - this.state.backButtonImages[0].getHeight(), 0);
        } else {
            g.drawImage(this.state.backButtonImages[0], this.state.pageIndex - this.state.backButtonImages[0].getWidth(), this.state.cursorIndex - this.state.backButtonImages[0].getHeight(), 0);
        }

        this.drawNumber(g, this.state.highScore, this.state.pageIndex / 2 - this.state.backButtonImages[0].getWidth() / 2, this.state.cursorIndex - this.state.gamePausedImage.getHeight() - 50);
        if (this.state.highScore < this.displayScore + 50 && this.displayScore != 0) {
            this.state.highScore = this.displayScore + 50;
            this.scoreStore.setScore(this.state.highScore, 1);
        }
    }

    /**
     * Draws only the green fill and the back button; backHighlight, not spawnTimer, picks the
     * pressed image.
     */
    private void drawLevelChoiceScreen(Graphics g) {
        g.setColor(0, 255, 0);
        g.fillRect(0, 0, this.state.pageIndex, this.state.cursorIndex);
        if (this.state.backHighlight == 1) {
            g.drawImage(this.state.backButtonImages[0], this.state.pageIndex - this.state.backButtonImages[0].getWidth(), this.state.cursorIndex - this.state.backButtonImages[0].getHeight(), 0);
            g.drawImage(this.state.backButtonImages[1], this.state.pageIndex - this.state.backButtonImages[0].getWidth(), this.state.cursorIndex - this.state.backButtonImages[0].getHeight(), 0);
            return;
        }

        g.drawImage(this.state.backButtonImages[0], this.state.pageIndex - this.state.backButtonImages[0].getWidth(), this.state.cursorIndex - this.state.backButtonImages[0].getHeight(), 0);
    }

    /**
     * On release, a choice counts only when it is between 1 and highestLevel. The screen then
     * goes back to the main menu and the highlight clears.
     */
    private boolean handleLevelChoicePointer(int phase, int x, int y) {
        if (phase == 0 && isPointNear(this.state.pageIndex - this.state.backButtonImages[0].getWidth() / 2, this.state.cursorIndex - this.state.backButtonImages[0].getHeight(), this.state.backButtonImages[0].getWidth() / 2, this.state.backButtonImages[0].getHeight() / 2, x, y, 1.0F)) {
            this.state.backHighlight = 1;
        }

        if (phase == 1) {
            // The five tests run one after another on the same choice: with choice 3 and
            // highestLevel 5, the tests against 0, 1, 2 and the last 0 pass, so setupLevel runs
            // four times before screenState is set to 3 at the end.
            this.state.levelChoice = this.state.spawnTimer;
            if (this.state.levelChoice <= this.state.highestLevel && this.state.levelChoice > 0) {
                this.setupLevel();
                GameAssets.screenState = 4;
            }

            this.state.levelChoice = this.state.spawnTimer;
            if (this.state.levelChoice <= this.state.highestLevel && this.state.levelChoice > 1) {
                this.setupLevel();
                GameAssets.screenState = 4;
            }

            this.state.levelChoice = this.state.spawnTimer;
            if (this.state.levelChoice <= this.state.highestLevel && this.state.levelChoice > 2) {
                this.setupLevel();
                GameAssets.screenState = 4;
            }

            this.state.levelChoice = this.state.spawnTimer;
            if (this.state.levelChoice <= this.state.highestLevel && this.state.levelChoice > 3) {
                this.setupLevel();
                GameAssets.screenState = 4;
            }

            this.state.levelChoice = this.state.spawnTimer;
            if (this.state.levelChoice <= this.state.highestLevel && this.state.levelChoice > 0) {
                this.setupLevel();
                GameAssets.screenState = 4;
            }

            this.state.spawnTimer = 0;
            GameAssets.screenState = 3;
            this.state.backHighlight = 0;
        }

        return true;
    }

    /**
     * True when (x, y) lies within a box centred on (centerX, centerY) with half sizes halfWidth
     * and halfHeight, grown by tolerance on every side; edges count. For centre (100, 50), half 20
     * by 10 and tolerance 1, x 79 to 121 and y 39 to 61 pass.
     */
    private static boolean isPointNear(float centerX, float centerY, float halfWidth, float halfHeight, float x, float y, float tolerance) {
        if (Math.abs(x - centerX) <= halfWidth + tolerance && Math.abs(y - centerY) <= halfHeight + tolerance) {
            return true;
        }
        return false;
    }

    /**
     * True when two boxes, each given by its top-left corner and size, share area. The tests are
     * strict, so boxes that only touch at an edge do not overlap: x 0 width 10 against x 10 width
     * 5 gives false.
     */
    private static boolean rectsOverlap(float x1, float y1, float width1, float height1, float x2, float y2, float width2, float height2) {
        if (x1 + width1 > x2 && y1 + height1 > y2 && x2 + width2 > x1 && y2 + height2 > y1) {
            return true;
        }
        return false;
    }

    /**
     * True when (x, y) is strictly inside the box with top-left (left, top); a point on any edge
     * misses. With left 90 and width 30, x must be above 90 and below 120.
     */
    private static boolean pointInRect(float left, float top, float width, float height, float x, float y) {
        if (x > left && x < left + width && y > top && y < top + height) {
            return true;
        }
        return false;
    }

    /**
     * Returns a new image of the same size turned by degrees about its centre, by inverse mapping:
     * each output pixel rotates its offset from the centre back and samples the source there.
     * Positive degrees turn the picture clockwise on screen, since y grows downward. Samples
     * falling outside are clamped to the nearest edge pixel, so corners show stretched edge
     * colours, and parts turned past the frame are cut off.
     */
    private static Image rotateImage(Image image, float degrees) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] source = new int[width * height];
        image.getRGB(source, 0, width, 0, 0, width, height);
        int[] rotated = new int[width * height];
        double radians = degrees * Math.PI / 180.0;
        float sin = (float) Math.sin(radians);
        float cos = (float) Math.cos(radians);
        // 8.8 fixed-point rotation around the image centre
        int sinFixed = (int) (256.0F * sin);
        // At 10 degrees sinFixed is 44 and cosFixed 252, since 256 × 0.1736 and 256 × 0.9848
        // truncate to those values.
        int cosFixed = (int) (256.0F * cos);
        int offsetY = -(height >> 1);
        for (int row = 0; row < height; row++) {
            int offsetX = -(width >> 1);
            for (int col = 0; col < width; col++) {
                // The shift applies to the whole sum, because + binds tighter than >>; on negative
                // sums the arithmetic shift rounds down, not toward 0.
                int rotatedX = offsetX * cosFixed + offsetY * sinFixed >> 8;
                int rotatedY = -offsetX * sinFixed + offsetY * cosFixed >> 8;
                int sourceX = rotatedX + (width >> 1);
                int sourceY = rotatedY + (height >> 1);
                // Clamping keeps the index inside the source array for any angle.
                if (sourceX < 0) {
                    sourceX = 0;
                }
                if (sourceY < 0) {
                    sourceY = 0;
                }
                if (sourceX > width - 1) {
                    sourceX = width - 1;
                }
                if (sourceY > height - 1) {
                    sourceY = height - 1;
                }
                rotated[col + row * width] = source[sourceX + sourceY * width];
                offsetX++;
            }
            offsetY++;
        }
        return Image.createRGBImage(rotated, width, height, true);
    }

    /**
     * Routes a touch-down to the current screen's handler with phase 0, where handlers mostly
     * highlight. The logo and splash screens ignore touches, and the three screens with only a
     * back button share handleBackPointer.
     */
    protected final void pointerPressed(int x, int y) {
        switch (GameAssets.screenState) {
            case 3:
                this.handleMainMenuPointer(0, x, y);
                return;
            case 4:
                this.handleGamePointer(0, x, y);
                return;
            case 5:
            case 6:
            case 10:
                this.handleBackPointer(0, x, y);
                return;
            case 7:
                this.handlePausedPointer(0, x, y);
                return;
            case 8:
                this.handleGameOverPointer(0, x, y);
                return;
            case 9:
                this.handleMenuScreenPointer(0, x, y);
                return;
            case 11:
                this.handleLevelChoicePointer(0, x, y);
                break;
            default:
                break;
        }
    }

    /**
     * Same routing with phase 1, where handlers act: change screen, restart, toggle music or exit.
     */
    protected final void pointerReleased(int x, int y) {
        switch (GameAssets.screenState) {
            case 3:
                this.handleMainMenuPointer(1, x, y);
                return;
            case 4:
                this.handleGamePointer(1, x, y);
                return;
            case 5:
            case 6:
            case 10:
                this.handleBackPointer(1, x, y);
                return;
            case 7:
                this.handlePausedPointer(1, x, y);
                return;
            case 8:
                this.handleGameOverPointer(1, x, y);
                return;
            case 9:
                this.handleMenuScreenPointer(1, x, y);
                return;
            case 11:
                this.handleLevelChoicePointer(1, x, y);
                break;
            default:
                break;
        }
    }

    /**
     * Main menu taps. A press highlights the button whose drawn rectangle holds the point. A
     * release acts on the button under it: play enters the game through setupLevel, high score,
     * help and about switch screens, sound toggles musicEnabled, exit ends the MIDlet. The
     * highlight is cleared on every release.
     */
    private boolean handleMainMenuPointer(int phase, int x, int y) {
        if (phase == 0) {
            if (pointInRect(this.state.pageIndex / 2 - 2 * this.state.playButtonImages[0].getWidth(), this.state.cursorIndex / 2 - 2 * this.state.playButtonImages[0].getHeight(), this.state.playButtonImages[0].getWidth(), this.state.playButtonImages[0].getHeight(), x, y)) {
                this.state.spawnTimer = 1;
            }

            if (pointInRect(this.state.pageIndex / 2 + this.state.highScoreButtonImages[0].getWidth(), this.state.cursorIndex / 2 - 2 * this.state.playButtonImages[0].getHeight(), this.state.highScoreButtonImages[0].getWidth(), this.state.highScoreButtonImages[0].getHeight(), x, y)) {
                this.state.spawnTimer = 2;
            }

            if (pointInRect(this.state.pageIndex / 2 - 2 * this.state.soundButtonImages[0].getWidth(), this.state.cursorIndex / 2 - this.state.soundButtonImages[0].getHeight() / 2, this.state.soundButtonImages[0].getWidth(), this.state.soundButtonImages[0].getHeight(), x, y)) {
                this.state.spawnTimer = 3;
            }

            if (pointInRect(this.state.pageIndex / 2 + this.state.helpButtonImages[0].getWidth(), this.state.cursorIndex / 2 - this.state.helpButtonImages[0].getHeight() / 2, this.state.helpButtonImages[0].getWidth(), this.state.helpButtonImages[0].getHeight(), x, y)) {
                this.state.spawnTimer = 4;
            }

            if (pointInRect(this.state.pageIndex / 2 - 2 * this.state.aboutButtonImages[0].getWidth(), this.state.cursorIndex / 2 + 1 * this.state.aboutButtonImages[0].getHeight(), this.state.aboutButtonImages[0].getWidth(), this.state.aboutButtonImages[0].getHeight(), x, y)) {
                this.state.spawnTimer = 5;
            }

            if (pointInRect(this.state.pageIndex / 2 + this.state.exitButtonImages[0].getWidth(), this.state.cursorIndex / 2 + 1 * this.state.exitButtonImages[0].getHeight(), this.state.exitButtonImages[0].getWidth(), this.state.exitButtonImages[0].getHeight(), x, y)) {
                this.state.spawnTimer = 6;
            }
        }

        if (phase == 1) {
            if (pointInRect(this.state.pageIndex / 2 - 2 * this.state.playButtonImages[0].getWidth(), this.state.cursorIndex / 2 - 2 * this.state.playButtonImages[0].getHeight(), this.state.playButtonImages[0].getWidth(), this.state.playButtonImages[0].getHeight(), x, y)) {
                GameAssets.screenState = 4;
                this.setupLevel();
            }

            if (pointInRect(this.state.pageIndex / 2 + this.state.highScoreButtonImages[0].getWidth(), this.state.cursorIndex / 2 - 2 * this.state.highScoreButtonImages[0].getHeight(), this.state.highScoreButtonImages[0].getWidth(), this.state.highScoreButtonImages[0].getHeight(), x, y)) {
                GameAssets.screenState = 10;
            }

            // Release boxes for sound, help, about and exit take the play button's size; they
            // match the drawn buttons when all buttons share one size.
            if (pointInRect(this.state.pageIndex / 2 - 2 * this.state.soundButtonImages[0].getWidth(), this.state.cursorIndex / 2 - this.state.soundButtonImages[0].getHeight() / 2, this.state.playButtonImages[0].getWidth(), this.state.playButtonImages[0].getHeight(), x, y)) {
                this.state.musicEnabled = !this.state.musicEnabled;
            }

            if (pointInRect(this.state.pageIndex / 2 + this.state.helpButtonImages[0].getWidth(), this.state.cursorIndex / 2 - this.state.helpButtonImages[0].getHeight() / 2, this.state.playButtonImages[0].getWidth(), this.state.playButtonImages[0].getHeight(), x, y)) {
                GameAssets.screenState = 6;
            }

            if (pointInRect(this.state.pageIndex / 2 - 2 * this.state.aboutButtonImages[0].getWidth(), this.state.cursorIndex / 2 + 1 * this.state.aboutButtonImages[0].getHeight(), this.state.playButtonImages[0].getWidth(), this.state.playButtonImages[0].getHeight(), x, y)) {
                GameAssets.screenState = 5;
            }

            if (pointInRect(this.state.pageIndex / 2 + this.state.exitButtonImages[0].getWidth(), this.state.cursorIndex / 2 + 1 * this.state.exitButtonImages[0].getHeight(), this.state.playButtonImages[0].getWidth(), this.state.playButtonImages[0].getHeight(), x, y)) {
                // notifyDestroyed tells the platform the MIDlet is done; the code after it still
                // runs and clears the highlight.
                this.midlet.notifyDestroyed();
            }

            this.state.spawnTimer = 0;
        }

        return true;
    }

    /**
     * Key-down routing. The main menu and level-choice screens are handled inline and act on the
     * press; other screens forward to a handler with phase 0. On the main menu, UP and LEFT move
     * the highlight back, wrapping 1 to 6, while DOWN and RIGHT move it forward, wrapping 6 to 1.
     */
    protected final void keyPressed(int keyCode) {
        switch (GameAssets.screenState) {
            case 3: {
                int action = this.getGameAction(keyCode);
                switch (action) {
                    case UP:
                        if (this.state.spawnTimer > 1) {
                            --this.state.spawnTimer;
                        } else {
                            this.state.spawnTimer = 6;
                        }
                        break;
                    case LEFT:
                        if (this.state.spawnTimer > 1) {
                            --this.state.spawnTimer;
                        } else {
                            this.state.spawnTimer = 6;
                        }
                        break;
                    case RIGHT:
                        if (this.state.spawnTimer != 6) {
                            ++this.state.spawnTimer;
                        } else {
                            this.state.spawnTimer = 1;
                        }
                        break;
                    case DOWN:
                        if (this.state.spawnTimer != 6) {
                            ++this.state.spawnTimer;
                        } else {
                            this.state.spawnTimer = 1;
                        }
                        break;
                    case FIRE:
                        switch (this.state.spawnTimer) {
                            case 1:
                                // Key play does not call setupLevel, so play resumes from what
                                // setupLevel or resetGame last left. spawnTimer is cleared because
                                // in play it counts FIRE presses, and a leftover 1 would make the
                                // first press lock the meter without starting it.
                                GameAssets.screenState = 4;
                                this.state.spawnTimer = 0;
                                break;
                            case 2:
                                GameAssets.screenState = 10;
                                break;
                            case 3:
                                // With music now off, the next paint stops all three tracks.
                                this.state.musicEnabled = !this.state.musicEnabled;
                                break;
                            case 4:
                                GameAssets.screenState = 6;
                                break;
                            case 5:
                                GameAssets.screenState = 5;
                                break;
                            case 6:
                                this.midlet.notifyDestroyed();
                                return;
                            default:
                                return;
                        }
                        break;
                    default:
                        break;
                }
                return;
            }
            case 4:
                this.handleGameKey(0, keyCode);
                return;
            case 5:
            case 6:
            case 10:
                this.handleDialogKey(0, keyCode);
                return;
            case 7:
                this.handlePausedKey(keyCode, 0);
                return;
            case 8:
                this.handleGameOverKey(keyCode, 0);
                break;
            case 9:
                this.handleMenuKey(keyCode, 0);
                return;
            // UP lowers the choice to no less than 1 and DOWN raises it to no more than 5;
            // levelChoice follows. FIRE accepts a choice up to highestLevel. A choice of 0 stays
            // on this screen but still runs setupLevel. Key -7 returns to the main menu with play
            // highlighted.
            case 11: {
                int action = this.getGameAction(keyCode);
                switch (action) {
                    case UP:
                        if (this.state.spawnTimer != 1) {
                            --this.state.spawnTimer;
                        }
                        this.state.levelChoice = this.state.spawnTimer;
                        break;
                    case DOWN:
                        if (this.state.spawnTimer != 5) {
                            ++this.state.spawnTimer;
                        }
                        this.state.levelChoice = this.state.spawnTimer;
                        break;
                    case FIRE:
                        if (this.state.levelChoice <= this.state.highestLevel) {
                            if (this.state.levelChoice != 0) {
                                GameAssets.screenState = 4;
                            }
                            this.setupLevel();
                        }
                        break;
                    default:
                        break;
                }

                // Key -7 also fires on this screen after the UP, DOWN or FIRE handling above, and
                // returns to the main menu with play highlighted.
                if (keyCode == -7) {
                    GameAssets.screenState = 3;
                    this.state.spawnTimer = 1;
                    this.state.levelChoice = 0;
                    this.state.maxLives = 3;
                }
                return;
            }
            default:
                break;
        }
    }

    /**
     * Key-up routing with phase 1. The main menu and level-choice screens ignore releases, since
     * they act on the press.
     */
    protected final void keyReleased(int keyCode) {
        switch (GameAssets.screenState) {
            case 3:
                return;
            case 4:
                this.handleGameKey(1, keyCode);
                return;
            case 5:
            case 6:
            case 10:
                this.handleDialogKey(1, keyCode);
                return;
            case 7:
                this.handlePausedKey(keyCode, 1);
                return;
            case 8:
                this.handleGameOverKey(keyCode, 1);
                return;
            case 9:
                this.handleMenuKey(keyCode, 1);
                break;
            case 11:
                return;
            default:
                break;
        }
    }

    /**
     * Here spawnTimer counts FIRE presses. The first press starts the meter (isMeterRunning), the
     * second locks it (isMeterLocked), and later presses set no flag. Pressing -7 sets spawnTimer
     * to 5, so later presses never reach 1 or 2. Releasing -7 pauses: screen 7 with replay
     * highlighted.
     */
    private void handleGameKey(int phase, int keyCode) {
        int action = this.getGameAction(keyCode);
        if (phase == 0) {
            if (keyCode == -7) {
                this.state.spawnTimer = 5;
            }

            switch (action) {
                case FIRE:
                    // firePresses caps a cycle at two counted presses: the third press only zeroes
                    // it, so presses four and five raise spawnTimer again, which by then is past 2
                    // and sets no flag.
                    if (this.state.firePresses < 2) {
                        ++this.state.firePresses;
                        ++this.state.spawnTimer;
                        if (this.state.spawnTimer == 1) {
                            this.state.isMeterRunning = true;
                            break;
                        }
                        if (this.state.spawnTimer == 2) {
                            this.state.isMeterLocked = true;
                        }
                        break;
                    }
                    this.state.firePresses = 0;
                    break;
                default:
                    break;
            }
        }

        if (phase == 1) {
            if (keyCode == -7) {
                GameAssets.screenState = 7;
                this.state.spawnTimer = 2;
                this.state.stopBackgroundMusic();
            }
        }
    }

    /**
     * Keys for the about, help and high-score screens: any press highlights back, and only a
     * release of key -7 returns to the main menu and clears the highlight.
     */
    private void handleDialogKey(int phase, int keyCode) {
        if (phase == 0) {
            this.state.spawnTimer = 1;
        }

        if (phase == 1 && keyCode == -7) {
            GameAssets.screenState = 3;
            this.state.spawnTimer = 0;
        }
    }

    /**
     * Play taps. A press in the meter box, at x W - 2.4 arrow widths and y H - 6 arrow heights
     * with the angle-back image's size, starts the meter; a press in the power box, 13 px below
     * the top of the lower gauge image, locks it. These set spawnTimer to 1 and 2 directly, the
     * values the FIRE path reaches, and neither box checks the shooter frame. A press on the pause
     * button highlights it; releasing on it opens the paused screen.
     */
    private boolean handleGamePointer(int phase, int x, int y) {
        if (phase == 0) {
            if (pointInRect((int) (this.state.pageIndex - this.state.arrowSprite.getWidth() * 2.4F), (int) (this.state.cursorIndex - this.state.arrowSprite.getHeight() * 6.0F), this.state.angleBackImage.getWidth(), this.state.angleBackImage.getHeight(), x, y)) {
                this.state.spawnTimer = 1;
                this.state.isMeterRunning = true;
            }

            if (pointInRect(this.state.pageIndex - this.state.powerImages[1].getWidth(), this.state.cursorIndex - this.state.powerImages[1].getHeight() + 25, this.state.powerImages[0].getWidth(), this.state.powerImages[0].getHeight(), x, y)) {
                this.state.spawnTimer = 2;
                this.state.isMeterLocked = true;
            }

            if (isPointNear(this.state.pageIndex - this.state.pauseButtonImages[0].getWidth() / 2, this.state.cursorIndex / 4 - this.state.pauseButtonImages[0].getHeight() * 3 + this.state.pauseButtonImages[0].getHeight() / 2, this.state.pauseButtonImages[0].getWidth() / 2, this.state.pauseButtonImages[0].getHeight() / 2, x, y, 0.0F)) {
                this.state.spawnTimer = 3;
            }
        }

        if (phase == 1) {
            if (isPointNear(this.state.pageIndex - this.state.pauseButtonImages[0].getWidth() / 2, this.state.cursorIndex / 4 - this.state.pauseButtonImages[0].getHeight() * 3 + this.state.pauseButtonImages[0].getHeight() / 2, this.state.pauseButtonImages[0].getWidth() / 2, this.state.pauseButtonImages[0].getHeight() / 2, x, y, 0.0F)) {
                GameAssets.screenState = 7;
            }
        }

        return true;
    }

    /**
     * Returns a nearest-neighbour copy with each side multiplied by its factor and truncated. It
     * walks the source with whole steps plus a remainder carried as an error term, like a
     * line-drawing routine, so no division happens per pixel. A factor that truncates a side to 0
     * makes one of the divisions throw ArithmeticException.
     */
    private static Image scaleImage(Image image, double scaleX, double scaleY) {
        int width = image.getWidth();
        int height = image.getHeight();
        int newWidth = (int) (scaleX * width);
        int newHeight = (int) (scaleY * height);
        int[] source = new int[height * width];
        image.getRGB(source, 0, width, 0, 0, width, height);
        int[] scaled = new int[newWidth * newHeight];
        // Nearest-neighbour resampling with integer error accumulation
        int rowSkip = height / newHeight * width - width;
        // rowSkip, set above, is the index move after each output row: the whole source rows per
        // output row minus the one row the column walk already covered. Halving a 40 × 40 image
        // gives colStep 2, both remainders 0 and rowSkip 40, so each output row reads every second
        // pixel of one row and then skips the next row.
        int rowRemainder = height % newHeight;
        int colStep = width / newWidth;
        int colRemainder = width % newWidth;
        int target = 0;
        int sourceIndex = 0;
        int rowError = 0;
        for (int row = newHeight; row > 0; row--) {
            int colError = 0;
            for (int col = newWidth; col > 0; col--) {
                scaled[target++] = source[sourceIndex];
                sourceIndex += colStep;
                // When enlarging, colStep is 0 and the carried error steps one source pixel each
                // time it reaches newWidth: from 40 to 48 px, about one pixel in six is repeated.
                if ((colError += colRemainder) >= newWidth) {
                    colError -= newWidth;
                    sourceIndex++;
                }
            }
            // When enlarging, rowSkip is -width, which returns the index to the start of the row
            // just read; the row error then moves it down a row only when due.
            sourceIndex += rowSkip;
            if ((rowError += rowRemainder) >= newHeight) {
                rowError -= newHeight;
                sourceIndex += width;
            }
        }
        // The true flag keeps the alpha channel, so transparent pixels stay transparent.
        return Image.createRGBImage(scaled, newWidth, newHeight, true);
    }

    /**
     * Draws the decimal digits of value from a font strip of ten equal cells, 0 to 9 from left to
     * right, each top-left anchored and one cell apart starting at (x, y). Subtracting 48, the
     * code of '0', turns each character into its cell index. With a 100 px strip, 205 draws the
     * cells at x 20, 0 and 50 to screen x, x + 10 and x + 20.
     */
    private void drawNumber(Graphics g, int value, int x, int y) {
        String digits = String.valueOf(value);
        for (int index = 0; index < digits.length(); index++) {
            char digit = digits.charAt(index);
            g.drawRegion(this.state.fontImage, (digit - 48) * this.state.fontImage.getWidth() / 10, 0, this.state.fontImage.getWidth() / 10, this.state.fontImage.getHeight(), Sprite.TRANS_NONE, x + index * this.state.fontImage.getWidth() / 10, y, 0);
        }
    }

    /**
     * Draws with the top-left anchor, since 0 counts as TOP | LEFT in MIDP, after truncating the
     * float position toward zero: x -10.7 draws at -10.
     */
    private static void drawImageAt(Graphics g, Image image, float x, float y) {
        g.drawImage(image, (int) x, (int) y, 0);
    }
}
