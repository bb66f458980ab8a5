/*
 * Checks start-up and the first-run record stores. While the MIDlet starts, a watcher thread logs
 * each change of GameAssets.screenState until the main menu appears. The tests then compare that
 * sequence and the frame counters, and read the stores the first run wrote.
 */
package WelnoRel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest extends Handset {
    private static final List<Integer> screens = new ArrayList<Integer>();

    @BeforeClass
    public static void startWhileWatchingTheScreens() throws Exception {
        // screenState is polled every 2 ms, and each new value is logged; the loop stops after the
        // menu is logged.
        Thread watcher = new Thread(() -> {
            try {
                for (int last = 0; last != MENU; Thread.sleep(2)) {
                    if (GameAssets.screenState != last) {
                        last = GameAssets.screenState;
                        screens.add(last);
                    }
                }
            } catch (InterruptedException e) {
            }
        });
        // As a daemon the watcher cannot keep the JVM alive, and the join gives up after a minute
        // if the menu never comes.
        watcher.setDaemon(true);
        watcher.start();
        start();
        watcher.join(60000);
    }

    @Test
    public void startShowsTheLogoAndTheSplashForThirtyFramesEachThenTheMainMenu() {
        assertEquals(Arrays.asList(1, 2, MENU), screens);
        // offsetX and offsetY count the logo and splash frames, 30 each.
        assertEquals(30, state.offsetX);
        assertEquals(30, state.offsetY);
    }

    @Test
    public void theFirstRunWritesTheDefaultRecordsAndSlot1IsReadAndReplaced() throws Exception {
        assertArrayEquals(new byte[][] {"1".getBytes()}, records("WelnoRel"));
        assertArrayEquals(new byte[][] {"1".getBytes()}, records("LEVEL"));
        byte[] zero = new byte[4];
        assertArrayEquals(new byte[][] {zero, zero, zero, zero, zero, zero}, records("Score"));
        // the level record is read back as the highest level
        assertEquals(1, state.highestLevel);

        RecordStorage storage = new RecordStorage();
        assertEquals(0, storage.getScore(1));
        storage.setScore(320, 1);
        assertEquals(320, storage.getScore(1));
        // 320 = 1 * 256 + 64, stored as four big-endian bytes.
        assertArrayEquals(new byte[] {0, 0, 1, 64}, records("Score")[0]);
        // The score goes into record 1 in place, so the store still holds six records.
        assertEquals(6, records("Score").length);
    }
}
