/*
 * Starts the phone once for the class and checks that the splash gives way on its own, that the
 * main menu wraps, that each screen opened from the main or pause menu returns to that menu, and
 * that the clock carries seconds into minutes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest
{
@BeforeClass
public static void startPhone() throws Exception
{
    Phone.start();
}

@Test
public void splashGivesWayToTheTitleByItself() throws Exception
{
    assertSame(Phone.canvas, Phone.midlet.display.getCurrent());
    // The title must be on display and GameMidlet's splash reference must be null.
    assertNull("the splash is dropped", Phone.midlet.splash);
}

@Test
public void mainMenuWrapsAround() throws Exception
{
    Phone.toMainMenu();
    Phone.highlight(0);
    // Up from the first item must wrap to the last, item 6.
    Phone.press(Phone.up);
    assertEquals("up from the first item", 6, GameCanvas.menuIndex);
    Phone.press(Phone.down);
    assertEquals("down from the last item", 0, GameCanvas.menuIndex);
}

@Test
public void screensReturnToTheMenuTheyCameFrom() throws Exception
{
    // Main-menu items 1, 2, 3 and 5 and pause-menu items 2, 3, 4 and 6 open the same screens,
    // listed in the same order.
    int[] mainItems = {1, 2, 3, 5};
    int[] pauseItems = {2, 3, 4, 6};
    int[] screens = {4, 5, 99, 111};
    Phone.toMainMenu();
    for(int i = 0; i < screens.length; i++)
    {
        Phone.select(mainItems[i]);
        leave(screens[i]);
        assertEquals(2, GameCanvas.screenState);
    }
    Phone.newGame(0);
    for(int i = 0; i < screens.length; i++)
    {
        Phone.press(Phone.softRight);
        Phone.select(pauseItems[i]);
        leave(screens[i]);
        assertEquals(6, GameCanvas.screenState);
        // Item 0 resumes the game, so the next right softkey can pause it again.
        Phone.select(0);
    }
}

private static void leave(int screen) throws Exception
{
    assertEquals(screen, GameCanvas.screenState);
    if(screen == 4)
    {
        // Help takes two left presses to page on; the third, pressed below, leaves it.
        Phone.press(Phone.softLeft, Phone.softLeft);
        assertEquals("help has three pages", 4, GameCanvas.screenState);
    }
    Phone.press(Phone.softLeft);
}

@Test
public void clockCountsMinutesSecondsAndHundredths() throws Exception
{
    Phone.newGame(0);
    assertEquals("0:0", ScoreFormatter.minutes + ":" + ScoreFormatter.seconds);
    Phone.waitFor("a second of play", () -> "1".equals(Phone.canvas.clock.secondsText));
    Phone.waitFor("a tick more", () -> ScoreFormatter.milliseconds > 0);
    Phone.waitFor("the clock text", () -> !"0".equals(Phone.canvas.clock.hundredthsText));
    // The clock moves in 250 ms ticks, so the hundredths can only read 25, 50 or 75.
    assertTrue("hundredths", Arrays.asList("25", "50", "75").contains(Phone.canvas.clock.hundredthsText));
    // From 59 seconds the next full second must carry into minute 1, leaving the seconds at 0 or
    // 1.
    ScoreFormatter.seconds = 59;
    Phone.waitFor("a minute of play", () -> "1".equals(Phone.canvas.clock.minutesText));
    assertTrue(ScoreFormatter.seconds < 2);
}
}
