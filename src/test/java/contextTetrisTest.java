/*
 * Drives the game through its own state and event methods. setUp calls init on a new game; tests
 * then set the falling stone, its position and playfield cells by hand, feed mouseDown and keyDown
 * events, and check status, score, level and the stones left for the level. Other tests open the
 * game window through main or through the nxTetris constructor, catch System.exit with a temporary
 * SecurityManager, and run the picture search over a temporary folder tree.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.security.Permission;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class contextTetrisTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit creates a new test instance for each test method, so every test starts from its own
     * game.
     */
    contextTetris game = new contextTetris();

    @Before
    public void setUp() {
        game.init();
    }

    // a vertical bar of four cells in column x, rows y to y+3
    void bar(int x, int y) {
        game.stoneakt = new int[4][4];
        for (int uu = 0; uu < 4; uu++) game.stoneakt[0][uu] = 3;
        game.x = x;
        game.y = y;
    }

    @Test
    public void startShowsTheGameInItsFrame() {
        contextTetris.main(new String[0]);
        for (Frame f : Frame.getFrames()) {
            // Matching on a showing frame with this exact title skips frames that other tests may
            // have left in Frame.getFrames.
            if (f.isShowing() && f.getTitle().equals("PictureTetris (games.example)")) {
                assertTrue(f.getComponent(0) instanceof contextTetris);
                ((contextTetris) f.getComponent(0)).stop();
                f.dispose();
                return;
            }
        }
        // Reached only when no showing frame carries the title.
        fail("no game window");
    }

    @Test
    public void playMovesDropsAndClearsARow() {
        // The click at 280,10 takes the game from its start state into play; the same point
        // toggles pause and restarts after game over in the next test.
        game.mouseDown(null, 280, 10);
        assertEquals("play", game.status);
        assertEquals(game.allLevels[0], game.stonesToDo);
        // With the bar at column 5, j is expected to move it left to 4 and l to move it back to 5.
        bar(5, 5);
        game.keyDown(null, 'j');
        assertEquals(4, game.x);
        game.keyDown(null, 'l');
        assertEquals(5, game.x);
        // At column 1 the test expects j to leave x at 1, so the bar goes no further left from
        // there.
        bar(1, 24);
        game.keyDown(null, 'j');
        assertEquals(1, game.x);
        // Row 28 is filled from column 2 to 13, leaving column 1 for the bar; after the two drops
        // the test expects one cleared row worth 100 points, level 1 and that level's stone count.
        for (int ii = 2; ii < 14; ii++) game.playfield[ii][28] = 2;
        game.playfield[5][10] = 2;
        game.keyDown(null, ',');
        game.keyDown(null, ',');
        assertEquals(100, game.score);
        assertEquals(1, game.level);
        assertEquals(game.allLevels[1], game.stonesToDo);
        assertEquals(0, game.playfield[5][11]);
        game.level = 8;
        game.stonesToDo = 1;
        // more than 100 pictures already found, so the ninth level's search does not walk the disk
        for (int i = 0; i <= 100; i++) game.fileVec.add(new File(i + ".png"));
        // This time row 28 is full from column 1 to 13; the test expects the level to stay at 8
        // and stonesToDo to be refilled from allLevels[8].
        for (int ii = 1; ii < 14; ii++) game.playfield[ii][28] = 2;
        game.playfieldActualisation();
        assertEquals(8, game.level);
        assertEquals(game.allLevels[8], game.stonesToDo);
    }

    @Test
    public void pauseResumeAndGameOverRestart() {
        game.mouseDown(null, 280, 10);
        // A second click at the same point is expected to pause, and a third to resume.
        game.mouseDown(null, 280, 10);
        assertEquals("pause", game.status);
        game.mouseDown(null, 280, 10);
        assertEquals("play", game.status);
        game.level = 2;
        // A stone cell in row 2 is expected to end the game; a click afterwards must restart with
        // level 0 and an empty playfield.
        game.playfield[3][2] = 2;
        game.playfieldActualisation();
        assertEquals("gameover", game.status);
        game.mouseDown(null, 280, 10);
        assertEquals("play", game.status);
        assertEquals(0, game.level);
        assertEquals(0, game.playfield[3][2]);
    }

    @Test
    public void quitAndWindowCloseExitWithZero() {
        assertExitsWithZero(() -> game.mouseDown(null, 280, 35));
        // The last entry of getFrames is taken as the frame the constructor just opened.
        new nxTetris();
        Frame f = Frame.getFrames()[Frame.getFrames().length - 1];
        try {
            // Closing the window is expected to call System.exit(0), which the trap below turns
            // into an exception.
            assertExitsWithZero(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
        } finally {
            ((contextTetris) f.getComponent(0)).stop();
            f.dispose();
        }
    }

    /**
     * Passes only if the action calls System.exit with status 0; returning normally fails with no
     * exit, and any other status fails the message check.
     */
    void assertExitsWithZero(Runnable action) {
        // checkExit throws with the status in its message, so System.exit raises an exception here
        // instead of ending the JVM.
        System.setSecurityManager(new SecurityManager() {
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Allowing every permission lets the test code run unhindered and lets finally put the
            // manager back to null.
            public void checkPermission(Permission perm) {
            }
        });
        try {
            action.run();
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Test
    public void pictureSearchFindsPicturesDownToItsDepth() throws Exception {
        tmp.newFolder("sub", "deeper", "deepest");
        for (String name : new String[] {"a.png", "notes.txt", "sub/b.jpg", "sub/deeper/c.gif", "sub/deeper/deepest/d.png"}) {
            tmp.newFile(name);
        }
        // Depth 3 counts the root as the first level: a.png at the root, b.jpg one folder down and
        // c.gif two folders down are found, while d.png three folders down and notes.txt are not.
        game.generatePicturesWithPath(tmp.getRoot() + "", 3);
        Set<String> found = new HashSet<String>();
        for (Object f : game.fileVec) found.add(((File) f).getName());
        assertEquals(new HashSet<String>(java.util.Arrays.asList("a.png", "b.jpg", "c.gif")), found);
    }
}
