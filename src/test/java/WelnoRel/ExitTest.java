/*
 * Checks that a tap at (180, 205) on the main menu ends the MIDlet, polling the bridge until its
 * current MIDlet changes.
 */
package WelnoRel;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends Handset {

    @Test
    public void theExitButtonEndsTheMidlet() throws Exception {
        start();
        assertSame(midlet, MIDletBridge.getCurrentMIDlet());
        tap(180, 205);
        waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
