/*
 * Checks that the result tune starts once and is not restarted by later paints, that picking a
 * cell starts a player, that stopAll closes and drops it, and that with sound switched off no
 * player is made.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.media.Player;

import org.junit.Test;

public class SoundTest
{
@Test
public void resultTunePlaysOnceAndUncoveringACellStartsAPlayerAndStopAllStopsIt() throws Exception
{
    Phone.start();
    Phone.newGame(0);
    Phone.playPairs(6);
    Phone.waitFor("the result screen", () -> GameCanvas.screenState == 11);
    Phone.paint();
    Player gameOver = Phone.canvas.sound.player;
    assertNotNull(gameOver);
    Thread.sleep(600);
    Phone.paint();
    assertSame("the result tune is not restarted", gameOver, Phone.canvas.sound.player);
    Phone.newGame(0);
    Phone.press(Phone.softLeft);
    Player player = Phone.canvas.sound.player;
    assertNotNull(player);
    assertEquals(Player.STARTED, player.getState());
    Phone.canvas.sound.stopAll();
    assertEquals(Player.CLOSED, player.getState());
    assertNull(Phone.canvas.sound.player);
    Phone.press(Phone.softRight);
    // The final assert expects these steps to leave sound off, so the keys after them must create
    // no player.
    Phone.select(5);
    Phone.select(0);
    Phone.press(Phone.right, Phone.softLeft);
    assertNull("sound off plays nothing", Phone.canvas.sound.player);
}
}
