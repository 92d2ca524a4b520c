import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts GameMidlet in MicroEmulator's headless mode as the host does, and presses keys through
 * the emulator's event queue, where paints run too. Each test class runs in a JVM of its own.
 */
class Phone
{
static final int up = -1;
static final int down = -2;
static final int left = -3;
static final int right = -4;
static final int softLeft = -6;
static final int softRight = -7;
static GameMidlet midlet;
static GameCanvas canvas;

static void start() throws Exception
{
    Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--resizableDevice", "176", "208", "GameMidlet"});
    midlet = (GameMidlet) MIDletBridge.getCurrentMIDlet();
    waitFor("the title screen", () -> GameCanvas.screenState == 1 && midlet.display.getCurrent() instanceof GameCanvas);
    canvas = (GameCanvas) midlet.display.getCurrent();
}

/**
 * Queues the keys as the emulator does, each pressed and released.
 */
static void send(int... keys)
{
    DisplayAccess access = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    for(int key : keys)
    {
        access.keyPressed(key);
        access.keyReleased(key);
    }
}

/**
 * Returns once the keys are handled and a paint has run after them.
 */
static void press(int... keys) throws Exception
{
    send(keys);
    CountDownLatch handled = new CountDownLatch(1);
    midlet.display.callSerially(handled::countDown);
    assertTrue(handled.await(10, TimeUnit.SECONDS));
    paint();
}

static void paint()
{
    canvas.repaint();
    canvas.serviceRepaints();
}

static void waitFor(String what, BooleanSupplier condition) throws Exception
{
    long end = System.currentTimeMillis() + 20000;
    while(!condition.getAsBoolean())
    {
        if(System.currentTimeMillis() > end)
            fail("waited in vain for " + what);
        Thread.sleep(20);
    }
}

/**
 * Moves the highlight of the current menu down to the item.
 */
static void highlight(int item) throws Exception
{
    for(int i = 0; i < 8 && GameCanvas.menuIndex != item; i++)
        press(down);
    assertEquals(item, GameCanvas.menuIndex);
}

static void select(int item) throws Exception
{
    highlight(item);
    press(softLeft);
}

/**
 * From any screen to the main menu, by keys only: a paused game is left by winning a new one.
 */
static void toMainMenu() throws Exception
{
    for(int i = 0; i < 20 && GameCanvas.screenState != 2; i++)
    {
        if(GameCanvas.screenState == 3)
            press(softRight);
        else
        if(GameCanvas.screenState == 6 || GameCanvas.screenState == 88)
        {
            newGame(0);
            playPairs(6);
            waitFor("the result screen", () -> GameCanvas.screenState == 11);
            paint();
        } else
        if(GameCanvas.screenState == 12)
            press(softRight);
        else
            press(softLeft);
    }
    assertEquals(2, GameCanvas.screenState);
}

/**
 * Starts a game of the given difficulty item (0 Easy, 1 Medium, 2 Hard) from any screen.
 */
static void newGame(int difficulty) throws Exception
{
    if(GameCanvas.screenState == 3)
        press(softRight);
    if(GameCanvas.screenState == 6)
        select(1);
    else
    if(GameCanvas.screenState != 88)
    {
        toMainMenu();
        select(0);
    }
    assertEquals(88, GameCanvas.screenState);
    select(difficulty);
    assertEquals(3, GameCanvas.screenState);
}

static void pick(int row, int col) throws Exception
{
    waitFor("an open pair to close", () -> !(GameCanvas.pickPending && GameCanvas.mismatchShown));
    for(int i = 0; i < 5 && GameCanvas.selRow != row; i++)
        press(GameCanvas.selRow < row ? down : up);
    for(int i = 0; i < 5 && GameCanvas.selCol != col; i++)
        press(GameCanvas.selCol < col ? right : left);
    assertTrue(GameCanvas.selRow == row && GameCanvas.selCol == col);
    press(softLeft);
}

static int rows()
{
    return GameCanvas.level == 1 ? 3 : 4;
}

static int columns()
{
    return GameCanvas.level == 3 ? 5 : 4;
}

/**
 * Uncovers as many still covered pairs, reading the board as the number overlay shows it.
 */
static void playPairs(int pairs) throws Exception
{
    for(int cell = 0; pairs > 0 && cell < rows() * columns(); cell++)
    {
        int row = cell / columns();
        int col = cell % columns();
        if(GameCanvas.cellState[row][col] != 1)
            continue;
        for(int other = cell + 1; other < rows() * columns(); other++)
        {
            int otherRow = other / columns();
            int otherCol = other % columns();
            if(GameCanvas.cellState[otherRow][otherCol] == 1 && GameCanvas.cellValues[otherRow][otherCol] == GameCanvas.cellValues[row][col])
            {
                pick(row, col);
                pick(otherRow, otherCol);
                pairs--;
                break;
            }
        }
    }
}
}
