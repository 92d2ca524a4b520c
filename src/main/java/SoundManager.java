import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Plays the game's MIDI sounds through MMAPI, one at a time. A phone or machine without audio keeps
 * the game running: what the MMAPI calls throw is printed and passed over.
 */
class SoundManager
{
Player player;

SoundManager(GameMidlet midlet)
{
}

void stopAll()
{
    if(player == null)
        return;
    try
    {
        // A tune that has ended has closed itself, and stop would throw.
        if(player.getState() == Player.STARTED)
            player.stop();
        player.close();
    }
    catch(Exception exception)
    {
        System.out.println("error in sound " + exception);
    }
    player = null;
}

/**
 * Called on every repaint of the title screen, so it only starts the tune when it is not playing.
 */
void playTitle()
{
    if(player != null && player.getState() == Player.STARTED)
        return;
    stopAll();
    play("/title.mid");
}

void playOpen()
{
    play("/open.mid");
}

void playMatch()
{
    play("/match.mid");
}

void playAnim()
{
    play("/anim.mid");
}

void playGameOver()
{
    play("/gameover.mid");
}

void playHiscore()
{
    play("/hiscore.mid");
}

void playHall()
{
    play("/hall.mid");
}

private void play(String resource)
{
    try
    {
        player = Manager.createPlayer(getClass().getResourceAsStream(resource), "audio/midi");
        player.start();
    }
    catch(Exception exception)
    {
        System.out.println("error in sound " + exception);
    }
}
}
