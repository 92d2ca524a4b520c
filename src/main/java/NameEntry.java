import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Name entry for a new best time: an on-screen keyboard of 9 by 3 letters whose first cell is at
 * (3, 35), 12 px apart. GameCanvas hands it every key while nameEntryMode is set.
 */
class NameEntry
{
static final String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ-";
static final int columns = 9;
static final int rows = 3;
static int cursorX;
static int cursorY;
static int cursorWidth;
static int cursorHeight;
static int cursorColumn;
static int cursorRow;
static String enteredName = "";
GameCanvas canvas;
SlotStorage slotStorage = new SlotStorage();
Image keyboardImage;

NameEntry(GameCanvas canvas)
{
    this.canvas = canvas;
}

void initialize(Image keyboardImage)
{
    this.keyboardImage = keyboardImage;
}

void paint(Graphics graphics)
{
    graphics.drawImage(keyboardImage, 1, 33, 20);
    graphics.setColor(255, 0, 0);
    graphics.drawRect(cursorX, cursorY, cursorWidth, cursorHeight);
    graphics.setColor(4, 5, 80);
    graphics.fillRect(1, 74, 110, 14);
    graphics.setColor(255, 149, 25);
    graphics.setFont(Font.getFont(0, 1, 8));
    graphics.drawString("Name: " + enteredName, 5, 75, 20);
    graphics.setColor(0, 0, 0);
    graphics.setFont(Font.getFont(0, 0, 8));
    graphics.drawString("Select", 5, GameCanvas.screenWidth - 10, 20);
    graphics.drawString("Done", GameCanvas.screenWidth - 5, GameCanvas.screenWidth - 10, 16|8);
}

/**
 * Arrows or 2/4/6/8 move the cursor, the left softkey or 5 adds its letter (three at most) and the
 * right softkey stores the name and time in the level's slot and shows the best times.
 */
void handleKey(int keyCode)
{
    if(keyCode == GameCanvas.keyLeft || keyCode == Canvas.KEY_NUM4)
    {
        if(cursorColumn > 0)
            cursorColumn--;
    } else
    if(keyCode == GameCanvas.keyRight || keyCode == Canvas.KEY_NUM6)
    {
        if(cursorColumn < columns - 1)
            cursorColumn++;
    } else
    if(keyCode == GameCanvas.keyUp || keyCode == Canvas.KEY_NUM2)
    {
        if(cursorRow > 0)
            cursorRow--;
    } else
    if(keyCode == GameCanvas.keyDown || keyCode == Canvas.KEY_NUM8)
    {
        if(cursorRow < rows - 1)
            cursorRow++;
    } else
    if(keyCode == -6 || keyCode == Canvas.KEY_NUM5)
    {
        if(enteredName.length() < 3)
            enteredName = enteredName + letters.charAt(cursorRow * columns + cursorColumn);
    } else
    if(keyCode == -7)
    {
        GameCanvas.recordNames[GameCanvas.level - 1] = enteredName;
        GameCanvas.recordTimes[GameCanvas.level - 1] = GameCanvas.elapsedTime;
        slotStorage.save(GameCanvas.soundOn ? 1 : 0);
        canvas.nameEntryMode = false;
        GameCanvas.screenState = 99;
    }
    cursorX = 3 + cursorColumn * 12;
    cursorY = 35 + cursorRow * 12;
}

/**
 * Stores the sound setting, 1 on and 0 off, with the best times.
 */
void saveSetting(int soundSetting)
{
    slotStorage.save(soundSetting);
}
}
