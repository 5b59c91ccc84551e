/*
 * Drives the game screen through ScreenTestBase. For each of the six games it checks the picture
 * colour, the rule text, how many cells show, the first draw, and that the chosen position is
 * saved. It also covers the spin redraw, the Keno spot-count layout, the help and info dialogs,
 * the three controls that open the game list, a cell's tap animation, and restoring or rejecting
 * the saved game at start.
 */
package app.keno.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.Test;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameScreenTest extends ScreenTestBase {

    /** The picture shows the colour, once Glide has loaded it, within its 16-bit decode's error. */
    private static void assertPicture(String game, int colour, ImageView view) throws InterruptedException {
        // Waits at most 100 × 20 ms for Glide to set a drawable, idling the main looper each round
        // so its queued callbacks can run.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        // Samples one pixel at (10,10), which assumes the picture is a solid fill.
        int shown = ((GlideBitmapDrawable) view.getDrawable()).getBitmap().getPixel(10, 10);
        // Shifts 0, 8 and 16 compare blue, green and red, each within 12; alpha is skipped because
        // only Color.WHITE carries it. For example, expected red 0xC2 against shown 0xC0 differs
        // by 2 and passes.
        for (int shift = 0; shift < 24; shift += 8) {
            assertTrue(game, Math.abs((colour >> shift & 0xFF) - (shown >> shift & 0xFF)) <= 12);
        }
    }

    private List<TextView> shownCells() {
        List<TextView> shown = new ArrayList<>();
        // Hidden cells are left out, so the list keeps numberViews order.
        for (TextView cell : game.numberViews) {
            if (cell.getVisibility() == View.VISIBLE) {
                shown.add(cell);
            }
        }
        return shown;
    }

    /** Cells from..to-1 of the shown ones hold distinct ascending numbers from 1 to max. */
    private void assertDrawn(List<TextView> cells, int from, int to, int max) {
        // Starting at 0 forces the first number to be at least 1, and the strict > makes the run
        // distinct and ascending: 3, 7 passes, 7, 7 fails.
        int last = 0;
        for (TextView cell : cells.subList(from, to)) {
            int number = Integer.parseInt(cell.getText().toString());
            assertTrue(cell.getText() + " after " + last, number > last && number <= max);
            last = number;
        }
    }

    /** footerText holds the shown cells in order, as the history saves them. */
    private void assertFooterFollowsCells() {
        List<String> numbers = new ArrayList<>();
        for (TextView cell : shownCells()) {
            numbers.add(cell.getText().toString());
        }
        // A footer such as "   1   2   3   4   5  +   6" becomes "+"-free, is trimmed, and splits
        // on runs of spaces into 1 to 6 for comparison with the cells.
        assertEquals(numbers, Arrays.asList(game.footerText.replace("+", " ").trim().split(" +")));
    }

    @Test
    public void choosingEachGameShowsItsPictureRulesCellsAndFirstDraw() throws Exception {
        start();
        // Each array is indexed by spinner position 0 to 5; a bonusMax of 0 means the game has no
        // separate bonus cell.
        int[] pictures = {Color.WHITE, 0xC2185B, 0xD32F2F, 0x26A69A, 0xEF6C00, 0x1565C0};
        int[] cells = {4, 5, 1, 6, 6, 6};
        int[] mainMax = {26, 45, 80, 48, 70, 69};
        int[] bonusMax = {0, 0, 0, 18, 25, 26};
        int[] bonusBackground = {0, 0, 0, R.drawable.circle_green_gradient, R.drawable.circle_yellow_gradient,
                R.drawable.circle_red_gradient};
        String[] rules = {"2 numbers from 1 to 26\n2 numbers from 1 to 26", "5 numbers from 1 to 45",
                "1-10 numbers from 1 to 80", "5 numbers from 1 to 48\n1 number from 1 to 18",
                "5 numbers from 1 to 70\n1 number from 1 to 25", "5 numbers from 1 to 69\n1 number from 1 to 26"};
        for (int game = 0; game < 6; game++) {
            this.game.gameSpinner.setSelection(game);
            // The spinner's selection callback runs only when the looper is idled.
            idle();
            String name = (String) this.game.gameSpinner.getSelectedItem();
            List<TextView> shown = shownCells();
            assertPicture(name, pictures[game], this.game.pictureView);
            assertEquals(name, rules[game], this.game.headerText);
            assertEquals(name, cells[game], shown.size());
            assertEquals(name, name.equals("Keno") ? View.VISIBLE : View.INVISIBLE, this.game.spotSpinner.getVisibility());
            // 2by2 draws two halves of two numbers, each half ascending on its own, with a red
            // first cell and differing text colours.
            if (name.equals("2by2")) {
                assertDrawn(shown, 0, 2, 26);
                assertDrawn(shown, 2, 4, 26);
                assertEquals(R.drawable.circle_red_gradient, shadowOf(this.game.numberView1.getBackground()).getCreatedFromResId());
                assertEquals(Color.WHITE, this.game.numberView2.getCurrentTextColor());
                assertEquals(Color.BLACK, this.game.numberView3.getCurrentTextColor());
            } else if (bonusMax[game] > 0) {
                assertDrawn(shown, 0, 5, mainMax[game]);
                assertDrawn(shown, 5, 6, bonusMax[game]);
                assertEquals(name, bonusBackground[game], shadowOf(this.game.numberView6.getBackground()).getCreatedFromResId());
                assertEquals(Color.WHITE, this.game.numberView6.getCurrentTextColor());
            } else {
                assertDrawn(shown, 0, shown.size(), mainMax[game]);
                assertEquals(R.drawable.shape_number, shadowOf(this.game.numberView1.getBackground()).getCreatedFromResId());
            }
            assertFooterFollowsCells();
            // The chosen spinner position is written to storageKeyFirst as a decimal string.
            assertEquals(String.valueOf(game), read(AppConstants.storageKeyFirst));
        }
    }

    @Test
    public void spinDrawsAgainForTheChosenGame() {
        start();
        String first = game.footerText;
        game.spinButton.performClick();
        idle();
        assertNotEquals(first, game.footerText);
        // The first five cells are checked against 70, the main range of the default game, Mega
        // Millions.
        assertDrawn(shownCells(), 0, 5, 70);
        assertFooterFollowsCells();
    }

    @Test
    public void kenoSpotListLaysOutAndFillsThatManyCellsTopRowFirst() {
        start();
        // Position 2 is Keno. Spot position 6 yields seven cells: the first four of the top row,
        // then cells 8 to 10.
        game.gameSpinner.setSelection(2);
        idle();
        game.spotSpinner.setSelection(6);
        idle();
        List<TextView> shown = shownCells();
        assertEquals(Arrays.asList(game.numberView1, game.numberView2, game.numberView3, game.numberView4,
                game.numberView8, game.numberView9, game.numberView10), shown);
        assertDrawn(shown, 0, 7, 80);
        assertFooterFollowsCells();
    }

    @Test
    public void helpAndInfoShowTheirTextsAndThreeControlsOpenTheGameList() {
        start();
        game.helpButton.performClick();
        // The help text is the default game's name in capitals, followed by its rules.
        assertEquals("MEGA MILLIONS\n\n5 numbers from 1 to 70\n1 number from 1 to 25", latestDialogMessage());
        game.infoButton.performClick();
        assertEquals(activity.getString(R.string.notree), latestDialogMessage());
        latestDialog().dismiss();
        // Each popup is dismissed so the next control's check sees the popup that control opened.
        for (View control : new View[]{game.quickPickButton, game.shareButton, game.pictureView}) {
            control.performClick();
            assertTrue(ShadowListPopupWindow.getLatestListPopupWindow().isShowing());
            ShadowListPopupWindow.getLatestListPopupWindow().dismiss();
        }
        // Tapping a number cell starts an animation driven by DampedCosineInterpolator.
        game.numberView14.performClick();
        assertTrue(game.numberView14.getAnimation().getInterpolator() instanceof DampedCosineInterpolator);
    }

    @Test
    public void nextStartSelectsTheSavedGameOrReportsAnUnreadableFile() throws Exception {
        // A stored "2" selects position 2, Keno; a non-numeric value makes the next start show the
        // read-error dialog instead.
        write(AppConstants.storageKeyFirst, "2");
        start();
        assertEquals("Keno", game.gameSpinner.getSelectedItem());
        write(AppConstants.storageKeyFirst, "Keno");
        start();
        assertEquals("File Reading Error", latestDialogMessage());
    }
}
