/*
 * Drives one emulated phone, started once for the class, through whole games: the board each
 * difficulty deals, the cursor's bounds, matches and mismatches, pause and the clock, winning with
 * or without a new best time, and the digit sequence that turns the number overlay on. The tests
 * share GameCanvas's static state, so each first reaches its screen through Phone.newGame or
 * Phone.toMainMenu from wherever the test before it left off.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest
{
@BeforeClass
public static void startPhone() throws Exception
{
    Phone.start();
}

@Test
public void eachDifficultyDealsItsBoardOfCoveredPairs() throws Exception
{
    // Rows by columns for Easy, Medium and Hard: 12, 16 and 20 cells, so 6, 8 and 10 pairs.
    int[][] sizes = {{3, 4}, {4, 4}, {4, 5}};
    for(int difficulty = 0; difficulty < 3; difficulty++)
    {
        Phone.newGame(difficulty);
        assertEquals(difficulty + 1, GameCanvas.level);
        assertArrayEquals(sizes[difficulty], new int[] {Phone.rows(), Phone.columns()});
        // Indexed by symbol value; the hardest board uses values 1 to 10, so 11 slots leave index
        // 0 unused.
        int[] count = new int[11];
        for(int row = 0; row < Phone.rows(); row++)
            for(int col = 0; col < Phone.columns(); col++)
            {
                // State 1 is a covered cell, and a fresh deal must have every cell covered.
                assertEquals(1, GameCanvas.cellState[row][col]);
                count[GameCanvas.cellValues[row][col]]++;
            }
        // Each symbol from 1 to cells/2 must appear exactly twice, e.g. 1 to 6 on the 3 by 4
        // board.
        for(int value = 1; value <= Phone.rows() * Phone.columns() / 2; value++)
            assertEquals("symbol " + value, 2, count[value]);
        // Deals up to 12 more games and expects the bottom-right symbol to change at least once,
        // so a shuffle that never moves the last cell fails.
        int last = GameCanvas.cellValues[Phone.rows() - 1][Phone.columns() - 1];
        boolean moved = false;
        for(int game = 0; game < 12 && !moved; game++)
        {
            Phone.newGame(difficulty);
            moved = GameCanvas.cellValues[Phone.rows() - 1][Phone.columns() - 1] != last;
        }
        assertTrue("the last cell is shuffled too", moved);
    }
}

@Test
public void cursorStaysOnTheBoard() throws Exception
{
    // Bottom-right cells of Easy (difficulty 0) and Hard (difficulty 2), which i * 2 picks.
    int[][] corners = {{2, 3}, {3, 4}};
    for(int i = 0; i < 2; i++)
    {
        Phone.newGame(i * 2);
        // Left and up from the starting cell must hold the cursor at 0 0.
        Phone.press(Phone.left, Phone.up);
        assertEquals("0 0", GameCanvas.selRow + " " + GameCanvas.selCol);
        // Five steps right and four 8s overshoot both boards, so the cursor must stop on the
        // corner.
        Phone.press(Phone.right, Phone.right, Phone.right, Phone.right, Phone.right, Canvas.KEY_NUM8, Canvas.KEY_NUM8, Canvas.KEY_NUM8, Canvas.KEY_NUM8);
        assertEquals(corners[i][0] + " " + corners[i][1], GameCanvas.selRow + " " + GameCanvas.selCol);
    }
}

@Test
public void mismatchClosesAgainWhileInputWaitsAndMatchStaysOpen() throws Exception
{
    Phone.newGame(0);
    // Each symbol appears only twice, so column 1 or column 2 holds a symbol different from cell 0
    // 0.
    int other = 1;
    while(GameCanvas.cellValues[0][other] == GameCanvas.cellValues[0][0])
        other++;
    Phone.pick(0, 0);
    Phone.waitFor("the first cell to open", () -> GameCanvas.cellState[0][0] == 5);
    Phone.pick(0, other);
    // A key pressed while the mismatched pair is showing must be ignored, so the cursor stays on
    // row 0.
    Phone.press(Phone.down);
    assertEquals("input waits", 0, GameCanvas.selRow);
    Phone.waitFor("the pair to close", () -> !GameCanvas.pickPending && GameCanvas.cellState[0][0] == 1);
    assertEquals(1, GameCanvas.cellState[0][other]);
    assertEquals(0, GameCanvas.pairCount);
    Phone.playPairs(1);
    assertEquals(1, GameCanvas.pairCount);
    // Waits longer than the mismatch took to close, then expects exactly the two matched cells
    // (state 5) to stay open.
    Thread.sleep(1500);
    int open = 0;
    for(int row = 0; row < 3; row++)
        for(int col = 0; col < 4; col++)
            if(GameCanvas.cellState[row][col] == 5)
                open++;
    assertEquals("the matched pair stays open", 2, open);
}

@Test
public void pauseStopsTheClockAndContinueResumesIt() throws Exception
{
    Phone.newGame(0);
    Phone.waitFor("the clock to run", () -> ScoreFormatter.milliseconds > 0);
    Phone.press(Phone.softRight);
    assertEquals(6, GameCanvas.screenState);
    // Snapshot of the clock text; 600 ms spans more than two 250 ms ticks, so a running clock
    // would change it.
    String paused = Phone.canvas.clock.hundredthsText + Phone.canvas.clock.secondsText;
    Thread.sleep(600);
    assertEquals(paused, Phone.canvas.clock.hundredthsText + Phone.canvas.clock.secondsText);
    Phone.select(0);
    assertEquals(3, GameCanvas.screenState);
    Phone.waitFor("the clock to run on", () -> !paused.equals(Phone.canvas.clock.hundredthsText + Phone.canvas.clock.secondsText));
    // Covering the canvas with another displayable must pause the game by itself; the canvas is
    // then put back for later tests.
    Phone.midlet.display.setCurrent(new SplashCanvas());
    Phone.waitFor("the hidden game to pause", () -> GameCanvas.screenState == 6);
    Phone.midlet.display.setCurrent(Phone.canvas);
}

@Test
public void winningShowsTheResultThenNameEntryOrTheMainMenu() throws Exception
{
    Phone.newGame(0);
    // A time of 0 marks an empty slot, which any finishing time beats.
    GameCanvas.recordTimes[0] = 0;
    win(6);
    // Elapsed time is kept in hundredths: 1 min 2 s 250 ms gives 6000 + 200 + 25 = 6225.
    assertEquals(ScoreFormatter.minutes * 6000 + ScoreFormatter.seconds * 100 + ScoreFormatter.milliseconds / 10, GameCanvas.elapsedTime);
    Phone.press(Phone.softLeft);
    assertEquals("an empty slot takes any time", 12, GameCanvas.screenState);
    // The right softkey stores the name, then the left softkey leaves the best times for the main
    // menu.
    Phone.press(Phone.softRight, Phone.softLeft);
    assertEquals(2, GameCanvas.screenState);
    int best = GameCanvas.recordTimes[0];
    Phone.newGame(0);
    // Waits until the clock is more than a second past the stored best, so this win is slower and
    // must skip name entry.
    Phone.waitFor("a slower game", () -> ScoreFormatter.seconds * 100 > best + 100);
    win(6);
    Phone.press(Phone.softLeft);
    assertEquals(2, GameCanvas.screenState);
}

@Test
public void mediumAndHardEndOnTheirLastPair() throws Exception
{
    for(int difficulty = 1; difficulty < 3; difficulty++)
    {
        Phone.newGame(difficulty);
        // Plays all but one pair (7 of 8, then 9 of 10); the game must not end until win plays the
        // last.
        Phone.playPairs(7 + (difficulty - 1) * 2);
        assertFalse(Phone.canvas.gameOver);
        win(1);
    }
}

private static void win(int pairs) throws Exception
{
    Phone.playPairs(pairs);
    assertTrue("the last pair ends the game", Phone.canvas.gameOver);
    Phone.waitFor("the result screen", () -> GameCanvas.screenState == 11);
    // One paint lets the result screen draw before the caller presses keys on it.
    Phone.paint();
}

@Test
public void typedDigitsShowTheNumbersInTheNextGame() throws Exception
{
    Phone.toMainMenu();
    // Down then up keeps the highlight where it was, and the ten digits that follow switch the
    // number overlay on.
    Phone.press(Phone.down, Phone.up, Canvas.KEY_NUM5, Canvas.KEY_NUM4, Canvas.KEY_NUM3, Canvas.KEY_NUM2, Canvas.KEY_NUM1, Canvas.KEY_NUM0, Canvas.KEY_NUM6, Canvas.KEY_NUM7, Canvas.KEY_NUM8, Canvas.KEY_NUM9);
    assertTrue(Phone.canvas.showNumbers);
    Phone.newGame(0);
    assertTrue(Phone.canvas.showNumbers);
    Phone.press(Phone.softRight);
    Phone.select(2);
    // Three left presses page through help and leave it, which must switch the overlay off.
    Phone.press(Phone.softLeft, Phone.softLeft, Phone.softLeft);
    assertFalse("help switches them off", Phone.canvas.showNumbers);
}
}
