/*
 * Loads the game's images and sounds from the application's resources into fields that other code
 * reads directly. It also holds a large set of game state counters and flags, plays short MIDI and
 * WAV clips, and draws numbers from a digit font strip. loadImages must run before any play method
 * or drawScore, because the players and fontImage stay null until then. Load failures are caught
 * and dropped, so a missing resource shows up later as a null field rather than as an exception
 * here. Each play method rebuilds its player when it has been left in the PREFETCHED state, so a
 * clip that has stopped or ended plays again from its start.
 */
package WelnoRel;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class GameAssets {

    /**
     * Static, so it is shared by every instance, and the MIDlet's pauseApp can read it and switch
     * 4 to 7 without holding a GameAssets object.
     */
    public static int screenState = 0;

    public Image logoImage;
    public Image splashImage;

    public int pageIndex;

    public int cursorIndex;
    int offsetX, offsetY;

    Image[] playButtonImages;
    Image[] aboutButtonImages;
    Image[] helpButtonImages;

    Image[] highScoreButtonImages;
    Image[] exitButtonImages;
    int spawnTimer;

    int firePresses;
    Image helpImage;
    Image aboutImage;

    Image highScoreImage;
    Image[] backButtonImages;
    Image leftArrowImage;

    Image rightArrowImage;
    private Image selectionImage;
    Image gamePausedImage;
    Image[] pauseButtonImages;

    Image[] menuButtonImages;
    Image[] replayButtonImages;
    Image gameOverImage;
    int highestLevel = 1;
    int animationFrame;
    Image lifeBarImage;
    Image lifeOffImage;

    float highlightScale = 1.2f;
    Image[] soundButtonImages;
    Image[] lionImages;
    Image[] tigerImages;
    float speedX, speedY;
    float positionY, positionX;

    int lives = 5;
    int score;
    int levelNumber;
    int elapsedTime;
    boolean gameOver;
    /**
     * Set by a snack or lion hit. While it is set, moveWorld lifts the player and the snack
     * frames play.
     */
    boolean isBoosted = false;
    boolean isTreeHit = false;
    boolean isGiraffeHit = false;
    boolean isAnimalHit = false;
    boolean isElephantHit = false;
    int boostFrames = 0;
    float distance;
    int stateTimer;
    int scrollFrames = 1;
    boolean isOnGround = false;
    boolean hasLanded = false;

    Image smallBoardImage;
    Image[] arrowImages;
    Image arrowSprite; // Image for the arrow
    Image[] powerImages; // Power images

    Image giraffeMouthImage;
    Image giraffeNeckImage;
    Image[] penguinRunImages;
    Image[] penguinRunFlippedImages;
    Image angleBackImage;
    Image[] yatiStandImages;
    Image[] yatiShootImages;

    Image[] woodFenceImages;

    Image[] elephantImages;
    Image[] snackImages;
    Image[] eagleImages;
    Image[] treeImages;
    Image[] giraffeImages;
    Image[] frameImages;

    int enemyIndex;
    int obstacleIndex;

    int scrollOffset = 0;

    int worldWidth = 1600;
    float velocityX;
    float velocityY;
    float accelerationX;
    float accelerationY;
    float targetX;
    float targetY;
    float startX;
    float startY;
    float endX;
    float endY;

    float angle;
    float radius;

    float scale;
    float alpha;
    float rotation;
    float opacity;
    boolean isMeterRunning = false;
    boolean isMeterLocked = false;
    int enemyCount = 0;
    int coinCount = 0;
    int fruitCount = 0;
    int mouseClicks = 0;
    int pressCount = 0;
    int tickCount = 0;
    int shooterFrame;
    int shotCount;
    int jumpCount;
    int hitCounter;
    int missCount;

    int levelTimer;
    int stepCount;
    int frameCount;
    int bonusCount;

    int comboCount;
    int streakCount;
    boolean bonusActive = false;
    int waveCount;

    int maxLives = 3;

    int rowCount;
    int columnCount;
    int highScore;
    int levelChoice;
    int shakeOffset;
    int hazardFrame;
    int hazardTicks;
    int birdTicks;
    int spawnCycle;
    int scoreTick;
    int backHighlight;
    int respawnDelay;
    boolean isRunning;

    int pointsEarned = 0;

    float fallSpeed;
    float jumpSpeed;
    /**
     * drawScore expects ten glyphs of equal width for the digits 0 to 9, left to right, and slices
     * this strip into tenths of its width.
     */
    Image fontImage;
    /**
     * Each player is created in loadImages and may be replaced by a fresh one inside its play
     * method. It stays null if its own creation, or an earlier one in the same try block, failed.
     */
    private Player bgMusicPlayer;

    private Player winMusicPlayer;
    private Player gameOverMusicPlayer;
    private Player shootMusicPlayer;

    private Player collisionMusicPlayer;
    private Player snakeCollisionPlayer;
    /**
     * Checked by every play method before it starts a clip; the stop methods do not check it.
     */
    boolean musicEnabled = true;
    boolean isAnimating;
    boolean isEagleOverPlayer;
    boolean isEagleRising;

    int layerCount;
    Image kilometerImage;

    /**
     * Fills the image arrays and fields, then creates the six players. Order matters for the
     * derived images: each transformed copy reads a source image loaded just above it, and
     * createImage with a transform throws on a null source, which nothing in this method catches.
     */
    public final void loadImages() {
        smallBoardImage = loadImage("smallbord.png");
        Image elephantCollisionImage = loadImage("/eleph/collideEle.png");

        arrowImages = new Image[11];
        for (int i = 0; i < arrowImages.length; i++) {
            arrowImages[i] = loadImage("/arrow/" + i + ".png");
        }

        // Slot i holds /PanguinRun/i.png, so the flipped array built next lines up frame for frame
        // with this one.
        penguinRunImages = new Image[6];
        for (int i = 0; i < penguinRunImages.length; i++) {
            penguinRunImages[i] = loadImage("/PanguinRun/" + i + ".png");
        }
        // Built from penguinRunImages, so it must come after that loop.
        penguinRunFlippedImages = new Image[6];
        for (int i = 0; i < penguinRunFlippedImages.length; i++) {
            // Flip the image horizontally
            penguinRunFlippedImages[i] = Image.createImage(penguinRunImages[i], 0, 0, penguinRunImages[i].getWidth(), penguinRunImages[i].getHeight(), Sprite.TRANS_MIRROR);
        }

        angleBackImage = loadImage("/angle_back0.png");

        // All 30 slots hold the same frame, /Yatistand/0.png, each from its own loadImage call, so
        // every index shows one pose and 30 separate Image objects are held.
        int standAnimationCount = 30;
        yatiStandImages = new Image[standAnimationCount];
        yatiStandImages[0] = loadImage("/Yatistand/0.png");
        yatiStandImages[1] = loadImage("/Yatistand/0.png");
        yatiStandImages[2] = loadImage("/Yatistand/0.png");
        yatiStandImages[3] = loadImage("/Yatistand/0.png");
        yatiStandImages[4] = loadImage("/Yatistand/0.png");
        yatiStandImages[5] = loadImage("/Yatistand/0.png");
        yatiStandImages[6] = loadImage("/Yatistand/0.png");
        yatiStandImages[7] = loadImage("/Yatistand/0.png");
        yatiStandImages[8] = loadImage("/Yatistand/0.png");
        yatiStandImages[9] = loadImage("/Yatistand/0.png");

        yatiStandImages[10] = loadImage("/Yatistand/0.png");
        yatiStandImages[11] = loadImage("/Yatistand/0.png");
        yatiStandImages[12] = loadImage("/Yatistand/0.png");
        yatiStandImages[13] = loadImage("/Yatistand/0.png");
        yatiStandImages[14] = loadImage("/Yatistand/0.png");

        yatiStandImages[15] = loadImage("/Yatistand/0.png");
        yatiStandImages[16] = loadImage("/Yatistand/0.png");

        yatiStandImages[17] = loadImage("/Yatistand/0.png");
        yatiStandImages[18] = loadImage("/Yatistand/0.png");
        yatiStandImages[19] = loadImage("/Yatistand/0.png");

        yatiStandImages[20] = loadImage("/Yatistand/0.png");
        yatiStandImages[21] = loadImage("/Yatistand/0.png");
        yatiStandImages[22] = loadImage("/Yatistand/0.png");
        yatiStandImages[23] = loadImage("/Yatistand/0.png");

        yatiStandImages[24] = loadImage("/Yatistand/0.png");
        yatiStandImages[25] = loadImage("/Yatistand/0.png");
        yatiStandImages[26] = loadImage("/Yatistand/0.png");
        yatiStandImages[27] = loadImage("/Yatistand/0.png");
        yatiStandImages[28] = loadImage("/Yatistand/0.png");
        yatiStandImages[29] = loadImage("/Yatistand/0.png");

        elephantImages = new Image[5];
        for (int i = 0; i < elephantImages.length; i++) {
            elephantImages[i] = loadImage("/eleph/" + i + ".png");
        }

        eagleImages = new Image[9];
        for (int i = 0; i < eagleImages.length; i++) {
            eagleImages[i] = loadImage("/egle/" + i + ".png");
        }

        giraffeImages = new Image[1];
        giraffeImages[0] = loadImage("/ziraf/0.png");

        // These paths have no leading slash; loadImage adds one, so lage0.png resolves the same
        // way as /lage0.png.
        frameImages = new Image[2];
        for (int i = 0; i < frameImages.length; i++) {
            frameImages[i] = loadImage("lage" + i + ".png");
        }

        giraffeMouthImage = loadImage("/zirafMouthColide.png");
        giraffeNeckImage = loadImage("/zirafneckColide.png");
        Image rotatedNeckImage = Image.createImage(giraffeNeckImage, 0, 0, giraffeNeckImage.getWidth(), giraffeNeckImage.getHeight(), Sprite.TRANS_ROT270);

        treeImages = new Image[3];
        for (int i = 0; i < treeImages.length; i++) {
            treeImages[i] = loadImage("/tree" + i + ".png");
        }

        snackImages = new Image[9];
        for (int i = 0; i < snackImages.length; i++) {
            snackImages[i] = loadImage("/Snacks/" + i + ".png");
        }

        // Indices 0 to 29 repeat /yatishoot/0.png, 30 to 33 step through frames 1 to 4, and 34 to
        // 38 keep frame 4. A counter running from 0 to 38 therefore shows frame 0 for 30 steps,
        // then frames 1 to 4 once, then frame 4 for five more steps.
        yatiShootImages = new Image[39];
        yatiShootImages[0] = loadImage("/yatishoot/0.png");
        yatiShootImages[1] = loadImage("/yatishoot/0.png");
        yatiShootImages[2] = loadImage("/yatishoot/0.png");
        yatiShootImages[3] = loadImage("/yatishoot/0.png");
        yatiShootImages[4] = loadImage("/yatishoot/0.png");
        yatiShootImages[5] = loadImage("/yatishoot/0.png");
        yatiShootImages[6] = loadImage("/yatishoot/0.png");
        yatiShootImages[7] = loadImage("/yatishoot/0.png");
        yatiShootImages[8] = loadImage("/yatishoot/0.png");
        yatiShootImages[9] = loadImage("/yatishoot/0.png");

        yatiShootImages[10] = loadImage("/yatishoot/0.png");
        yatiShootImages[11] = loadImage("/yatishoot/0.png");
        yatiShootImages[12] = loadImage("/yatishoot/0.png");
        yatiShootImages[13] = loadImage("/yatishoot/0.png");
        yatiShootImages[14] = loadImage("/yatishoot/0.png");

        yatiShootImages[15] = loadImage("/yatishoot/0.png");
        yatiShootImages[16] = loadImage("/yatishoot/0.png");

        yatiShootImages[17] = loadImage("/yatishoot/0.png");
        yatiShootImages[18] = loadImage("/yatishoot/0.png");
        yatiShootImages[19] = loadImage("/yatishoot/0.png");

        yatiShootImages[20] = loadImage("/yatishoot/0.png");
        yatiShootImages[21] = loadImage("/yatishoot/0.png");
        yatiShootImages[22] = loadImage("/yatishoot/0.png");
        yatiShootImages[23] = loadImage("/yatishoot/0.png");

        yatiShootImages[24] = loadImage("/yatishoot/0.png");
        yatiShootImages[25] = loadImage("/yatishoot/0.png");
        yatiShootImages[26] = loadImage("/yatishoot/0.png");
        yatiShootImages[27] = loadImage("/yatishoot/0.png");

        yatiShootImages[28] = loadImage("/yatishoot/0.png");
        yatiShootImages[29] = loadImage("/yatishoot/0.png");

        yatiShootImages[30] = loadImage("/yatishoot/1.png");
        yatiShootImages[31] = loadImage("/yatishoot/2.png");
        yatiShootImages[32] = loadImage("/yatishoot/3.png");
        yatiShootImages[33] = loadImage("/yatishoot/4.png");
        yatiShootImages[34] = loadImage("/yatishoot/4.png");
        yatiShootImages[35] = loadImage("/yatishoot/4.png");
        yatiShootImages[36] = loadImage("/yatishoot/4.png");
        yatiShootImages[37] = loadImage("/yatishoot/4.png");
        yatiShootImages[38] = loadImage("/yatishoot/4.png");

        arrowSprite = loadImage("/arrow.png");
        powerImages = new Image[2];
        powerImages[0] = loadImage("/powerimg0.png");
        powerImages[1] = loadImage("/powerimg1.png");

        lionImages = new Image[2];
        lionImages[0] = loadImage("/lion0.png");
        lionImages[1] = loadImage("/lion1.png");

        tigerImages = new Image[2];
        tigerImages[0] = loadImage("/tiger0.png");
        tigerImages[1] = loadImage("/tigre1.png");

        kilometerImage = loadImage("/km.png");

        woodFenceImages = new Image[2];
        woodFenceImages[0] = loadImage("/woodfenc0.png");
        woodFenceImages[1] = loadImage("/woodfenc0.png");

        logoImage = loadImage("/logo.png");
        splashImage = loadImage("/splash.png");

        playButtonImages = new Image[1];
        playButtonImages[0] = loadImage("play.png");

        helpButtonImages = new Image[1];
        helpButtonImages[0] = loadImage("help.png");

        aboutButtonImages = new Image[1];
        aboutButtonImages[0] = loadImage("aboutus.png");

        highScoreButtonImages = new Image[1];
        highScoreButtonImages[0] = loadImage("highscore.png");

        leftArrowImage = loadImage("left.png");
        // The right arrow is the left arrow mirrored, so it depends on left.png loading; a null
        // leftArrowImage makes this call throw.
        rightArrowImage = Image.createImage(leftArrowImage, 0, 0, leftArrowImage.getWidth(), leftArrowImage.getHeight(), Sprite.TRANS_MIRROR);
        Image topArrowImage = Image.createImage(leftArrowImage, 0, 0, leftArrowImage.getWidth(), leftArrowImage.getHeight(), Sprite.TRANS_MIRROR_ROT270);
        Image bottomArrowImage = Image.createImage(leftArrowImage, 0, 0, leftArrowImage.getWidth(), leftArrowImage.getHeight(), Sprite.TRANS_MIRROR_ROT90);

        selectionImage = loadImage("selectionBtn.png");
        Image rightSelectionImage = Image.createImage(selectionImage, 0, 0, selectionImage.getWidth(), selectionImage.getHeight(), Sprite.TRANS_MIRROR);
        Image mirroredRot270SelectionImage = Image.createImage(selectionImage, 0, 0, selectionImage.getWidth(), selectionImage.getHeight(), Sprite.TRANS_MIRROR_ROT270);
        Image mirroredRot90SelectionImage = Image.createImage(selectionImage, 0, 0, selectionImage.getWidth(), selectionImage.getHeight(), Sprite.TRANS_MIRROR_ROT90);

        exitButtonImages = new Image[1];
        exitButtonImages[0] = loadImage("exit.png");

        helpImage = loadImage("helpimg.png");
        aboutImage = loadImage("aboutimg.png");
        highScoreImage = loadImage("highscoreimg.png");

        // The back, pause, menu and replay arrays all take their second image from the same
        // resource, menuSel.png.
        backButtonImages = new Image[2];
        backButtonImages[0] = loadImage("back.png");
        backButtonImages[1] = loadImage("menuSel.png");

        gamePausedImage = loadImage("gamepaused.png");

        pauseButtonImages = new Image[2];
        pauseButtonImages[0] = loadImage("pause.png");
        pauseButtonImages[1] = loadImage("menuSel.png");

        menuButtonImages = new Image[2];
        menuButtonImages[0] = loadImage("menu.png");
        menuButtonImages[1] = loadImage("menuSel.png");

        replayButtonImages = new Image[2];
        replayButtonImages[0] = loadImage("replay.png");
        replayButtonImages[1] = loadImage("menuSel.png");

        gameOverImage = loadImage("gameover.png");
        lifeBarImage = loadImage("life_bar.png");
        lifeOffImage = loadImage("life_off.png");

        // Index 0 comes from soundon_btn.png and index 1 from soundoff_btn.png.
        soundButtonImages = new Image[2];
        soundButtonImages[0] = loadImage("soundon_btn.png");
        soundButtonImages[1] = loadImage("soundoff_btn.png");

        fontImage = loadImage("fontstrip.png");

        // The six players share one try block, so a failed creation leaves that player and every
        // later one null. For example, an unreadable /gw.mid leaves the win, game-over, shoot,
        // collision and snake players unset, while bgMusicPlayer is kept.
        try {
            bgMusicPlayer = Manager.createPlayer(getClass().getResourceAsStream("/bg.mid"), "audio/midi");
            winMusicPlayer = Manager.createPlayer(getClass().getResourceAsStream("/gw.mid"), "audio/midi");
            gameOverMusicPlayer = Manager.createPlayer(getClass().getResourceAsStream("/go.mid"), "audio/midi");
            shootMusicPlayer = Manager.createPlayer(getClass().getResourceAsStream("/shoot.mid"), "audio/midi");
            collisionMusicPlayer = Manager.createPlayer(getClass().getResourceAsStream("/collision.mid"), "audio/midi");
            snakeCollisionPlayer = Manager.createPlayer(getClass().getResourceAsStream("/snakeColide.wav"), "audio/wav");
        } catch (
                MediaException me) {
        } catch (
                IOException io) {
        }
    }

    /**
     * Resolves the path from the resource root, adding a leading slash when it is missing, so
     * play.png and /play.png load the same resource. Returns null when the resource cannot be
     * read, because the IOException is caught here.
     */
    private static Image loadImage(String imagePath) {
        Image image = null;
        try {
            if (imagePath.charAt(0) == '/') {
                image = Image.createImage(imagePath);
            } else {
                image = Image.createImage("/" + imagePath);
            }
        } catch (IOException e) {
        }
        return image;
    }

    /**
     * Does nothing when musicEnabled is false. MMAPI leaves a player in PREFETCHED after stop or
     * at the end of its media. Rebuilding it from /bg.mid gives an UNREALIZED player, and start
     * realizes and prefetches that player itself before playing from the beginning. A player that
     * is already STARTED is left running, so repeated calls do not restart the track. A null
     * player makes getState throw, and the catch then returns quietly.
     */
    public final void playBackgroundMusic() {
        try {
            if (musicEnabled) {
                // A prefetched player is replaced by a fresh one before starting
                if (bgMusicPlayer != null && bgMusicPlayer.getState() == Player.PREFETCHED) {
                    bgMusicPlayer.deallocate();
                    bgMusicPlayer.close();
                    bgMusicPlayer = Manager.createPlayer(getClass().getResourceAsStream("/bg.mid"), "audio/midi");
                }
                if (bgMusicPlayer.getState() != Player.STARTED) {
                    bgMusicPlayer.start();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stopping puts the player back in PREFETCHED, so the next playBackgroundMusic rebuilds it and
     * starts the track over. A null player or a failed stop ends in the catch.
     */
    public final void stopBackgroundMusic() {
        try {
            bgMusicPlayer.stop();
        } catch (Exception e) {
        }
    }

    public final void stopWinMusic() {
        try {
            winMusicPlayer.stop();
        } catch (Exception e) {
        }
    }

    /**
     * Follows the same rule as playBackgroundMusic for /go.mid: rebuilt when PREFETCHED, started
     * unless already STARTED, and silent when musicEnabled is false.
     */
    public final void playGameOverMusic() {
        try {
            if (musicEnabled) {
                if (gameOverMusicPlayer != null && gameOverMusicPlayer.getState() == Player.PREFETCHED) {
                    gameOverMusicPlayer.deallocate();
                    gameOverMusicPlayer.close();
                    gameOverMusicPlayer = Manager.createPlayer(getClass().getResourceAsStream("/go.mid"), "audio/midi");
                }
                if (gameOverMusicPlayer.getState() != Player.STARTED) {
                    gameOverMusicPlayer.start();
                }
            }
        } catch (Exception e) {
        }
    }

    public final void stopGameOverMusic() {
        try {
            gameOverMusicPlayer.stop();
        } catch (Exception e) {
        }
    }

    /**
     * Because a clip that is still STARTED is not restarted, a second call while /shoot.mid is
     * playing is ignored instead of overlapping it. Once the clip ends and drops to PREFETCHED,
     * the next call rebuilds and replays it.
     */
    public final void playShootMusic() {
        try {
            if (musicEnabled) {
                if (shootMusicPlayer != null && shootMusicPlayer.getState() == Player.PREFETCHED) {
                    shootMusicPlayer.deallocate();
                    shootMusicPlayer.close();
                    shootMusicPlayer = Manager.createPlayer(getClass().getResourceAsStream("/shoot.mid"), "audio/midi");
                }
                if (shootMusicPlayer.getState() != Player.STARTED) {
                    shootMusicPlayer.start();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Uses the same rebuild-then-start rule for /collision.mid.
     */
    public final void playCollisionMusic() {
        try {
            if (musicEnabled) {
                if (collisionMusicPlayer != null && collisionMusicPlayer.getState() == Player.PREFETCHED) {
                    collisionMusicPlayer.deallocate();
                    collisionMusicPlayer.close();
                    collisionMusicPlayer = Manager.createPlayer(getClass().getResourceAsStream("/collision.mid"), "audio/midi");
                }
                if (collisionMusicPlayer.getState() != Player.STARTED) {
                    collisionMusicPlayer.start();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Uses the same rule for /snakeColide.wav, the only clip created with the type audio/wav
     * instead of audio/midi.
     */
    public final void playSnakeCollisionSound() {
        try {
            if (musicEnabled) {
                if (snakeCollisionPlayer != null && snakeCollisionPlayer.getState() == Player.PREFETCHED) {
                    snakeCollisionPlayer.deallocate();
                    snakeCollisionPlayer.close();
                    snakeCollisionPlayer = Manager.createPlayer(getClass().getResourceAsStream("/snakeColide.wav"), "audio/wav");
                }
                if (snakeCollisionPlayer.getState() != Player.STARTED) {
                    snakeCollisionPlayer.start();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Draws the decimal digits of score left to right from x, with anchor 0 placing each glyph's
     * top-left corner at its position. For example, with a 100 pixel wide strip, 305 copies the
     * source regions at x 30, 0 and 50 to screen x, x+10 and x+20.
     */
    final void drawScore(Graphics graphics, int score, int x, int y) {
        String scoreString = "" + score;
        // Each digit is a tenth of the font strip's width
        for (int i = 0; i < scoreString.length(); i++) {
            char ch = scoreString.charAt(i);
            // ch - 48 turns the characters '0' to '9' into 0 to 9, which selects the glyph's
            // column in the strip.
            graphics.drawRegion(fontImage, (ch - 48) * fontImage.getWidth() / 10, 0, fontImage.getWidth() / 10, fontImage.getHeight(), Sprite.TRANS_NONE, x + i * fontImage.getWidth() / 10, y, 0);
        }
    }

}
