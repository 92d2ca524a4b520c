/*
 * Wins an Easy game on a fresh phone so slot 0 takes the time, then checks that the name-entry
 * screen reaches the display, that the keyboard cursor and the three-letter cap hold, and that
 * Done stores the name and time.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.device.DeviceFactory;

public class NameEntryTest
{
@Test
public void newBestTimeIsEnteredAndShownUnderItsLevel() throws Exception
{
    Phone.start();
    // As on a phone whose canvas has no double buffering of its own.
    GameCanvas.backBuffer = Image.createImage(176, 208);
    Phone.newGame(0);
    Phone.playPairs(6);
    Phone.waitFor("the result screen", () -> GameCanvas.screenState == 11);
    Phone.paint();
    Phone.press(Phone.softLeft);
    assertEquals(12, GameCanvas.screenState);
    // No paint runs while the lock is held.
    synchronized(Phone.canvas)
    {
        assertArrayEquals("the name entry reaches the screen", pixels(GameCanvas.backBuffer), pixels(DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage()));
    }
    // Up and left at the first cell stay put, giving A, then B; three downs stop at row 2, column
    // 1, index 2 * 9 + 1 = 19, T, and the last select is past the cap.
    Phone.press(Phone.up, Phone.left, Phone.softLeft, Phone.right, Phone.softLeft);
    Phone.press(Phone.down, Phone.down, Phone.down, Phone.softLeft, Phone.softLeft);
    assertEquals("the cursor stays on the grid, three letters at most", "ABT", NameEntry.enteredName);
    Phone.press(Phone.softRight);
    assertEquals(99, GameCanvas.screenState);
    assertFalse(Phone.canvas.nameEntryMode);
    assertEquals("ABT", GameCanvas.recordNames[0]);
    assertEquals(GameCanvas.elapsedTime, GameCanvas.recordTimes[0]);
}

private static int[] pixels(Image image)
{
    int[] rgb = new int[176 * 208];
    image.getRGB(rgb, 0, 176, 0, 0, 176, 208);
    for(int i = 0; i < rgb.length; i++)
        rgb[i] &= 0xffffff;
    return rgb;
}
}
