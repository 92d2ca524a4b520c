/*
 * Runs a pair-matching memory game on a Nokia full-screen canvas. The constructor loads the splash
 * assets and starts a 250 ms timer. That timer hands the display over from the splash screen,
 * advances the play clock and, once every pair is found, drives the end-of-game animation. The
 * integer screenState picks what paint draws and how keyPressed reacts, and keyPressed moves
 * between screens by changing it. During play a pick queues a cell to open, updateCells moves each
 * cell one frost state per board paint, and checkPair counts matched pairs until gameOver is set.
 * Nearly all state lives in static fields that the timer thread and the event methods share.
 */
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * FullCanvas gives the game the whole screen, and soft-key presses reach keyPressed as the
 * negative codes this class tests, -6 to pick or confirm and -7 to pause.
 */
class GameCanvas extends FullCanvas
{
/**
 * loadProgress goes up one stage at a time in the constructor, with the splash repainted after
 * each stage, and is finally set to defaultLoadSteps, 10.
 */
public static int defaultLoadSteps = 10;
public static int loadProgress = 0;
/**
 * Set true only after every constructor load step has finished without an exception; the timer
 * switches the display to this canvas only once it is true.
 */
public static boolean assetsReady = false;
public TimerTask ticker;
private Timer timer;
/**
 * Holds the play time for the board screen; resetBoard replaces it with a new instance at each
 * game start.
 */
ScoreFormatter clock;
/**
 * Receives isCellFree's answer after each cursor move and is set false on a pick; true means the
 * cell under the cursor is still covered.
 */
boolean moveAllowed = true;
/**
 * When 1, leaving the controls or best-times screen with select goes to the pause menu; that
 * handler then sets it back to 0.
 */
static int menuReturn = 0;
/**
 * Matched pairs in the current game; resetBoard zeroes it and checkPair compares it with 6, 8 or
 * 10 to end the game.
 */
static int pairCount = 0;
/**
 * Screen selector read by paint, keyPressed and the timer: 1 title, 2 main menu, 3 board in play,
 * 4 help, 5 controls, 6 pause menu, 11 result, 12 name entry, 88 difficulty, 99 best times, 111
 * about, 222 settings. It starts at -1, which draws nothing, until the timer takes over from the
 * splash.
 */
static int screenState = -1;
/**
 * Set to 1 by keyPressed and back to 0 by keyReleased; while it is 1 every further press is
 * ignored, so a held key acts only once.
 */
static int keyHeld = 0;
/**
 * Limits the high-score tune to the first two paints of name entry; it is reset to 0 when a
 * difficulty is chosen.
 */
static int nameEntryTunePlays = 0;
static int screenTunePlays = 0;
public GameMidlet midlet;
/**
 * Directional key codes, set in the constructor to -3, -4, -1 and -2; during play the number keys
 * 4, 6, 2 and 8 do the same moves.
 */
protected static int keyLeft;
protected static int keyRight;
protected static int keyUp;
protected static int keyDown;
private Random random;
String text = "";
/**
 * The two title-screen bulb frames; drawTitle alternates them and keyPressed sets both to null
 * when the title screen is left.
 */
static Image[] bulbImages;
static Image titleImage;
static Image wallTile;
static Image frame5x4;
static Image frame4x4;
static Image frame3x4;
/**
 * Screen-sized off-screen image, created only when the canvas is not double-buffered; paint then
 * draws everything into it and copies it to the screen at the end.
 */
static Image backBuffer = null;
static Image spareImage;
static Image frostWipe1;
static Image frostWipe2;
static Image frostComplete;
static Image woodenPane;
static Image scorePanel;
static Image caneLeft;
static Image caneRight;
static Image background5x4;
static Image topDeco;
static Image background4x4;
static Image background4x3;
public static Image keyboardImage;
/**
 * Handles name entry after a new best time; keyPressed forwards every key to it while
 * nameEntryMode is true, and it also stores the sound setting through saveSetting.
 */
static NameEntry nameEntry;
static String blankText = new String();
static String[] recordNames;
/**
 * Best time per slot in hundredths of a second (minutes * 6000 + seconds * 100 + hundredths),
 * where 0 means no time is stored. Slots 0, 1 and 2 hold levels 1, 2 and 3, because paint indexes
 * them with level - 1.
 */
static int[] recordTimes;
/**
 * Size of both record arrays; the best-times screen shows only slots 0 to 2.
 */
static int recordSlots = 5;
boolean nameEntryMode = false;
SoundManager sound;
/**
 * Static, so it outlives any single game; every toggle also passes 1 or 0 to
 * nameEntry.saveSetting.
 */
static boolean soundOn = true;
static int nameEntryFrame = 0;
static int screenWidth;
static int screenHeight;
/**
 * Value, from 1 to 10, of the first and the second cell picked this turn, or 0 when that pick is
 * not yet made; firstRow, firstCol, secondRow and secondCol hold their positions.
 */
static int firstPick;
static int secondPick;
static int firstRow;
static int secondRow;
static int firstCol;
static int secondCol;
/**
 * Per cell: 1 covered, 2 and 3 the two frost-wipe frames, 4 and 5 uncovered. updateCells moves a
 * cell one state per board paint by adding its cellPending entry, and the 5 by 5 size covers every
 * board, whose largest is 4 rows by 5 columns.
 */
static int[][] cellState = new int[5][5];
static int[][] cellValues = new int[5][5];
/**
 * Direction each cell is moving in: +1 while opening, -1 while a mismatched cell closes, and 0
 * once it rests at 5 or at 1.
 */
static int[][] cellPending = new int[5][5];
boolean unusedAu = false;
/**
 * Holds the shuffled values while resetBoard copies them row by row into cellValues; only the
 * first 20 of its 50 entries are used.
 */
static int[] shuffleBuffer;
static int shuffleCount = 0;
/**
 * When true, the board paint writes each cell's value in white over the cell; keyPressed sets it
 * from the key-code sequence, and leaving several screens clears it.
 */
boolean showNumbers = false;
/**
 * keyPressed compares the collected key codes with this string once 20 characters have built up.
 */
static final String secretCode = new String("53525150494854555657");
String typedDigits = "";
/**
 * Pixel position of each cell, indexed [row][col], used by drawing and moved by animateGameEnd.
 */
static int[][] cellX;
static int[][] cellY;
/**
 * Set by checkPair on a match; the next board paint draws frostComplete over both matched cells
 * once and clears it.
 */
boolean pendingReveal = false;
/**
 * Position of the first cell of the latest match, used by that one pendingReveal frame.
 */
static int revealCol = 0;
static int revealRow = 0;
/**
 * Highlighted entry on the current menu screen. Each screen wraps it within its own range: 0 to 2
 * on difficulty and settings, 0 to 6 on the main menu and 0 to 7 on the pause menu.
 */
static int menuIndex;
/**
 * Page counters for the about and help screens; help pages 0 to 2 are advanced by select, and the
 * about screen has content only on page 0.
 */
static int aboutPage;
static int helpPage;
static int swapTemp;
static int unusedCounterH;
static int unusedCounterAs;
static int unusedCounterAV;
static int drawCounter = 0;
static int unusedAO = 3;
/**
 * Cursor cell during play, as column and row; keyPressed clamps it to the current level's board
 * and resetBoard returns it to the top-left cell.
 */
static int selCol = 0;
static int selRow = 0;
/**
 * Symbol per cell value, indexed value - 1; each loadBoardImages call rebuilds it.
 */
Image[] symbolImages;
static int boardLimitA = 5;
static int boardLimitB = 4;
static int boardLimitC = 6;
static int boardLimitD = 5;
static int boardLimitE = 19;
static int boardLimitF = 29;
/**
 * 1, 2 or 3 selects the 3 by 4, 4 by 4 or 4 by 5 board (rows by columns). At its initial 0,
 * resetBoard lays out no cells and shuffles nothing.
 */
static int level = 0;
/**
 * row and col are shared static loop counters used by nearly every method here, including
 * animateGameEnd, which runs from the timer thread; it and paint are synchronized so that they
 * take turns. A method that loops on them must not call another method that also loops on them
 * from inside its loop.
 */
static int row = 0;
static int col = 0;
/**
 * Inner loop counters for animateGameEnd, separate from row so that a snap inside a row loop does
 * not disturb it.
 */
static int settleIndex = 0;
static int settleRow = 0;
/**
 * The two random indices of the current swap in resetBoard.
 */
static int shuffleA = 0;
static int shuffleB = 0;
static int valueIndex = 0;
boolean newRecord = false;
/**
 * Finish time in hundredths, rebuilt from the clock text on each result-screen paint and compared
 * with the record for the level.
 */
static int elapsedTime = 0;
boolean gameOver = false;
/**
 * Set on the first pick of a turn. It is cleared by checkPair on a match, or by updateCells once
 * both cells of a mismatch are covered again.
 */
static boolean pickPending = false;
/**
 * Set on the second pick. While it and pickPending are both true, every move and pick key is
 * ignored, which keeps the cursor still until a mismatched pair has closed.
 */
static boolean mismatchShown = false;
/**
 * True after play is interrupted by -7 or hideNotify; screens left with select then go back to the
 * pause menu instead of the main menu.
 */
boolean pausedFlag = false;
/**
 * Stage of animateGameEnd; it is set back to 0 when the animation finishes and when a new game is
 * started.
 */
int animStep = 0;
/**
 * Each symbol appears exactly twice (10, 8 and 6 pairs). The win counts in checkPair and the
 * lookup symbolImages[value - 1] rely on that and on values staying within 1 to 10. resetBoard
 * shuffles these arrays in place, so each game starts from the previous game's order.
 */
static int[] values20 = {1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10};
static int[] values16 = {1, 2, 3, 5, 7, 4, 8, 5, 4, 6, 6, 7, 3, 8, 1, 2};
static int[] values12 = {1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6};
static int titleFrame = 0;
static int bulbFrame = 0;
/**
 * Set false by keyReleased when -6 is released.
 */
boolean releaseFlag = false;
static int unusedU = 0;
static int unusedG = 0;
static int unusedF = 0;
static int unusedS = 0;
static int unusedA = 0;
static int unusedCounterBl = 0;
/**
 * midlet.splash must already be set: it is repainted after each load step, and the timer watches
 * it to hand over the display.
 */
public GameCanvas(GameMidlet midlet)
{
	
    // The midlet reference is kept for the display, the splash and exit calls made later by the
    // timer and by keyPressed.
    this.midlet = midlet;
    timer = new Timer();
    // The task runs on the Timer's own thread every 250 ms, starting as soon as it is scheduled,
    // so it can fire while the loading below is still going on.
    ticker = new TimerTask() {

        private GameCanvas canvas;

         {
            canvas = GameCanvas.this;
        }

        public final void run() {
            // Until the splash reports it is shown and painted, loading has finished and
            // SplashCanvas.gameStarted is set, the task only repaints.
            if(canvas.midlet.splash != null)
            {
                if(canvas.midlet.splash.loadedShown && canvas.midlet.splash.painted)
                {
                    if(assetsReady)
                    {
                        if(SplashCanvas.gameStarted)
                        {
                            // Switching the display and setting splash to null happen together, so
                            // while splash stays null the outer test fails and this handover does
                            // not repeat; screenState 1 opens the title screen.
                            canvas.midlet.display.setCurrent(canvas);
                            canvas.midlet.splash = null;
                            screenState = 1;
                        }
                    }
                }
               
                canvas.repaint();
            }
            // Each tick adds 250 to milliseconds; 1000 milliseconds roll over into one second
            // and 60 seconds into one minute. For example, after 61 seconds of play minutes,
            // seconds and milliseconds are 1, 1 and 0.
            if(screenState == 3)
            {
                if(!canvas.gameOver)
                {
                    ScoreFormatter.milliseconds += 250;
                    if(ScoreFormatter.milliseconds >= 1000)
                    {
                        ScoreFormatter.milliseconds = 0;
                        ScoreFormatter.seconds++;
                    }
                    if(ScoreFormatter.seconds >= 60)
                    {
                        ScoreFormatter.seconds = 0;
                        ScoreFormatter.minutes++;
                    }
                    // Called on every running tick; paint later reads clock's minutesText,
                    // secondsText and hundredthsText.
                    canvas.clock.format();
                } else
                {
                    // After checkPair sets gameOver the clock stops and each tick steps the end
                    // animation instead; the animation ends by setting screenState 11, which stops
                    // these calls.
                    canvas.animateGameEnd();
                }
            }
            canvas.repaint();
        }

        
    };
    // A delay of 0 and a period of 250 ms; the clock arithmetic above counts one tick as 250
    // milliseconds.
    timer.schedule(ticker, 0L, 250L);
    clock = new ScoreFormatter(0, 0, 0);
    random = new Random();
    screenWidth = getWidth();
    screenHeight = getHeight();
    recordNames = new String[recordSlots];
    recordTimes = new int[recordSlots];
    // Sized well above the 20 values of the largest board.
    shuffleBuffer = new int[50];
    sound = new SoundManager(midlet);
    try
    {
        // Each stage raises loadProgress and repaints the splash so it can show progress. Only the
        // two bulb frames and the title image are loaded here, and an exception in any of them
        // skips all later stages, leaving assetsReady false.
        loadProgress++;
        midlet.splash.repaint();
        loadProgress++;
        midlet.splash.repaint();
        loadProgress++;
        midlet.splash.repaint();
        bulbImages = new Image[2];
        loadProgress++;
        midlet.splash.repaint();
        // The images are static, so an image already held from an earlier load is reused instead
        // of being read again.
        if(bulbImages[0] == null)
            bulbImages[0] = Image.createImage("/bulb1.png");
        loadProgress++;
        midlet.splash.repaint();
        if(bulbImages[1] == null)
            bulbImages[1] = Image.createImage("/bulb2.png");
        loadProgress++;
        midlet.splash.repaint();
        if(titleImage == null)
            titleImage = Image.createImage("/title.png");
        loadProgress++;
        midlet.splash.repaint();
        loadProgress++;
        midlet.splash.repaint();
        loadProgress++;
        midlet.splash.repaint();
        // Forces the final count to defaultLoadSteps, whatever the stages above added up to.
        loadProgress = defaultLoadSteps;
        midlet.splash.repaint();
        assetsReady = true;
    }
    catch(Exception exception)
    {
        // The exception is only printed; assetsReady stays false, so the timer never switches the
        // display to this canvas.
        System.out.println(exception);
    }
    keyLeft = -3;
    keyRight = -4;
    keyUp = -1;
    keyDown = -2;
    // NameEntry receives this canvas and is created before the record arrays are filled and its
    // storage is opened.
    nameEntry = new NameEntry(this);
    recordNames = new String[recordSlots];
    recordTimes = new int[recordSlots];
	
	
    // Every slot starts with the name "***" and time 0, and the result screen treats a time of 0
    // as no record yet.
    row = 0;
    do
    {
        if(row >= recordSlots)
            break;
        recordNames[row] = new String("***");
        recordTimes[row] = 0;
        row++;
    } while(true);
    nameEntry.slotStorage.clear();
    nameEntry.slotStorage.open();
    // Without hardware double buffering, paint needs this buffer to avoid drawing straight onto
    // the visible screen.
    if(!isDoubleBuffered())
        backBuffer = Image.createImage(screenWidth, screenHeight);
    // With level at its initial 0, this only resets the clock, the counters, the picks, the cursor
    // and the cellX and cellY arrays.
    resetBoard();
}

/**
 * Draws the frost overlay for one cell according to its state. States 4 and 5 draw nothing,
 * leaving the symbol from drawSymbol visible.
 */
public void drawCell(Graphics graphics, int row, int col)
{
    switch(cellState[row][col])
    {
    case 1:
        // The anchor 16|4 is Graphics.TOP|LEFT, the same as the 20 used elsewhere, so cellX and
        // cellY give the cell's top-left corner.
        graphics.drawImage(frostComplete, cellX[row][col], cellY[row][col], 16|4);
        break;

    case 2:
        graphics.drawImage(frostWipe1, cellX[row][col], cellY[row][col], 16|4);
        break;

    case 3:
        graphics.drawImage(frostWipe2, cellX[row][col], cellY[row][col], 16|4);
        break;
    }
}

/**
 * Needs symbolImages loaded by loadBoardImages and a cell value from 1 to 10; a value of 0 would
 * index -1.
 */
public void drawSymbol(Graphics graphics, int row, int col)
{
    graphics.drawImage(symbolImages[cellValues[row][col] - 1], cellX[row][col], cellY[row][col], 16|4);
}

/**
 * Draws the settings screen with entries at y 30, 45 and 60 and a rounded orange bar with dark
 * text over the entry at menuIndex.
 */
public static void drawSettings(Graphics graphics)
{
    drawBackground(graphics);
    graphics.setColor(4, 5, 80);
    graphics.fillRect(10, 14, 108, 100);
    graphics.drawImage(caneLeft, 0, 167, 20);
    graphics.drawImage(caneRight, 147, 167, 20);
    graphics.drawImage(topDeco, 2, 0, 20);
    graphics.setColor(255, 255, 255);
    // Of two setColor calls in a row only the second takes effect, so text here is orange.
    graphics.setColor(255, 149, 25);
    // Font.getFont(0, 1, 8) is the system face, bold style, small size.
    graphics.setFont(Font.getFont(0, 1, 8));
    graphics.drawString("Settings", 45, 15, 20);
    if(soundOn)
        graphics.drawString("    Sound on ", 25, 30, 20);
    else
        graphics.drawString("    Sound off", 25, 30, 20);
    graphics.drawString("    Menu", 25, 60, 20);
    if(menuIndex == 0)
    {
        graphics.setColor(255, 255, 255);
        graphics.setColor(255, 149, 25);
        graphics.fillRoundRect(20, 26, 80, 12, 5, 5);
        graphics.setColor(255, 59, 81);
        graphics.setColor(4, 5, 80);
        if(soundOn)
            graphics.drawString("    Sound on <<", 25, 30, 20);
        else
            graphics.drawString("    Sound on", 25, 30, 20);
    } else
    if(menuIndex == 1)
    {
        graphics.setColor(255, 255, 255);
        graphics.setColor(255, 149, 25);
        graphics.fillRoundRect(20, 41, 80, 12, 5, 5);
        graphics.setColor(255, 59, 81);
        graphics.setColor(4, 5, 80);
        if(!soundOn)
            graphics.drawString("    Sound off <<", 25, 45, 20);
        else
            graphics.drawString("    Sound off", 25, 45, 20);
    }
    if(menuIndex == 2)
    {
        graphics.setColor(255, 255, 255);
        graphics.setColor(255, 149, 25);
        graphics.fillRoundRect(20, 56, 80, 12, 5, 5);
        graphics.setColor(255, 59, 81);
        graphics.setColor(4, 5, 80);
        graphics.drawString("    Menu", 25, 60, 20);
    }
}

/**
 * Tiles wallTile five across and seven down from the top-left corner, using row as the horizontal
 * and col as the vertical tile index. It leaves the shared row at 5 and col at 7, so any caller
 * looping on them must set them again after this call.
 */
public static void drawBackground(Graphics graphics)
{
    int width = wallTile.getWidth();
    int height = wallTile.getHeight();
    row = 0;
    do
    {
        if(row >= 5)
            break;
        col = 0;
        do
        {
            if(col >= 7)
                break;
            graphics.drawImage(wallTile, width * row, height * col, 20);
            col++;
        } while(true);
        row++;
    } while(true);
}

/**
 * Draws the pause menu: eight entries 13 pixels apart, from Continue at y 15 to Exit at y 106,
 * with the Sound entry also showing On or Off. The highlight bar for entry n sits at y 13 + 13 *
 * n, and that entry's text is redrawn over it in dark blue.
 */
public static void drawPauseMenu(Graphics graphics)
{
    graphics.setColor(252, 255, 255);
    graphics.setFont(Font.getFont(0, 1, 8));
    drawBackground(graphics);
    graphics.setColor(4, 5, 80);
    graphics.fillRect(10, 10, 108, 108);
    graphics.drawImage(caneLeft, 0, 167, 20);
    graphics.drawImage(caneRight, 147, 167, 20);
    graphics.drawImage(topDeco, 2, 0, 20);
    graphics.setFont(Font.getFont(0, 1, 8));
    graphics.setColor(255, 149, 25);
    graphics.drawString("    Continue", 15, 15, 16|4);
    graphics.drawString("    New game", 15, 28, 16|4);
    graphics.drawString("    Help", 15, 41, 16|4);
    graphics.drawString("    Game controls", 15, 54, 16|4);
    graphics.drawString("    Best times", 15, 67, 16|4);
    graphics.drawString("    Sound", 15, 80, 16|4);
    graphics.drawString("Select", 5, screenWidth - 8, 16|4);
    if(soundOn)
        graphics.drawString("    On", 50, 80, 16|4);
    else
        graphics.drawString("    Off", 50, 80, 16|4);
    graphics.drawString("    About", 15, 93, 16|4);
    graphics.drawString("    Exit", 15, 106, 16|4);
    graphics.setColor(255, 149, 25);
    // Each highlight block draws the bar in the current orange and then switches to the dark blue
    // for the text.
    if(menuIndex == 0)
    {
        graphics.fillRoundRect(22, 13, 80, 12, 5, 5);
        graphics.setColor(255, 59, 81);
        graphics.setColor(4, 5, 80);
        graphics.drawString("    Continue", 15, 15, 16|4);
    }
    if(menuIndex == 1)
    {
        graphics.setColor(255, 255, 255);
        graphics.setColor(255, 149, 25);
        graphics.fillRoundRect(22, 26, 80, 12, 5, 5);
        graphics.setColor(255, 59, 81);
        graphics.setColor(4, 5, 80);
        graphics.drawString("    New game", 15, 28, 16|4);
    }
    if(menuIndex == 2)
    {
        graphics.setColor(255, 255, 255);
        graphics.setColor(255, 149, 25);
        graphics.fillRoundRect(22, 39, 80, 12, 5, 5);
        graphics.setColor(255, 59, 81);
        graphics.setColor(4, 5, 80);
        graphics.drawString("    Help", 15, 41, 16|4);
    }
    if(menuIndex == 3)
    {
        graphics.setColor(255, 255, 255);
        graphics.setColor(255, 149, 25);
        graphics.fillRoundRect(22, 52, 80, 12, 5, 5);
        graphics.setColor(255, 59, 81);
        graphics.setColor(4, 5, 80);
        graphics.drawString("    Game controls", 15, 54, 16|4);
    }
    if(menuIndex == 4)
    {
        graphics.setColor(255, 255, 255);
        graphics.setColor(255, 149, 25);
        graphics.fillRoundRect(22, 65, 80, 12, 5, 5);
        graphics.setColor(255, 59, 81);
        graphics.setColor(4, 5, 80);
        graphics.drawString("    Best times", 15, 67, 16|4);
    }
    if(menuIndex == 5)
    {
        graphics.setColor(255, 255, 255);
        graphics.setColor(255, 149, 25);
        graphics.fillRoundRect(22, 78, 80, 12, 5, 5);
        graphics.setColor(255, 59, 81);
        graphics.setColor(4, 5, 80);
        graphics.drawString("    Sound", 15, 80, 16|4);
        if(soundOn)
            graphics.drawString("    On", 50, 80, 16|4);
        else
            graphics.drawString("    Off", 50, 80, 16|4);
    }
    if(menuIndex == 6)
    {
        graphics.setColor(255, 255, 255);
        graphics.setColor(255, 149, 25);
        graphics.fillRoundRect(22, 91, 80, 12, 5, 5);
        graphics.setColor(255, 59, 81);
        graphics.setColor(4, 5, 80);
        graphics.drawString("    About", 15, 93, 16|4);
    }
    if(menuIndex == 7)
    {
        graphics.setColor(255, 255, 255);
        graphics.setColor(255, 149, 25);
        graphics.fillRoundRect(22, 104, 80, 12, 5, 5);
        graphics.setColor(255, 59, 81);
        graphics.setColor(4, 5, 80);
        graphics.drawString("    Exit", 15, 106, 16|4);
    }
}

/**
 * Draws the best-times screen for the three difficulty rows over the shared background, wall and
 * decorations.
 */
public static void drawBestTimes(Graphics graphics)
{
    graphics.setColor(252, 255, 255);
    graphics.setFont(Font.getFont(0, 0, 8));
    drawBackground(graphics);
    graphics.setColor(4, 5, 80);
    graphics.fillRect(2, 10, 124, 108);
    graphics.drawImage(caneLeft, 0, 167, 20);
    graphics.drawImage(caneRight, 147, 167, 20);
    graphics.drawImage(topDeco, 2, 0, 20);
    graphics.setColor(252, 255, 255);
    graphics.setColor(255, 149, 25);
    // Only slot 0's name decides between the no-records message and the table, and the constructor
    // fills every name with "***".
    if(recordNames[0] == null)
    {
        graphics.drawString("No Records", 20, 50, 20);
    } else
    {
        graphics.setFont(Font.getFont(0, 1, 8));
        graphics.drawString("Best times  ", 40, 15, 20);
        graphics.setFont(Font.getFont(0, 0, 8));
        graphics.drawString("Level", 5, 30, 20);
        graphics.drawString("Name", 44, 30, 20);
        graphics.drawString("Time", 83, 30, 20);
        graphics.drawString("Easy  ", 5, 45, 20);
        graphics.drawString(" " + recordNames[0] + "", 44, 45, 20);
        // Each stored time is split back into minutes, seconds and hundredths. For 6550, 6550 /
        // 6000 gives 1, (6550 - 6000) / 100 gives 5 and 550 - 500 leaves 50, shown as 1:5:50 with
        // no zero padding. The Easy, Medium and Hard rows read slots 0, 1 and 2.
        int min0 = recordTimes[0] / 6000;
        int sec0 = (recordTimes[0] - min0 * 6000) / 100;
        int hund0 = (recordTimes[0] - min0 * 6000) - (sec0 * 100);
        graphics.drawString(" " + min0 + ":" + sec0 + ":" + hund0 + "", 83, 45, 16|4);
        graphics.drawString("Medium  ", 5, 65, 20);
        graphics.drawString(" " + recordNames[1] + "", 44, 65, 20);
        int min1 = recordTimes[1] / 6000;
        int sec1 = (recordTimes[1] - min1 * 6000) / 100;
        int hund1 = (recordTimes[1] - min1 * 6000) - (sec1 * 100);
        graphics.drawString(" " + min1 + ":" + sec1 + ":" + hund1 + "", 83, 65, 16|4);
        graphics.drawString("Hard  ", 5, 85, 20);
        graphics.drawString(" " + recordNames[2] + "", 44, 85, 20);
        int min2 = recordTimes[2] / 6000;
        int sec2 = (recordTimes[2] - min2 * 6000) / 100;
        int hund2 = (recordTimes[2] - min2 * 6000) - (sec2 * 100);
        graphics.drawString(" " + min2 + ":" + sec2 + ":" + hund2 + "", 83, 85, 16|4);
    }
    graphics.setColor(0, 0, 0);
    graphics.drawString("Menu", 5, screenWidth - 10, 16|4);
    graphics.setColor(255, 149, 25);
}

/**
 * Draws the about screen; only aboutPage 0 has text, and any other page shows just the panel and
 * the heading.
 */
public static void drawAbout(Graphics graphics)
{
    drawBackground(graphics);
    graphics.setColor(4, 5, 80);
    graphics.fillRect(8, 10, 112, 108);
    graphics.drawImage(caneLeft, 0, 167, 20);
    graphics.drawImage(caneRight, 147, 167, 20);
    graphics.drawImage(topDeco, 2, 0, 20);
    graphics.setColor(252, 255, 255);
    graphics.setColor(255, 149, 25);
    graphics.setFont(Font.getFont(0, 1, 8));
    graphics.drawString("About", 48, 12, 16|4);
    if(aboutPage == 0)
    {
        graphics.setFont(Font.getFont(0, 0, 8));
        graphics.setColor(255, 255, 255);
        graphics.setColor(255, 149, 25);
        graphics.drawString("Northwind ", 10, 22, 16|4);
        graphics.drawString("NewYearMatchEm ", 10, 34, 16|4);
        graphics.drawString("1.1.2 21st Nov. 2003", 10, 46, 16|4);
        graphics.drawString("Northwind   Ltd.", 10, 58, 16|4);
        graphics.drawString("www.northwind.example", 10, 70, 16|4);
        graphics.drawString("info@northwind.example", 10, 82, 16|4);
        graphics.drawString("\u00a9 Northwind 2003.", 10, 94, 16|4);
        graphics.drawString("All rights reserved.", 10, 106, 16|4);
        graphics.setColor(0, 0, 0);
        graphics.drawString("Menu", 5, screenWidth - 10, 16|4);
        graphics.setColor(255, 149, 25);
    }
}

/**
 * Draws the fixed controls text; select on this screen goes back to the main or pause menu.
 */
public static void drawControls(Graphics graphics)
{
    drawBackground(graphics);
    graphics.setColor(4, 5, 80);
    graphics.setColor(4, 5, 80);
    graphics.fillRect(8, 10, 112, 105);
    graphics.drawImage(caneLeft, 0, 167, 20);
    graphics.drawImage(caneRight, 147, 167, 20);
    graphics.drawImage(topDeco, 2, 0, 20);
    graphics.setColor(255, 149, 25);
    graphics.setFont(Font.getFont(0, 1, 8));
    graphics.drawString("Game controls", 25, 12, 16|4);
    graphics.setFont(Font.getFont(0, 0, 8));
    graphics.drawString("Use the arrowkeys ", 12, 25, 16|4);
    graphics.drawString("to move, around the", 12, 37, 16|4);
    graphics.drawString("grid by moving it ", 12, 49, 16|4);
    graphics.drawString("left, right, up and", 12, 61, 16|4);
    graphics.drawString("down. Press ", 12, 73, 16|4);
    graphics.drawString("left softkey to ", 12, 85, 16|4);
    graphics.drawString("uncover the disk.", 12, 97, 16|4);
    graphics.setColor(0, 0, 0);
    graphics.drawString("Menu", 5, screenWidth - 10, 16|4);
    graphics.setColor(255, 149, 25);
}

/**
 * Draws the help screen, where helpPage 0 to 2 selects one of three text pages.
 */
public static void drawHelp(Graphics graphics)
{
    drawBackground(graphics);
    graphics.setColor(4, 5, 80);
    graphics.fillRect(8, 10, 114, 108);
    graphics.drawImage(caneLeft, 0, 167, 20);
    graphics.drawImage(caneRight, 147, 167, 20);
    graphics.drawImage(topDeco, 2, 0, 20);
    graphics.setColor(255, 255, 255);
    graphics.setColor(255, 149, 25);
    graphics.setFont(Font.getFont(0, 1, 8));
    graphics.drawString("Help", 55, 12, 16|4);
    graphics.setFont(Font.getFont(0, 0, 8));
    // Pages 0 and 1 label the soft key "More" and page 2 labels it "Menu", matching keyPressed,
    // which advances the page until page 2 and then leaves.
    if(helpPage == 0)
    {
        graphics.drawString("'Tis the season to be", 12, 22, 16|4);
        graphics.drawString("jolly. Live up to the", 12, 34, 16|4);
        graphics.drawString("spirit of the festive", 12, 46, 16|4);
        graphics.drawString("season, and play a", 12, 58, 16|4);
        graphics.drawString("game to see how well", 12, 70, 16|4);
        graphics.drawString("you remember all the", 12, 82, 16|4);
        graphics.drawString("small things that", 12, 94, 16|4);
        graphics.drawString("make up Christmas. ", 12, 106, 16|4);
        graphics.setColor(0, 0, 0);
        graphics.drawString("More", 5, screenWidth - 10, 16|4);
        graphics.setColor(255, 149, 25);
    } else
    if(helpPage == 1)
    {
        graphics.drawString("Remember all the ", 12, 22, 16|4);
        graphics.drawString("'Christmassy' symbols", 12, 34, 16|4);
        graphics.drawString("placed in the grid", 12, 46, 16|4);
        graphics.drawString("by uncovering them,", 12, 58, 16|4);
        graphics.drawString("right from the ", 12, 70, 16|4);
        graphics.drawString("boughs of holly to the", 12, 82, 16|4);
        graphics.drawString("mistletoe, from the ", 12, 94, 16|4);
        graphics.drawString("stocking hanging over ", 12, 106, 16|4);
        graphics.setColor(0, 0, 0);
        graphics.drawString("More", 5, screenWidth - 10, 16|4);
        graphics.setColor(255, 149, 25);
    } else
    if(helpPage == 2)
    {
        graphics.drawString("the fireplace to the", 12, 22, 16|4);
        graphics.drawString("twin doves hanging  ", 12, 34, 16|4);
        graphics.drawString("in the Christmas", 12, 46, 16|4);
        graphics.drawString("tree, and match them ", 12, 58, 16|4);
        graphics.drawString("to their identical ", 12, 70, 16|4);
        graphics.drawString("symbols. The faster ", 10, 82, 16|4);
        graphics.drawString("you  match'em the", 10, 94, 16|4);
        graphics.drawString("higher you score.", 10, 106, 16|4);
        graphics.setColor(0, 0, 0);
        graphics.drawString("Menu", 5, screenWidth - 10, 16|4);
        graphics.setColor(255, 149, 25);
    }
}

/**
 * Draws the difficulty screen with Easy, Medium and Hard at y 30, 45 and 60; keyPressed turns
 * menuIndex 0, 1 or 2 into level 1, 2 or 3.
 */
public static void drawDifficulty(Graphics graphics)
{
    drawBackground(graphics);
    graphics.setColor(4, 5, 80);
    graphics.fillRect(10, 10, 108, 108);
    graphics.drawImage(caneLeft, 0, 167, 20);
    graphics.drawImage(caneRight, 147, 167, 20);
    graphics.drawImage(topDeco, 2, 0, 20);
    graphics.setColor(255, 255, 255);
    graphics.setColor(255, 149, 25);
    graphics.setFont(Font.getFont(0, 1, 8));
    graphics.drawString("Difficulty level", 30, 15, 16|4);
    graphics.drawString("    Easy", 25, 30, 16|4);
    graphics.drawString("    Medium", 25, 45, 16|4);
    graphics.drawString("    Hard", 25, 60, 16|4);
    if(menuIndex == 0)
    {
        graphics.setColor(255, 255, 255);
        graphics.setColor(255, 149, 25);
        graphics.fillRoundRect(20, 28, 80, 12, 5, 5);
        graphics.setColor(255, 59, 81);
        graphics.setColor(4, 5, 80);
        graphics.drawString("    Easy", 25, 30, 16|4);
    }
    if(menuIndex == 1)
    {
        graphics.setColor(255, 255, 255);
        graphics.setColor(255, 149, 25);
        graphics.fillRoundRect(20, 43, 80, 12, 5, 5);
        graphics.setColor(255, 59, 81);
        graphics.setColor(4, 5, 80);
        graphics.drawString("    Medium", 25, 45, 16|4);
    }
    if(menuIndex == 2)
    {
        graphics.setColor(255, 255, 255);
        graphics.setColor(255, 149, 25);
        graphics.fillRoundRect(20, 58, 80, 12, 5, 5);
        graphics.setColor(255, 59, 81);
        graphics.setColor(4, 5, 80);
        graphics.drawString("    Hard", 25, 60, 16|4);
    }
}

/**
 * Draws the title screen. bulbFrame alternates 0 and 1 on each paint, so the bulbs blink at the
 * repaint rate, and titleFrame only counts 0, 1, 2 here. The title and bulb images are set to null
 * once this screen is left.
 */
public static void drawTitle(Graphics graphics)
{
    graphics.drawImage(titleImage, 0, 0, 16|4);
    titleFrame++;
    if(titleFrame == 3)
        titleFrame = 0;
    graphics.drawImage(bulbImages[bulbFrame], 18, 77, 20);
    bulbFrame++;
    if(bulbFrame == 2)
        bulbFrame = 0;
    graphics.setColor(0, 0, 0);
    graphics.setFont(Font.getFont(0, 0, 8));
    graphics.drawString("Start", 5, screenWidth - 10, 16|4);
}

/**
 * Draws the main menu: seven entries 15 pixels apart, from New game at y 15 to Exit at y 105, with
 * the highlight bar at y 14 + 15 * n and On or Off beside Sound at x 50.
 */
public static void drawMainMenu(Graphics graphics)
{
    // Asks the VM for garbage collection on every paint of the main menu.
    System.gc();
    drawBackground(graphics);
    graphics.setColor(4, 5, 80);
    graphics.fillRect(10, 10, 108, 108);
    graphics.drawImage(caneLeft, 0, 167, 20);
    graphics.drawImage(caneRight, 147, 167, 20);
    graphics.drawImage(topDeco, 2, 0, 20);
    graphics.setColor(255, 149, 25);
    graphics.setFont(Font.getFont(0, 1, 8));
    graphics.drawString("    New game", 15, 15, 16|4);
    graphics.drawString("    Help", 15, 30, 16|4);
    graphics.drawString("    Game controls", 15, 45, 16|4);
    graphics.drawString("    Best times", 15, 60, 16|4);
    graphics.drawString("    Sound ", 15, 75, 16|4);
    graphics.setColor(0, 0, 0);
    graphics.drawString("Select", 5, screenWidth - 8, 16|4);
    graphics.setColor(255, 149, 25);
    if(soundOn)
        graphics.drawString("    On", 50, 75, 16|4);
    else
        graphics.drawString("    Off", 50, 75, 16|4);
    graphics.drawString("    About", 15, 90, 16|4);
    graphics.drawString("    Exit", 15, 105, 16|4);
    if(menuIndex == 0)
    {
        graphics.setColor(255, 149, 25);
        graphics.fillRoundRect(22, 14, 80, 12, 5, 5);
        graphics.setColor(255, 168, 65);
        graphics.setColor(4, 5, 80);
        graphics.drawString("    New game", 15, 15, 16|4);
    }
    if(menuIndex == 1)
    {
        graphics.setColor(255, 149, 25);
        graphics.fillRoundRect(22, 29, 80, 12, 5, 5);
        graphics.setColor(4, 5, 80);
        graphics.drawString("    Help", 15, 30, 16|4);
    }
    if(menuIndex == 2)
    {
        graphics.setColor(255, 149, 25);
        graphics.fillRoundRect(22, 44, 80, 12, 5, 5);
        graphics.setColor(255, 168, 65);
        graphics.setColor(4, 5, 80);
        graphics.drawString("    Game controls", 15, 45, 16|4);
    }
    if(menuIndex == 3)
    {
        graphics.setColor(255, 149, 25);
        graphics.fillRoundRect(22, 59, 80, 12, 5, 5);
        graphics.setColor(255, 168, 65);
        graphics.setColor(4, 5, 80);
        graphics.drawString("    Best times", 15, 60, 16|4);
    }
    if(menuIndex == 4)
    {
        graphics.setColor(255, 149, 25);
        graphics.fillRoundRect(22, 74, 80, 12, 5, 5);
        graphics.setColor(255, 168, 65);
        graphics.setColor(4, 5, 80);
        graphics.drawString("    Sound", 15, 75, 16|4);
        if(soundOn)
            graphics.drawString("    On", 50, 75, 16|4);
        else
            graphics.drawString("    Off", 50, 75, 16|4);
    }
    if(menuIndex == 5)
    {
        graphics.setColor(255, 149, 25);
        graphics.fillRoundRect(22, 89, 80, 12, 5, 5);
        graphics.setColor(255, 168, 65);
        graphics.setColor(4, 5, 80);
        graphics.drawString("    About", 15, 90, 16|4);
    }
    if(menuIndex == 6)
    {
        // No setColor runs in this branch before the bar, so it keeps the orange set before the
        // menu text.
        graphics.fillRoundRect(22, 104, 80, 12, 5, 5);
        graphics.setColor(255, 168, 65);
        graphics.setColor(4, 5, 80);
        graphics.drawString("    Exit", 15, 105, 16|4);
    }
}

/**
 * Tiles woodenPane across the board area: 4 by 3 panes for level 1, 4 by 4 for level 2 and 5 by 4
 * for level 3, with row as the horizontal and col as the vertical pane index. Panes sit 5 pixels
 * right of the given origin and 4 down, or 7 down on level 3. It overwrites the shared row and
 * col, and paint calls it only after finishing its own loops on them.
 */
public static void drawBoardFrame(int offsetX, int offsetY, Graphics graphics)
{
    int width = woodenPane.getWidth();
    int height = woodenPane.getHeight();
    if(level == 1)
    {
        row = 0;
        do
        {
            if(row >= 4)
                break;
            col = 0;
            do
            {
                if(col >= 3)
                    break;
                graphics.drawImage(woodenPane, (width * row + offsetX) + 5, (height * col + offsetY) + 4, 20);
                col++;
            } while(true);
            row++;
        } while(true);
    } else
    if(level == 2)
    {
        row = 0;
        do
        {
            if(row >= 4)
                break;
            col = 0;
            do
            {
                if(col >= 4)
                    break;
                graphics.drawImage(woodenPane, (width * row + offsetX) + 5, (height * col + offsetY) + 4, 20);
                col++;
            } while(true);
            row++;
        } while(true);
    } else
    if(level == 3)
    {
        row = 0;
        do
        {
            if(row >= 5)
                break;
            col = 0;
            do
            {
                if(col >= 4)
                    break;
                graphics.drawImage(woodenPane, (width * row + offsetX) + 5, (height * col + offsetY) + 7, 20);
                col++;
            } while(true);
            row++;
        } while(true);
    }
}

protected synchronized void paint(Graphics graphics)
{
    // screenGraphics keeps the real target; when backBuffer exists, everything below draws into
    // the buffer and the last step copies it to the screen.
    Graphics screenGraphics = graphics;
    if(backBuffer != null)
        graphics = backBuffer.getGraphics();
    // On the best-times screen, screenTunePlays limits restarting this sound to the first two
    // paints. It is reset when the screen is left.
    if(soundOn && screenState == 99 && screenTunePlays < 2)
    {
        sound.stopAll();
        sound.playHall();
        screenTunePlays++;
    }
    // Title music is requested on every paint of the title screen.
    if(soundOn && screenState == 1)
        sound.playTitle();
    // Played on the first paint of the result screen; screenTunePlays is reset when it is left.
    if(soundOn && screenState == 11 && screenTunePlays == 0)
    {
        sound.stopAll();
        sound.playGameOver();
        screenTunePlays++;
    }
    if(screenState == 1)
    {
        drawTitle(graphics);
    } else // main menu screen
	if(screenState == 2)
    {
        drawMainMenu(graphics);
    } else if(screenState == 4)
    {
        drawHelp(graphics);
    } else if(screenState == 5)
    {
        drawControls(graphics);
    }else
	if(screenState == 6)
    {
        drawPauseMenu(graphics);
    }else // best times screen
	if(screenState == 99)
    {
        drawBestTimes(graphics);
    } else if(screenState == 111)
    {
        drawAbout(graphics);
    }else // settings screen
	if(screenState == 222)
    {
        drawSettings(graphics);
    } else //Level selection
	if(screenState == 88)
    {
        drawDifficulty(graphics);
    } else if(screenState == 11)
    {
        // Recomputes the finish time from the clock text on every result-screen paint; 1:05:50
        // gives 1 * 6000 + 5 * 100 + 50 = 6550 hundredths.
        showNumbers = false;
        elapsedTime = (Integer.parseInt(clock.minutesText) * 60 * 100 + Integer.parseInt(clock.secondsText) * 100 + Integer.parseInt(clock.hundredthsText));
        // A time counts as a record when it is lower than the stored one or the slot holds 0.
        // recordTimes[level - 1] needs level 1 to 3, and newRecord later decides whether select
        // leads to name entry or to the main menu.
        if(elapsedTime < recordTimes[level - 1] || recordTimes[level - 1] == 0)
            newRecord = true;
		graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, getWidth(), getHeight());
        drawBackground(graphics);
        
			
		
		// The result screen draws the finished level's background and frame without cells, using
		// the same positions as play.
		if(level == 1)
        {
            graphics.drawImage(background4x3, 22, 34, 16|4);
            graphics.drawImage(frame3x4, 20, 34, 20);
            graphics.drawImage(caneLeft, 0, 167, 20);
            graphics.drawImage(caneRight, 147, 167, 20);
            graphics.drawImage(topDeco, 2, 0, 20);
        } else
        if(level == 2)
        {
            graphics.drawImage(background4x4, 21, 23, 20);
            graphics.drawImage(frame4x4, 21, 23, 20);
            graphics.drawImage(caneLeft, 0, 167, 20);
            graphics.drawImage(caneRight, 147, 167, 20);
            graphics.drawImage(topDeco, 2, 0, 20);
        } else
        if(level == 3)
        {
            graphics.drawImage(background5x4, 15, 25, 20);
            graphics.drawImage(frame5x4, 11, 23, 20);
            graphics.drawImage(caneLeft, 0, 169, 20);
            graphics.drawImage(caneRight, 147, 169, 20);
            graphics.drawImage(topDeco, 2, -3, 20);
        }
        // Orange rounded box with a black outline at (46, 192), 83 by 15 pixels.
        graphics.setColor(255, 121, 0);
        graphics.fillRoundRect(46, 192, 83, 15, 8, 8);
        graphics.setColor(0, 0, 0);
        graphics.drawRoundRect(46, 192, 83, 15, 8, 8);
        
		
		graphics.setColor(0, 0, 0);
        graphics.setFont(Font.getFont(0, 0, 8));
        graphics.drawString("Continue", 5, screenHeight - 10, 16|4);
        graphics.setColor(255, 0, 0);
    } else
    {
        if(screenState == 12)
        {
            // Name entry draws the same level background and frame as play, then the name-entry
            // screen on top.
            drawBackground(graphics);
            if(level == 3)
            {
                graphics.drawImage(background5x4, 15, 25, 20);
                graphics.drawImage(frame5x4, 11, 23, 20);
                graphics.drawImage(topDeco, 2, -3, 20);
                graphics.drawImage(caneLeft, 0, 169, 20);
                graphics.drawImage(caneRight, 147, 169, 20);
            } else
            if(level == 2)
            {
                graphics.drawImage(background4x4, 21, 23, 20);
                graphics.drawImage(frame4x4, 21, 23, 20);
                graphics.drawImage(topDeco, 2, 0, 20);
                graphics.drawImage(caneLeft, 0, 167, 20);
                graphics.drawImage(caneRight, 147, 167, 20);
            } else
            if(level == 1)
            {
                graphics.drawImage(background4x3, 22, 34, 16|4);
                graphics.drawImage(frame3x4, 20, 34, 20);
                graphics.drawImage(topDeco, 2, 0, 20);
                graphics.drawImage(caneLeft, 0, 167, 20);
                graphics.drawImage(caneRight, 147, 167, 20);
            }
            // nameEntryFrame is 0 on the first paint after keyPressed enters name entry, so the
            // name cursor and entered text reset once per entry.
            if(nameEntryFrame == 0)
            {
                NameEntry.cursorX = 3;
                NameEntry.cursorY = 35;
                NameEntry.cursorWidth = 10;
                NameEntry.cursorHeight = 10;
                NameEntry.cursorColumn = 0;
                NameEntry.cursorRow = 0;
                NameEntry.enteredName = "";
            }
            nameEntryFrame++;
            // nameEntry paints into the same buffer, so its keyboard appears over the board
            // background.
            nameEntry.paint(graphics);
            if(soundOn && nameEntryTunePlays < 2)
            {
                sound.stopAll();
                sound.playHiscore();
                nameEntryTunePlays++;
            }
            // This branch returns early, so it copies the back buffer itself instead of relying on
            // the copy at the end of paint.
            if(graphics != screenGraphics)
                screenGraphics.drawImage(backBuffer, 0, 0, 20);
            return;
        }
        if(screenState == 3)
        {
            // menuIndex is held at 0 during play, so the pause menu opens on Continue.
            menuIndex = 0;
            // Runs before drawing so each board paint shows cells one frost state further; a cell
            // just picked goes 1 to 2, 3, 4 and 5 over four paints.
            updateCells();
            if(level == 3)
            {
                // Font.getFont(64, 0, 8) is the proportional face, plain style, small size, used
                // for the value overlay.
                graphics.setFont(Font.getFont(64, 0, 8));
                drawCounter = 0;
                graphics.setColor(0, 0, 0);
                drawBackground(graphics);
                graphics.drawImage(background5x4, 15, 25, 20);
                graphics.drawImage(scorePanel, 0, 115, 4|16);
                row = 0;
                do
                {
                    if(row >= 4)
                        break;
                    // Symbols are drawn first and the frost overlays on top. Columns are drawn
                    // outside-in (0, 4, 1, 3, 2), which fixes which cell ends up on top when
                    // animateGameEnd slides cells over one another.
                    drawSymbol(graphics, row, 0);
                    drawSymbol(graphics, row, 4);
                    drawSymbol(graphics, row, 1);
                    drawSymbol(graphics, row, 3);
                    drawSymbol(graphics, row, 2);
                    row++;
                } while(true);
                row = 0;
                do
                {
                    if(row >= 4)
                        break;
                    drawCell(graphics, row, 0);
                    drawCell(graphics, row, 4);
                    drawCell(graphics, row, 1);
                    drawCell(graphics, row, 3);
                    drawCell(graphics, row, 2);
                    graphics.setColor(255, 255, 255);
                    // With showNumbers on, each cell of this row gets its value written at its
                    // top-left corner.
                    if(showNumbers)
                    {
                        col = 0;
                        do
                        {
                            if(col >= 5)
                                break;
                            graphics.drawString("" + cellValues[row][col], cellX[row][col], cellY[row][col], 16|4);
                            col++;
                        } while(true);
                    }
                    row++;
                } while(true);
                graphics.setColor(0, 0, 255);
                graphics.setColor(255, 0, 0);
                // Right after a match, both matched cells are drawn covered for this one frame:
                // the current cursor cell and the first cell of the pair. Clearing the flag here
                // makes it happen once.
                if(pendingReveal && !gameOver)
                {
                    graphics.drawImage(frostComplete, cellX[selRow][selCol], cellY[selRow][selCol], 16|4);
                    graphics.drawImage(frostComplete, cellX[revealRow][revealCol], cellY[revealRow][revealCol], 16|4);
                    pendingReveal = false;
                }
                // The frame, panes, canes and top decoration are drawn after the cells, on top of
                // them.
                graphics.drawImage(frame5x4, 11, 23, 20);
                // The pane grid is centred on the screen from the frame's size, 2 pixels higher on
                // level 3.
                drawBoardFrame(getWidth() / 2 - frame5x4.getWidth() / 2, (getHeight() / 2 - frame5x4.getHeight() / 2) - 2, graphics);
                graphics.drawImage(caneLeft, 0, 169, 20);
                graphics.drawImage(caneRight, 147, 169, 20);
                graphics.drawImage(topDeco, 2, -3, 20);
                if(!gameOver)
                {
                    // Two 18 by 18 rectangles one pixel apart make a two-pixel cursor border; it
                    // is hidden once the game is over.
                    graphics.drawRect(cellX[selRow][selCol] - 1, cellY[selRow][selCol] - 1, 18, 18);
                    graphics.drawRect(cellX[selRow][selCol], cellY[selRow][selCol], 18, 18);
                }
            } else
            if(level == 2)
            {
                // Level 2 draws the 4 by 4 board, visiting columns in the order 0, 1, 3, 2.
                graphics.setFont(Font.getFont(64, 0, 8));
                drawCounter = 0;
                graphics.setColor(0, 0, 0);
                drawBackground(graphics);
                graphics.drawImage(background4x4, 21, 23, 20);
                graphics.drawImage(scorePanel, 0, 115, 4|16);
                row = 0;
                do
                {
                    if(row >= 4)
                        break;
                    drawSymbol(graphics, row, 0);
                    drawSymbol(graphics, row, 1);
                    drawSymbol(graphics, row, 3);
                    drawSymbol(graphics, row, 2);
                    row++;
                } while(true);
                row = 0;
                do
                {
                    if(row >= 4)
                        break;
                    drawCell(graphics, row, 0);
                    drawCell(graphics, row, 1);
                    drawCell(graphics, row, 3);
                    drawCell(graphics, row, 2);
                    graphics.setColor(255, 255, 255);
                    if(showNumbers)
                    {
                        col = 0;
                        do
                        {
                            if(col >= 4)
                                break;
                            graphics.drawString("" + cellValues[row][col], cellX[row][col], cellY[row][col], 16|4);
                            col++;
                        } while(true);
                    }
                    row++;
                } while(true);
                graphics.setColor(0, 0, 255);
                graphics.setColor(255, 0, 0);
                if(pendingReveal && !gameOver)
                {
                    graphics.drawImage(frostComplete, cellX[selRow][selCol], cellY[selRow][selCol], 16|4);
                    graphics.drawImage(frostComplete, cellX[revealRow][revealCol], cellY[revealRow][revealCol], 16|4);
                    pendingReveal = false;
                }
                graphics.drawImage(frame4x4, 21, 23, 20);
                drawBoardFrame(getWidth() / 2 - frame4x4.getWidth() / 2, getHeight() / 2 - frame4x4.getHeight() / 2, graphics);
                graphics.drawImage(caneLeft, 0, 167, 20);
                graphics.drawImage(caneRight, 147, 167, 20);
                graphics.drawImage(topDeco, 2, 0, 20);
                if(!gameOver)
                {
                    graphics.drawRect(cellX[selRow][selCol] - 1, cellY[selRow][selCol] - 1, 18, 18);
                    graphics.drawRect(cellX[selRow][selCol], cellY[selRow][selCol], 18, 18);
                }
            } else
            if(level == 1)
            {
                // Level 1 draws the 3 by 4 board, visiting columns in the order 0, 3, 1, 2.
                graphics.setFont(Font.getFont(64, 0, 8));
                drawCounter = 0;
                drawBackground(graphics);
                graphics.drawImage(background4x3, 22, 34, 16|4);
                graphics.drawImage(scorePanel, 0, 115, 4|16);
                row = 0;
                do
                {
                    if(row >= 3)
                        break;
                    drawSymbol(graphics, row, 0);
                    drawSymbol(graphics, row, 3);
                    drawSymbol(graphics, row, 1);
                    drawSymbol(graphics, row, 2);
                    row++;
                } while(true);
                row = 0;
                do
                {
                    if(row >= 3)
                        break;
                    drawCell(graphics, row, 0);
                    drawCell(graphics, row, 3);
                    drawCell(graphics, row, 1);
                    drawCell(graphics, row, 2);
                    graphics.setColor(255, 255, 255);
                    if(showNumbers)
                    {
                        col = 0;
                        do
                        {
                            if(col >= 4)
                                break;
                            graphics.drawString("" + cellValues[row][col], cellX[row][col], cellY[row][col], 16|4);
                            col++;
                        } while(true);
                    }
                    row++;
                } while(true);
                graphics.setColor(0, 0, 255);
                graphics.setColor(255, 0, 0);
                if(pendingReveal && !gameOver)
                {
                    graphics.drawImage(frostComplete, cellX[selRow][selCol], cellY[selRow][selCol], 16|4);
                    graphics.drawImage(frostComplete, cellX[revealRow][revealCol], cellY[revealRow][revealCol], 16|4);
                    pendingReveal = false;
                }
                graphics.drawImage(frame3x4, 20, 34, 20);
                drawBoardFrame(getWidth() / 2 - frame3x4.getWidth() / 2, getHeight() / 2 - frame3x4.getHeight() / 2, graphics);
                graphics.drawImage(caneLeft, 0, 167, 20);
                graphics.drawImage(caneRight, 147, 167, 20);
                graphics.drawImage(topDeco, 2, 0, 20);
                if(!gameOver)
                {
                    graphics.drawRect(cellX[selRow][selCol] - 1, cellY[selRow][selCol] - 1, 18, 18);
                    graphics.drawRect(cellX[selRow][selCol], cellY[selRow][selCol], 18, 18);
                }
            }
            // The clock text is drawn last, over the score panel, on every board paint.
            drawTime(graphics, clock.minutesText, clock.secondsText, clock.hundredthsText);
        }
    }
    graphics.setColor(255, 255, 0);
    // True only when backBuffer was used; the buffer is copied to the screen at its top-left
    // corner.
    if(graphics != screenGraphics)
        screenGraphics.drawImage(backBuffer, 0, 0, 20);
}

