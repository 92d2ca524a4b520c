/*
 * Saves best times and the sound setting through main-menu item 4, then builds a second GameCanvas
 * and expects it to load them back from the in-memory record store.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RestartTest
{
@Test
public void bestTimesAndSoundSettingSurviveARestart() throws Exception
{
    Phone.start();
    Phone.toMainMenu();
    boolean sound = GameCanvas.soundOn;
    Phone.select(4);
    GameCanvas.recordNames[1] = "MED";
    GameCanvas.recordTimes[1] = 12550;
    Phone.select(4);
    assertEquals(sound, GameCanvas.soundOn);
    // Changed in memory only, so the reload must bring back the saved value.
    GameCanvas.soundOn = !sound;
    Phone.midlet.splash = new SplashCanvas();
    new GameCanvas(Phone.midlet);
    assertEquals("MED", GameCanvas.recordNames[1]);
    assertEquals(12550, GameCanvas.recordTimes[1]);
    assertEquals(sound, GameCanvas.soundOn);
}
}
