import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class NameEntryTest
{
@Test
public void newBestTimeIsEnteredAndShownUnderItsLevel() throws Exception
{
    Phone.start();
    Phone.newGame(0);
    Phone.playPairs(6);
    Phone.waitFor("the result screen", () -> GameCanvas.screenState == 11);
    Phone.paint();
    Phone.press(Phone.softLeft);
    assertEquals(12, GameCanvas.screenState);
    Phone.press(Phone.up, Phone.left, Phone.softLeft, Phone.right, Phone.softLeft);
    Phone.press(Phone.down, Phone.down, Phone.down, Phone.softLeft, Phone.softLeft);
    assertEquals("the cursor stays on the grid, three letters at most", "ABT", NameEntry.enteredName);
    Phone.press(Phone.softRight);
    assertEquals(99, GameCanvas.screenState);
    assertFalse(Phone.canvas.menuInputMode);
    assertEquals("ABT", GameCanvas.recordNames[0]);
    assertEquals(GameCanvas.elapsedTime, GameCanvas.recordTimes[0]);
}
}