/**
 * Prepares a new game for the current level: a new clock, zero pairs and picks, the cells' pixel
 * positions, a shuffled value layout and every cell covered. It must run after level is set, since
 * all but the first resets depend on it, and the difficulty screen calls it again once a level is
 * chosen.
 */
public void resetBoard()
{
    clock = new ScoreFormatter(0, 0, 0);
    gameOver = false;
    pairCount = 0;
    firstPick = 0;
    secondPick = 0;
    // The loop index col is the row index of cellX and the column index of cellY, so five rows of
    // cellX and five columns of cellY are filled. On level 3 this gives x = 15 + 20 * column and y
    // = 27 + 19 * row, so cell [2][3] is at (75, 65).
    cellX = new int[6][5];
    cellY = new int[6][6];
    col = 0;
    do
    {
        if(col >= 5)
            break;
        if(level == 3)
        {
            cellX[col][0] = 15;
            cellX[col][1] = 35;
            cellX[col][2] = 55;
            cellX[col][3] = 75;
            cellX[col][4] = 95;
            cellY[0][col] = 27;
            cellY[1][col] = 46;
            cellY[2][col] = 65;
            cellY[3][col] = 84;
        } else
        if(level == 2)
        {
            cellX[col][0] = 26;
            cellX[col][1] = 46;
            cellX[col][2] = 66;
            cellX[col][3] = 86;
            cellY[0][col] = 27;
            cellY[1][col] = 46;
            cellY[2][col] = 65;
            cellY[3][col] = 84;
        } else
        if(level == 1)
        {
            cellX[col][0] = 25;
            cellX[col][1] = 45;
            cellX[col][2] = 65;
            cellX[col][3] = 85;
            cellY[0][col] = 37;
            cellY[1][col] = 56;
            cellY[2][col] = 75;
        }
        col++;
    } while(true);
    if(level == 3)
    {
        // Level 3 makes 20 random swaps of values20 in place, as many swaps as there are entries;
        // shuffleCount must be 0 on entry.
        shuffleA = 0;
        shuffleB = 0;
        do
        {
            if(shuffleCount >= 20)
                break;
            // >>> 1 clears the sign bit so the remainder is never negative, giving indices 0 to
            // 19. The swap count is reset afterwards for the next call.
            shuffleA = (random.nextInt() >>> 1) % 20;
            shuffleB = (random.nextInt() >>> 1) % 20;
            swapTemp = values20[shuffleA];
            values20[shuffleA] = values20[shuffleB];
            values20[shuffleB] = swapTemp;
            shuffleCount++;
        } while(true);
        shuffleCount = 0;
        // Copies the shuffled order into shuffleBuffer, then fills cellValues row by row, five per
        // row; entry 7 lands in row 1, column 2, since 7 = 1 * 5 + 2.
        row = 0;
        do
        {
            if(row >= 20)
                break;
            shuffleBuffer[row] = values20[row];
            row++;
        } while(true);
        valueIndex = 0;
        row = 0;
        do
        {
            if(row >= 4)
                break;
            col = 0;
            do
            {
                if(col >= 5)
                    break;
                cellValues[row][col] = shuffleBuffer[valueIndex];
                valueIndex++;
                col++;
            } while(true);
            row++;
        } while(true);
        // Every cell starts covered (state 1) with no movement queued.
        row = 0;
        do
        {
            if(row >= 4)
                break;
            col = 0;
            do
            {
                if(col >= 5)
                    break;
                cellState[row][col] = 1;
                cellPending[row][col] = 0;
                col++;
            } while(true);
            row++;
        } while(true);
    } else
    if(level == 1)
    {
        // Level 1 does the same with 12 swaps of values12 over a 3 by 4 board.
        shuffleA = 0;
        shuffleB = 0;
        do
        {
            if(shuffleCount >= 12)
                break;
            shuffleA = (random.nextInt() >>> 1) % 12;
            shuffleB = (random.nextInt() >>> 1) % 12;
            swapTemp = values12[shuffleA];
            values12[shuffleA] = values12[shuffleB];
            values12[shuffleB] = swapTemp;
            shuffleCount++;
        } while(true);
        shuffleCount = 0;
        row = 0;
        do
        {
            if(row >= 12)
                break;
            shuffleBuffer[row] = values12[row];
            row++;
        } while(true);
        // Four values per row here, so entry 7 lands in row 1, column 3.
        valueIndex = 0;
        row = 0;
        do
        {
            if(row >= 3)
                break;
            col = 0;
            do
            {
                if(col >= 4)
                    break;
                cellValues[row][col] = shuffleBuffer[valueIndex];
                valueIndex++;
                col++;
            } while(true);
            row++;
        } while(true);
        row = 0;
        do
        {
            if(row >= 3)
                break;
            col = 0;
            do
            {
                if(col >= 4)
                    break;
                cellState[row][col] = 1;
                cellPending[row][col] = 0;
                col++;
            } while(true);
            row++;
        } while(true);
    } else
    if(level == 2)
    {
        // Level 2 does the same with 16 swaps of values16 over a 4 by 4 board.
        shuffleA = 0;
        shuffleB = 0;
        do
        {
            if(shuffleCount >= 16)
                break;
            shuffleA = (random.nextInt() >>> 1) % 16;
            shuffleB = (random.nextInt() >>> 1) % 16;
            swapTemp = values16[shuffleA];
            values16[shuffleA] = values16[shuffleB];
            values16[shuffleB] = swapTemp;
            shuffleCount++;
        } while(true);
        shuffleCount = 0;
        row = 0;
        do
        {
            if(row >= 16)
                break;
            shuffleBuffer[row] = values16[row];
            row++;
        } while(true);
        valueIndex = 0;
        row = 0;
        do
        {
            if(row >= 4)
                break;
            col = 0;
            do
            {
                if(col >= 4)
                    break;
                cellValues[row][col] = shuffleBuffer[valueIndex];
                valueIndex++;
                col++;
            } while(true);
            row++;
        } while(true);
        row = 0;
        do
        {
            if(row >= 4)
                break;
            col = 0;
            do
            {
                if(col >= 4)
                    break;
                cellState[row][col] = 1;
                cellPending[row][col] = 0;
                col++;
            } while(true);
            row++;
        } while(true);
    }
    // The cursor starts at the top-left cell of every board.
    selCol = 0;
    selRow = 0;
}

