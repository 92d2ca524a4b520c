import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.microedition.media.Player;

import org.junit.Test;

public class SoundTest
{
@Test
public void uncoveringACellStartsAPlayerAndStopAllStopsIt() throws Exception
{
    Phone.start();
    Phone.newGame(0);
    Phone.press(Phone.softLeft);
    Player player = Phone.canvas.sound.player;
    assertNotNull(player);
    assertEquals(Player.STARTED, player.getState());
    Phone.canvas.sound.stopAll();
    assertEquals(Player.CLOSED, player.getState());
    assertNull(Phone.canvas.sound.player);
    Phone.press(Phone.softRight);
    Phone.select(5);
    Phone.select(0);
    Phone.press(Phone.right, Phone.softLeft);
    assertNull("sound off plays nothing", Phone.canvas.sound.player);
}
}
