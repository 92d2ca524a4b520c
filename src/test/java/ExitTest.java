/*
 * Selecting main-menu item 6 with the left softkey must make the emulator drop this MIDlet.
 */
import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest
{
@Test
public void exitEndsTheMidlet() throws Exception
{
    Phone.start();
    Phone.toMainMenu();
    Phone.highlight(6);
    Phone.send(Phone.softLeft);
    Phone.waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != Phone.midlet);
}
}