/**
 * True when the cell under the cursor is covered (state 1); states 2 to 5 mean it is opening, open
 * or closing.
 */
private boolean isCellFree()
{
    if(cellState[selRow][selCol] > 1)
        return false;
    else
        return true;
}

/**
 * Moves each cell that has a queued direction one state, stopping it at 5 (open) or 1 (covered).
 * It then settles the turn: two open cells with different values are unpicked and both queued to
 * close, and a closed pair clears the turn flags so input resumes. Called at the start of each
 * board paint.
 */
public static void updateCells()
{
    if(level == 3)
    {
        row = 0;
        do
        {
            if(row >= 4)
                break;
            col = 0;
            do
            {
                if(col >= 5)
                    break;
                if(cellPending[row][col] != 0)
                {
                    cellState[row][col] += cellPending[row][col];
                    if(cellState[row][col] == 5)
                        cellPending[row][col] = 0;
                    else
                    if(cellState[row][col] == 1)
                        cellPending[row][col] = 0;
                }
                col++;
            } while(true);
            row++;
        } while(true);
        // For example, if values 3 and 7 are picked, once both show state 5 each gets -1 and
        // closes over four more paints (4, 3, 2, 1). Equal values never reach this test, because
        // checkPair has already set secondPick to 0.
        if(secondPick != 0 && firstPick != secondPick && cellState[secondRow][secondCol] == 5 && cellState[firstRow][firstCol] == 5)
        {
            firstPick = 0;
            secondPick = 0;
            cellPending[firstRow][firstCol] = -1;
            cellPending[secondRow][secondCol] = -1;
            return;
        }
        // After the branch above both picks are 0, so firstPick == secondPick holds; this fires
        // only once both closing cells are back at state 1, ending the turn.
        if(pickPending && mismatchShown && firstPick == secondPick && cellState[firstRow][firstCol] == 1 && cellState[secondRow][secondCol] == 1)
        {
            firstPick = 0;
            secondPick = 0;
            mismatchShown = false;
            pickPending = false;
            return;
        }
    } else
    if(level == 1)
    {
        row = 0;
        do
        {
            if(row >= 3)
                break;
            col = 0;
            do
            {
                if(col >= 4)
                    break;
                if(cellPending[row][col] != 0)
                {
                    cellState[row][col] += cellPending[row][col];
                    if(cellState[row][col] == 5)
                        cellPending[row][col] = 0;
                    else
                    if(cellState[row][col] == 1)
                        cellPending[row][col] = 0;
                }
                col++;
            } while(true);
            row++;
        } while(true);
        if(secondPick != 0 && firstPick != secondPick && cellState[secondRow][secondCol] == 5 && cellState[firstRow][firstCol] == 5)
        {
            firstPick = 0;
            secondPick = 0;
            cellPending[firstRow][firstCol] = -1;
            cellPending[secondRow][secondCol] = -1;
            return;
        }
        if(pickPending && mismatchShown && firstPick == secondPick && cellState[firstRow][firstCol] == 1 && cellState[secondRow][secondCol] == 1)
        {
            firstPick = 0;
            secondPick = 0;
            mismatchShown = false;
            pickPending = false;
            return;
        }
    } else
    if(level == 2)
    {
        row = 0;
        do
        {
            if(row >= 4)
                break;
            col = 0;
            do
            {
                if(col >= 4)
                    break;
                if(cellPending[row][col] != 0)
                {
                    cellState[row][col] += cellPending[row][col];
                    if(cellState[row][col] == 5)
                        cellPending[row][col] = 0;
                    else
                    if(cellState[row][col] == 1)
                        cellPending[row][col] = 0;
                }
                col++;
            } while(true);
            row++;
        } while(true);
        if(secondPick != 0 && firstPick != secondPick && cellState[secondRow][secondCol] == 5 && cellState[firstRow][firstCol] == 5)
        {
            firstPick = 0;
            secondPick = 0;
            cellPending[firstRow][firstCol] = -1;
            cellPending[secondRow][secondCol] = -1;
            return;
        }
        if(pickPending && mismatchShown && firstPick == secondPick && cellState[firstRow][firstCol] == 1 && cellState[secondRow][secondCol] == 1)
        {
            firstPick = 0;
            secondPick = 0;
            mismatchShown = false;
            pickPending = false;
            return;
        }
    }
}

