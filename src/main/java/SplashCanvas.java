import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Shown while GameCanvas loads. GameCanvas's timer switches to the title screen once this canvas
 * reports loadedShown and painted and the game has been started.
 */
class SplashCanvas extends Canvas
{
static boolean gameStarted = false;
/**
 * painted is set by the first paint, loadedShown by the first paint that shows loading finished.
 */
boolean loadedShown = false;
boolean painted = false;

protected void paint(Graphics graphics)
{
    int width = getWidth();
    int height = getHeight();
    graphics.setColor(4, 5, 80);
    graphics.fillRect(0, 0, width, height);
    graphics.setColor(255, 149, 25);
    graphics.setFont(Font.getFont(0, 1, 8));
    graphics.drawString("Loading", width / 2, height / 2 - 20, 16|1);
    graphics.drawRect(20, height / 2, width - 40, 8);
    graphics.fillRect(20, height / 2, ((width - 40) * GameCanvas.loadProgress) / GameCanvas.defaultLoadSteps, 8);
    painted = true;
    if(GameCanvas.loadProgress >= GameCanvas.defaultLoadSteps)
        loadedShown = true;
}
}
