import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The class the phone starts. It shows the splash, then builds the game, whose timer hands the
 * display over to the title screen once loading is done.
 */
public class GameMidlet extends MIDlet
{
Display display;
SplashCanvas splash;

protected void startApp()
{
    // A startApp after pauseApp resumes the game that is already there.
    if(display != null)
        return;
    display = Display.getDisplay(this);
    splash = new SplashCanvas();
    display.setCurrent(splash);
    new GameCanvas(this);
    SplashCanvas.gameStarted = true;
}

protected void pauseApp()
{
}

protected void destroyApp(boolean unconditional)
{
}

void exit()
{
    destroyApp(true);
    notifyDestroyed();
}
}