/**
 * Handles every key press. It debounces through keyHeld, collects key codes for the showNumbers
 * sequence and passes keys to name entry while that is active. Otherwise it acts by screenState:
 * cursor moves and picks during play, menu movement on up and down, choices on -6 and pausing on
 * -7.
 */
protected void keyPressed(int keyCode)
{
    if(keyHeld != 0)
        return;
    keyHeld = 1;
    // On screen 2 every key code is appended; on screen 6 only the digit keys, because && binds
    // tighter than ||.
    if(screenState == 2 || screenState == 6 && keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9)
    {
        // The key code is appended as decimal text, so a negative code adds its minus sign as
        // well.
        typedDigits = typedDigits + keyCode;
        if(typedDigits.length() == 20)
        {
            if(typedDigits.equals(secretCode))
                showNumbers = true;
            else
                showNumbers = false;
            // The collected text is cleared whether or not it matched, so the next sequence starts
            // fresh.
            typedDigits = "";
        }
    }
    // While a name is being entered, all keys go to the name entry.
    if(nameEntryMode)
    {
        nameEntry.handleKey(keyCode);
        return;
    }
    // Left stops at column 0; every move is ignored while a mismatched pair is on show.
    if(screenState == 3 && (keyCode == keyLeft || keyCode == KEY_NUM4))
    {
        if(pickPending && mismatchShown)
            return;
        selCol--;
        if(selCol <= 0)
            selCol = 0;
        moveAllowed = isCellFree();
    } else
    if(screenState == 3 && (keyCode == keyRight || keyCode == KEY_NUM6))
    {
        if(pickPending && mismatchShown)
            return;
        // Right stops at column 4 on the 5-column level 3 board and at column 3 on the 4-column
        // boards.
        if(level == 3)
        {
            selCol++;
            if(selCol >= 4)
                selCol = 4;
            moveAllowed = isCellFree();
        } else
            if(level == 2)
            {
                selCol++;
                if(selCol >= 3)
                    selCol = 3;
                moveAllowed = isCellFree();
            } else
                if(level == 1)
                {
                    selCol++;
                    if(selCol >= 3)
                        selCol = 3;
                    moveAllowed = isCellFree();
                }
    }
    if(screenState == 3)
    {
        if(keyCode == keyUp || keyCode == KEY_NUM2)
        {
            if(pickPending && mismatchShown)
                return;
            selRow--;
            if(selRow <= 0)
                selRow = 0;
            moveAllowed = isCellFree();
        }
        if(keyCode == keyDown || keyCode == KEY_NUM8)
        {
            if(pickPending && mismatchShown)
                return;
            // Down stops at row 3 on levels 2 and 3 and at row 2 on the 3-row level 1 board.
            if(level == 3)
            {
                selRow++;
                if(selRow >= 3)
                    selRow = 3;
            } else
                if(level == 2)
                {
                    selRow++;
                    if(selRow >= 3)
                        selRow = 3;
                } else
                    if(level == 1)
                    {
                        selRow++;
                        if(selRow >= 2)
                            selRow = 2;
                    }
            moveAllowed = isCellFree();
        }
        // -6 or the 5 key picks the cell under the cursor. Only a covered cell (state 1) can be
        // picked, and setting its cellPending to 1 starts it opening on the next paint.
        if(keyCode == -6 || keyCode == KEY_NUM5)
        {
            if(pickPending && mismatchShown)
                return;
            if(pickPending && mismatchShown || cellState[selRow][selCol] != 1)
                return;
            moveAllowed = false;
            cellPending[selRow][selCol] = 1;
            // The first pick of a turn records the value and position and starts the turn with
            // pickPending.
            if(firstPick == 0)
            {
                if(soundOn)
                {
                    sound.stopAll();
                    sound.playOpen();
                }
                firstPick = cellValues[selRow][selCol];
                firstRow = selRow;
                firstCol = selCol;
                if(!pickPending)
                    pickPending = true;
                return;
            }
            // The second pick needs a turn in progress and stores the second value and position.
            if(secondPick == 0 && pickPending)
            {
                if(soundOn)
                {
                    sound.stopAll();
                    sound.playOpen();
                }
                if(pickPending && !mismatchShown)
                {
                    secondPick = cellValues[selRow][selCol];
                    secondRow = selRow;
                    secondCol = selCol;
                    mismatchShown = true;
                }
                // Picking the first cell again withdraws the second pick, so the turn waits for
                // another cell.
                if(firstRow == secondRow && firstCol == secondCol)
                {
                    mismatchShown = false;
                    secondPick = 0;
					System.out.println("1111");
                } else
                {
                    // Different cells go to checkPair, which scores equal values; unequal values
                    // are left for updateCells to close.
                    checkPair();
                }
            }
        }
    }
    // Up wraps on each menu: 0 goes to 2 on difficulty and settings, and via -1 to 6 on the main
    // menu and to 7 on the pause menu.
    if(keyCode == keyUp && screenState != 3)
    {
        if(screenState == 88)
        {
            if(menuIndex > 0)
                menuIndex--;
            else
                menuIndex = 2;
        } else
            if(screenState == 222)
            {
                if(menuIndex > 0)
                    menuIndex--;
                else
                    menuIndex = 2;
            } else
                if(screenState == 2)
                {
                    typedDigits = "";
                    if(menuIndex >= 0)
                        menuIndex--;
                    if(menuIndex < 0)
                        menuIndex = 6;
                } else
                    if(screenState == 6)
                    {
                        if(menuIndex >= 0)
                            menuIndex--;
                        if(menuIndex < 0)
                            menuIndex = 7;
                    }
    } else
    if(keyCode == keyDown && screenState != 3)
    {
        // Down wraps back to 0: past 2 on difficulty and settings, from 7 on the main menu and
        // from 8 on the pause menu.
        if(screenState == 88)
        {
            if(menuIndex < 2)
                menuIndex++;
            else
                menuIndex = 0;
        } 
		
          if(screenState == 222)
            {
                if(menuIndex < 2)
                    menuIndex++;
                else
                    menuIndex = 0;
            }
			if(screenState == 2)
                {
                    typedDigits = "";
                    if(menuIndex <= 6)
                        menuIndex++;
                    if(menuIndex > 6)
                        menuIndex = 0;
                }
                if(screenState == 6)
                {
                    if(menuIndex <= 7)
                        menuIndex++;
                    if(menuIndex > 7)
                        menuIndex = 0;
                }
    }
    // Select outside play acts on whatever the current screen offers.
    if(keyCode == -6 && screenState != 3)
    {
        if(screenState == 11)
        {
            screenTunePlays = 0;
            // Without a new record the result screen goes back to the main menu; newRecord was set
            // by the result-screen paint.
            if(!newRecord)
            {
                screenState = 2;
                sound.stopAll();
            } else
            if(newRecord)
            {
                // A new best time leads to name entry, with keys routed to it.
                nameEntryMode = true;
                screenState = 12;
                nameEntryFrame = 0;
            }
        } else
            if(screenState == 1)
            {
                // Leaving the title drops the splash, title and bulb images, asks for a
                // collection, then loads the images every menu draws. When play was paused it
                // returns to the pause menu.
                sound.stopAll();
                if(!pausedFlag)
                    screenState = 2;
                else
                    screenState = 6;
                if(midlet.splash != null)
                    midlet.splash = null;
                if(bulbImages[0] != null)
                    bulbImages[0] = null;
                if(bulbImages[1] != null)
                    bulbImages[1] = null;
                if(titleImage != null)
                    titleImage = null;
                System.gc();
                loadCommonImages();
                showNumbers = false;
            } else
                if(screenState == 111)
                {
                    aboutPage = 0;
                    if(!pausedFlag)
                        screenState = 2;
                    else
                        screenState = 6;
                } else if(screenState == 88)
                {
                    // The level images are swapped before level changes, and resetBoard runs after
                    // it, since resetBoard lays out positions and values for the level it sees.
                    if(menuIndex == 0)
                    {
                        loadLevel1Images();
                        menuIndex = 0;
                        level = 1;
                    } else
                        if(menuIndex == 1)
                        {
                            loadLevel2Images();
                            level = 2;
                        } else
                            if(menuIndex == 2)
                            {
                                loadLevel3Images();
                                level = 3;
                            }
                    // Lets the high-score tune play again for this game's name entry.
                    nameEntryTunePlays = 0;
                    resetBoard();
                    screenState = 3;
                    if(soundOn)
                        sound.stopAll();
                } else 
                     if(screenState == 2)
                    {
                    
                        typedDigits = "";
                        // New game loads the symbols, frost frames and the keyboard that name
                        // entry uses, resets the game and opens the difficulty screen. The real
                        // layout comes from the second resetBoard once a level is picked.
                        if(menuIndex == 0)
                        {
                            loadBoardImages();
                            nameEntry.initialize(keyboardImage);
                            menuIndex = 0;
                            animStep = 0;
                            gameOver = false;
                            resetBoard();
                            pausedFlag = false;
                            screenState = 88;
                        }else if(menuIndex == 1)
                        {
                            screenState = 4;
                        }else if(menuIndex == 2)
                        {
                            screenState = 5;
                        }else if(menuIndex == 3)
                        {
                            screenState = 99;
                        } else if(menuIndex == 4)
                        {
                            // Toggles sound, passing 1 for on and 0 for off to nameEntry.saveSetting.
                            if(!soundOn)
                            {
                                soundOn = true;
                                nameEntry.saveSetting(1);
                            } else
                            if(soundOn)
                            {
                                soundOn = false;
                                nameEntry.saveSetting(0);
                            }
                        }
                        
                        if(menuIndex == 5)
                        {
                            screenState = 111;
                        }else if(menuIndex == 6)
                        {
                            midlet.exit();
                        }
                    
                    }
                    else
                        if(screenState == 222)
                        {
                            // Settings entries 0 and 1 set the sound directly and store it as 1 or
                            // 0 through nameEntry.saveSetting.
                            if(menuIndex == 0)
                            {
                                soundOn = true;
                                nameEntry.saveSetting(1);
                            } else
                                if(menuIndex == 1)
                                {
                                    soundOn = false;
                                    nameEntry.saveSetting(0);
                                } else
                                    if(menuIndex == 2)
                                        if(!pausedFlag)
                                        {
                                            screenState = 2;
                                            menuIndex = 4;
                                        } else
                                        {
                                            menuIndex = 5;
                                            screenState = 6;
                                        }
                        } else
                            if(screenState == 4)
                            {
                                // Select advances the help page from 0 to 2; after page 2 it
                                // resets to page 0 and leaves.
                                if(helpPage < 2)
                                {
                                    helpPage++;
                                    screenState = 4;
                                } else
                                {
                                    helpPage = 0;
                                    typedDigits = "";
                                    showNumbers = false;
                                    if(!pausedFlag)
                                        screenState = 2;
                                    else
                                        screenState = 6;
                                }
                            } else
                                if(screenState == 5 || screenState == 99)
                                {
                                    sound.stopAll();
                                    showNumbers = false;
                                    if(!pausedFlag)
                                        screenState = 2;
                                    else
                                        screenState = 6;
                                    if(menuReturn == 1)
                                    {
                                        typedDigits = "";
                                        screenState = 6;
                                    }
                                    menuReturn = 0;
                                    screenTunePlays = 0;
                                } else
                                    if(screenState == 6)
                                    {
                                        // Continue sets screenState back to 3, and the timer's
                                        // clock ticks resume with it.
                                        if(menuIndex == 0)
                                        {
                                            menuIndex = 0;
                                            pausedFlag = false;
                                            screenState = 3;
                                        } else
                                            if(menuIndex == 1)
                                            {
                                                // New game from the pause menu resets the game and
                                                // goes to the difficulty screen, keeping the loaded
                                                // board images.
                                                System.gc();
                                                menuIndex = 0;
                                                animStep = 0;
                                                gameOver = false;
                                                pausedFlag = false;
                                                resetBoard();
                                                screenState = 88;
                                            } else
                                                if(menuIndex == 2)
                                                {
                                                    screenState = 4;
                                                } else
                                                    if(menuIndex == 3)
                                                    {
                                                        screenState = 5;
                                                    } else
                                                        if(menuIndex == 4)
                                                        {
                                                            screenState = 99;
                                                        } else
                                                            if(menuIndex == 5)
                                                            {
                                                                if(!soundOn)
                                                                {
                                                                    soundOn = true;
                                                                    nameEntry.saveSetting(1);
                                                                } else
                                                                    if(soundOn)
                                                                    {
                                                                        soundOn = false;
                                                                        nameEntry.saveSetting(0);
                                                                    }
                                                            } else
                                                                if(menuIndex == 6)
                                                                {
                                                                    screenState = 111;
                                                                } else
                                                                    if(menuIndex == 7)
                                                                        midlet.exit();
                                    }
    }
    else
        if(keyCode == -7)
        {
            menuIndex = 0;
            if(screenState == 3)
            {
                screenState = 6;
                pausedFlag = true;
            }
        }
}

/**
 * Scores the turn when both picks hold the same nonzero value. It plays the match sound, marks
 * both cells for one covered frame, clears the turn and adds a pair. At 10 pairs on level 3, 6 on
 * level 1 or 8 on level 2 (half of each board's cells) it sets gameOver, and unequal values return
 * at once.
 */
public void checkPair()
{
    if(!pickPending || !mismatchShown || firstPick != secondPick || firstPick == 0 || secondPick == 0)
        return;
    if(soundOn)
    {
        sound.stopAll();
        sound.playMatch();
    }
    // The first cell's position is stored for paint; the second cell is taken from the cursor.
    pendingReveal = true;
    revealCol = firstCol;
    revealRow = firstRow;
    mismatchShown = false;
    pickPending = false;
    pairCount++;
    firstPick = 0;
    secondPick = 0;
    if(level == 3)
    {
        if(pairCount != 10)
			return;
        // With gameOver set, the next timer ticks run animateGameEnd instead of the clock.
        gameOver = true;
        if(soundOn)
        {
            sound.stopAll();
            sound.playAnim();
            return;
        }
    } else
        if(level == 1)
        {
            if(pairCount != 6)
				return;
            gameOver = true;
            if(soundOn)
            {
                sound.stopAll();
                sound.playAnim();
                return;
            }
        } else
            if(level == 2 && pairCount == 8)
            {
                gameOver = true;
                if(soundOn)
                {
                    sound.stopAll();
                    sound.playAnim();
                }
            }
}

/**
 * Called when the canvas is hidden. During play it switches to the pause menu and paints that at
 * once, which also stops the clock.
 */
public void hideNotify()
{
    if(screenState == 3)
    {
        screenState = 6;
        pausedFlag = true;
        repaint();
        serviceRepaints();
        // Steps the clock back by one tick.
        ScoreFormatter.milliseconds -= 250;
    }
    // Any other screen is just repainted.
    repaint();
    serviceRepaints();
}

/**
 * Clears keyHeld so keyPressed accepts the next key.
 */
protected void keyReleased(int keyCode)
{
    if(keyHeld == 1)
    {
        keyHeld = 0;
        if(keyCode == -6 && unusedU == 0)
            releaseFlag = false;
    }
}

// level-specific end-of-game animation of the board cells
public synchronized void animateGameEnd()
{
    // Runs once per 250 ms timer tick after gameOver, moving cellX and cellY in stages chosen by
    // animStep. The outer columns slide onto the inner ones, the rows close toward the middle,
    // then cells fly outward, and the last stage sets screenState 11. newRecord is cleared on each
    // tick so the result-screen paint decides it afresh.
    newRecord = false;
    menuIndex = 0;
    if(level == 1)
    {
        // Level 1 starts with x positions 25, 45, 65 and 85. After two ticks column 0 is at 57, at
        // least 45, and column 3 is at 53, at most 65, so animStep becomes 1. Because these stages
        // are separate ifs, stage 1 runs in the same call.
        if(animStep == 0)
        {
            row = 0;
            do
            {
                if(row >= 3)
                    break;
                cellX[row][0] += 16;
                cellX[row][3] -= 16;
                if(cellX[row][0] >= cellX[row][1] && cellX[row][3] <= cellX[row][2])
                    animStep = 1;
                row++;
            } while(true);
        }
        // Stage 1 then puts every column at column 0's x, 57 + 15 = 72, stacking each row's four
        // cells in one spot.
        if(animStep == 1)
        {
            row = 0;
            do
            {
                if(row >= 3)
                    break;
                cellX[row][0] += 15;
                cellX[row][1] += 15;
                cellX[row][2] -= 11;
                cellX[row][3] -= 11;
                row++;
            } while(true);
            row = 0;
            do
            {
                if(row >= 3)
                    break;
                cellX[row][1] = cellX[row][0];
                cellX[row][2] = cellX[row][0];
                cellX[row][3] = cellX[row][0];
                row++;
            } while(true);
            animStep = 2;
        }
        if(animStep == 2)
        {
            // Here row walks columns 0 to 3, not rows; rows 0 and 2 move toward row 1 by 12 pixels
            // per column visited.
            row = 0;
            do
            {
                if(row >= 4)
                    break;
                cellY[0][row] += 12;
                cellY[2][row] -= 12;
                repaint();
                if(cellY[0][row] >= cellY[1][2])
                {
                    settleIndex = 0;
                    do
                    {
                        if(settleIndex >= 4)
                            break;
                        cellY[0][settleIndex] = cellY[1][settleIndex];
                        cellY[2][settleIndex] = cellY[2][settleIndex];
                        settleIndex++;
                    } while(true);
                    animStep = 3;
                }
                row++;
            } while(true);
        }
        if(animStep == 3)
        {
            // Stage 3 brings rows 1, 2 and 3 to row 0's new y in one step.
            settleIndex = 0;
            do
            {
                if(settleIndex >= 4)
                    break;
                cellY[0][settleIndex] += 13;
                cellY[1][settleIndex] += 13;
                cellY[2][settleIndex] -= 13;
                cellY[1][settleIndex] = cellY[0][settleIndex];
                cellY[3][settleIndex] = cellY[0][settleIndex];
                cellY[2][settleIndex] = cellY[0][settleIndex];
                settleIndex++;
            } while(true);
            animStep = 4;
        }
        // Stage 4 pushes cells outward by 5 or 10 pixels per tick. Column 0 of row 0 starts at 72
        // and nothing else moves it, so it falls below -30 after 11 ticks (72 - 110 = -38), and
        // stage 5 ends the animation in that same call.
        if(animStep == 4)
        {
            cellX[0][0] -= 10;
            cellY[0][0] -= 10;
            cellX[0][3] += 10;
            cellY[0][3] -= 10;
            cellX[2][0] -= 10;
            cellY[2][0] += 10;
            cellX[2][3] += 10;
            cellY[2][3] += 10;
            cellX[0][1] -= 5;
            cellY[0][1] -= 10;
            cellX[1][0] -= 10;
            cellY[1][0] -= 5;
            cellX[0][2] += 5;
            cellY[0][2] -= 10;
            cellX[1][3] += 10;
            cellY[1][3] -= 5;
            cellX[2][3] += 5;
            cellY[2][3] += 10;
            cellX[2][2] += 10;
            cellY[2][2] += 5;
            cellX[2][0] -= 10;
            cellY[2][0] += 5;
            cellX[2][1] -= 5;
            cellY[2][1] += 10;
            cellX[1][1] -= 10;
            cellY[1][2] -= 10;
            if(cellX[0][0] < -30)
                animStep = 5;
        }
        if(animStep == 5)
        {
            screenState = 11;
            animStep = 0;
        }
        return;
    }
    // Levels 2 and 3 use else-if between stages 0 and 1, so stage 1 starts on the tick after stage
    // 0 ends; the later stages are separate ifs.
    if(level == 2)
    {
        if(animStep == 0)
        {
            row = 0;
            do
            {
                if(row >= 4)
                    break;
                cellX[row][0] += 16;
                cellX[row][3] -= 16;
                if(cellX[row][0] >= cellX[row][1] && cellX[row][4] <= cellX[row][3])
                    animStep = 1;
                row++;
            } while(true);
        } else
            if(animStep == 1)
            {
                row = 0;
                do
                {
                    if(row >= 4)
                        break;
                    // Columns 0 and 1 move right and column 3 left, 12 per tick, until both 0 and
                    // 1 reach column 2's x; then every column in each row is set to it.
                    cellX[row][0] += 12;
                    cellX[row][1] += 12;
                    cellX[row][3] -= 12;
                    if(cellX[row][0] >= cellX[row][2] && cellX[row][1] >= cellX[row][2])
                    {
                        settleRow = 0;
                        do
                        {
                            if(settleRow >= 4)
                                break;
                            cellX[settleRow][0] = cellX[settleRow][2];
                            cellX[settleRow][1] = cellX[settleRow][2];
                            cellX[settleRow][3] = cellX[settleRow][2];
                            cellX[settleRow][2] = cellX[settleRow][2];
                            settleRow++;
                        } while(true);
                        animStep = 2;
                    }
                    row++;
                } while(true);
            }
        if(animStep == 2)
        {
            row = 0;
            do
            {
                if(row >= 4)
                    break;
                // Again row walks columns here; rows 0 and 3 close in by 12 until row 0 reaches
                // row 1's y.
                cellY[0][row] += 12;
                cellY[3][row] -= 12;
                repaint();
                if(cellY[0][row] >= cellY[1][2])
                {
                    settleIndex = 0;
                    do
                    {
                        if(settleIndex >= 4)
                            break;
                        cellY[0][settleIndex] = cellY[1][settleIndex];
                        cellY[3][settleIndex] = cellY[2][settleIndex];
                        settleIndex++;
                    } while(true);
                    animStep = 3;
                }
                row++;
            } while(true);
        }
        if(animStep == 3)
        {
            settleIndex = 0;
            do
            {
                if(settleIndex >= 4)
                    break;
                cellY[0][settleIndex] += 13;
                cellY[1][settleIndex] += 13;
                cellY[3][settleIndex] -= 13;
                cellY[2][settleIndex] -= 13;
                settleIndex++;
            } while(true);
            animStep = 4;
        }
        if(animStep == 4)
        {
            cellX[0][0] -= 10;
            cellY[0][0] -= 10;
            cellX[0][3] += 10;
            cellY[0][3] -= 10;
            cellX[3][0] -= 10;
            cellY[3][0] += 10;
            cellX[3][3] += 10;
            cellY[3][3] += 10;
            cellX[0][1] -= 5;
            cellY[0][1] -= 10;
            cellX[1][0] -= 10;
            cellY[1][0] -= 5;
            cellX[1][3] += 10;
            cellY[1][3] -= 5;
            cellX[2][3] += 5;
            cellY[2][3] += 10;
            cellX[2][0] -= 10;
            cellY[2][0] += 5;
            cellX[3][1] -= 5;
            cellY[3][1] += 10;
            cellX[0][2] -= 0;
            cellY[0][2] -= 10;
            cellX[1][1] -= 10;
            cellY[1][1] -= 0;
            cellX[3][2] -= 0;
            cellY[3][2] += 10;
            // Once cell [0][0] is left of x 30, three inner cells start moving as well; the
            // animation ends when cellX[2][1] drops below -40.
            if(cellX[0][0] < 30)
            {
                cellX[2][1] -= 10;
                cellY[2][1] -= 10;
                cellX[2][2] += 10;
                cellY[2][2] += 10;
                cellX[1][2] -= 10;
                cellY[1][2] += 10;
                if(cellX[2][1] < -40)
                    animStep = 5;
            }
        }
        if(animStep == 5)
        {
            screenState = 11;
            animStep = 0;
        }
        return;
    }
    // Level 3 starts with x positions 15, 35, 55, 75 and 95. The second tick leaves column 0 at
    // 47, at least 35, and column 4 at 63, at most 75, so stage 1 begins on the next tick.
    if(level == 3)
    {
        if(animStep == 0)
        {
            row = 0;
            do
            {
                if(row >= 4)
                    break;
                cellX[row][0] += 16;
                cellX[row][4] -= 16;
                if(cellX[row][0] >= cellX[row][1] && cellX[row][4] <= cellX[row][3])
                    animStep = 1;
                row++;
            } while(true);
        } else
            if(animStep == 1)
            {
                row = 0;
                do
                {
                    if(row >= 4)
                        break;
                    cellX[row][0] += 12;
                    cellX[row][1] += 12;
                    cellX[row][3] -= 12;
                    cellX[row][4] -= 12;
                    // From 47 and 35, two ticks of +12 give 71 and 59, both past column 2's 55, so
                    // all five columns in every row snap to 55.
                    if(cellX[row][0] >= cellX[row][2] && cellX[row][1] >= cellX[row][2])
                    {
                        settleRow = 0;
                        do
                        {
                            if(settleRow >= 4)
                                break;
                            cellX[settleRow][0] = cellX[settleRow][2];
                            cellX[settleRow][1] = cellX[settleRow][2];
                            cellX[settleRow][3] = cellX[settleRow][2];
                            cellX[settleRow][4] = cellX[settleRow][2];
                            settleRow++;
                        } while(true);
                        animStep = 2;
                    }
                    row++;
                } while(true);
            }
        if(animStep == 2)
        {
            // Row walks the five columns here; rows 0 and 4 move in by 12 until row 0 reaches row
            // 1's y.
            row = 0;
            do
            {
                if(row >= 5)
                    break;
                cellY[0][row] += 12;
                cellY[4][row] -= 12;
                repaint();
                if(cellY[0][row] >= cellY[1][2])
                {
                    settleIndex = 0;
                    do
                    {
                        if(settleIndex >= 5)
                            break;
                        cellY[0][settleIndex] = cellY[1][settleIndex];
                        cellY[4][settleIndex] = cellY[4][settleIndex];
                        settleIndex++;
                    } while(true);
                    animStep = 3;
                }
                row++;
            } while(true);
        }
        // Stage 3 closes rows 0 and 1 downward and rows 3 and 4 upward until row 0 reaches row 2's
        // y, then sets them to rows 2 and 3.
        if(animStep == 3)
        {
            row = 0;
            do
            {
                if(row >= 4)
                    break;
                cellY[0][row] += 12;
                cellY[1][row] += 12;
                cellY[4][row] -= 12;
                cellY[3][row] -= 12;
                repaint();
                if(cellY[0][row] >= cellY[2][2])
                {
                    settleIndex = 0;
                    do
                    {
                        if(settleIndex >= 5)
                            break;
                        cellY[0][settleIndex] = cellY[2][settleIndex];
                        cellY[1][settleIndex] = cellY[2][settleIndex];
                        cellY[4][settleIndex] = cellY[3][settleIndex];
                        cellY[3][settleIndex] = cellY[3][settleIndex];
                        animStep = 4;
                        settleIndex++;
                    } while(true);
                }
                row++;
            } while(true);
        }
        if(animStep == 4)
        {
            settleIndex = 0;
            do
            {
                if(settleIndex >= 5)
                    break;
                cellY[0][settleIndex] += 13;
                cellY[1][settleIndex] += 13;
                cellY[2][settleIndex] += 13;
                cellY[3][settleIndex] -= 13;
                cellY[4][settleIndex] -= 13;
                repaint();
                settleIndex++;
            } while(true);
            animStep = 5;
        }
        if(animStep == 5)
        {
            cellX[0][0] -= 10;
            cellY[0][0] -= 10;
            cellX[0][4] += 10;
            cellY[0][4] -= 10;
            cellX[4][0] -= 10;
            cellY[4][0] += 10;
            cellX[4][4] += 10;
            cellY[4][4] += 10;
            cellX[0][1] -= 5;
            cellY[0][1] -= 10;
            cellX[1][0] -= 10;
            cellY[1][0] -= 5;
            cellX[0][3] += 5;
            cellY[0][3] -= 10;
            cellX[1][4] += 10;
            cellY[1][4] -= 5;
            cellX[4][4] += 5;
            cellY[4][4] += 10;
            cellX[4][3] += 10;
            cellY[4][3] += 5;
            cellX[4][1] -= 5;
            cellY[4][1] += 10;
            cellX[0][2] -= 0;
            cellY[0][2] -= 10;
            cellX[4][2] -= 0;
            cellY[4][2] += 10;
            cellX[2][0] -= 10;
            cellY[2][0] -= 0;
            cellX[3][0] -= 10;
            cellY[3][0] -= 0;
            cellX[2][4] += 10;
            cellY[2][4] -= 0;
            cellX[3][4] += 10;
            cellY[3][4] -= 0;
            // The inner cells start moving once cell [0][0] is left of x 30; the animation ends
            // when it drops below -120.
            if(cellX[0][0] < 30)
            {
                cellX[1][1] -= 10;
                cellY[1][1] -= 10;
                cellX[1][3] += 10;
                cellY[1][3] -= 10;
                cellX[1][2] -= 5;
                cellY[1][2] -= 10;
                cellX[2][1] -= 10;
                cellY[2][1] -= 5;
                cellX[2][3] += 5;
                cellY[2][3] -= 10;
                cellX[3][3] += 10;
                cellY[3][3] -= 5;
                cellX[3][1] += 10;
                cellY[3][1] += 5;
                cellX[2][2] -= 10;
                cellY[2][2] += 5;
                cellX[3][2] -= 5;
                cellY[3][2] += 10;
            }
            if(cellX[0][0] < -120)
                animStep = 6;
        }
        if(animStep == 6)
        {
            screenState = 11;
            animStep = 0;
        }
        return;
    } else
    {
        // With level 0 there is no board, so nothing moves.
        return;
    }
}

// load images
public void loadCommonImages()
{
    // Loads the wall tile, top decoration and both canes that every menu and board screen draws.
    // Each image is read only while still null, and an exception stops the list, leaving later
    // images null.
    try
    {
        if(wallTile == null)
            wallTile = Image.createImage("/wall_tile.png");
        if(topDeco == null)
            topDeco = Image.createImage("/top_deco.png");
        if(caneLeft == null)
            caneLeft = Image.createImage("/cane.png");
        if(caneRight == null)
            caneRight = Image.createImage("/cane2.png");
    }
    catch(Exception exception)
    {
        System.out.println("error in loadImgs " + exception);
    }
}

/**
 * symbolImages gets a fresh array on every call, so the null check inside always loads "/1.png" to
 * "/10.png" again. The other images load only once.
 */
public void loadBoardImages()
{
    try
    {
        // The keyboard image here is the one passed to nameEntry.initialize when a new game
        // starts.
        symbolImages = new Image[10];
        if(keyboardImage == null)
            keyboardImage = Image.createImage("/keyboard.png");
        row = 0;
        do
        {
            if(row >= 10)
                break;
            if(symbolImages[row] == null)
                symbolImages[row] = Image.createImage("/" + (row + 1) + ".png");
            row++;
        } while(true);
        // Frost frames, the wooden pane and the score panel are static and load once; drawCell and
        // paint need them before the first board paint.
        if(woodenPane == null)
            woodenPane = Image.createImage("/wooden_pane.png");
        if(frostWipe1 == null)
            frostWipe1 = Image.createImage("/frost_wipe_1.png");
        if(frostWipe2 == null)
            frostWipe2 = Image.createImage("/frost_wipe_2.png");
        if(frostComplete == null)
            frostComplete = Image.createImage("/frost_complete.png");
        if(scorePanel == null)
            scorePanel = Image.createImage("/score_panel.png");
    }
    catch(Exception exception)
    {
        System.out.println("error in loadImages " + exception);
    }
}

/**
 * Drops the frames and backgrounds of levels 2 and 3 and asks for a collection before loading
 * level 1's frame and background, so only one level's large images are held at a time.
 */
public void loadLevel1Images()
{
    try
    {
        if(background5x4 != null)
            background5x4 = null;
        if(background4x4 != null)
            background4x4 = null;
        if(frame4x4 != null)
            frame4x4 = null;
        if(frame5x4 != null)
            frame5x4 = null;
        System.gc();
        if(frame3x4 == null)
            frame3x4 = Image.createImage("/wooden_frame3x4.png");
        if(background4x3 == null)
            background4x3 = Image.createImage("/bkg4x3.png");
    }
    catch(Exception exception)
    {
        System.out.println("error in loadImages1" + exception);
    }
}

/**
 * Same pattern for level 2: drops the level 1 and level 3 images, then loads the 4 by 4 frame and
 * background.
 */
public void loadLevel2Images()
{
    try
    {
        if(background5x4 != null)
            background5x4 = null;
        if(background4x3 != null)
            background4x3 = null;
        if(frame3x4 != null)
            frame3x4 = null;
        if(frame5x4 != null)
            frame5x4 = null;
        System.gc();
        if(frame4x4 == null)
            frame4x4 = Image.createImage("/wooden_frame4x4.png");
        if(background4x4 == null)
            background4x4 = Image.createImage("/bkg4x4.png");
    }
    catch(Exception exception)
    {
        System.out.println("error in loadImages2 " + exception);
    }
}

/**
 * Same pattern for level 3: drops the level 1 and level 2 images, then loads the 5 by 4 frame and
 * background.
 */
public void loadLevel3Images()
{
    try
    {
        if(background4x4 != null)
            background4x4 = null;
        if(background4x3 != null)
            background4x3 = null;
        if(frame3x4 != null)
            frame3x4 = null;
        if(frame4x4 != null)
            frame4x4 = null;
        System.gc();
        if(frame5x4 == null)
            frame5x4 = Image.createImage("/wooden_frame5x4.png");
        if(background5x4 == null)
            background5x4 = Image.createImage("/bkg5x4.png");
    }
    catch(Exception exception)
    {
        System.out.println("error in loadImages3 " + exception);
    }
}
/**
 * Drops the board arrays and spareImage. resetBoard recreates cellX and cellY but not cellState,
 * cellValues or cellPending, which the board paint, updateCells and keyPressed all index.
 */
public void releaseBoard()
{
    cellState = null;
    cellValues = null;
    cellPending = null;
    cellX = null;
    cellY = null;
    spareImage = null;
}
// draws the clock as minutes:seconds:hundredths
public void drawTime(Graphics graphics, String minutes, String seconds, String hundredths)
{
    // Only the last setColor and setFont take effect: black, proportional plain small. The text
    // goes at (40, 118) anchored top-left, just inside the score panel drawn at y 115.
    graphics.setColor(0, 0, 0);
    graphics.setColor(0, 0, 0);
    graphics.setFont(Font.getFont(0, 1, 8));
    graphics.setFont(Font.getFont(64, 0, 8));
    graphics.drawString(minutes + ":" + seconds + ":" + hundredths, 40, 118, 4 | 16);
}
}
