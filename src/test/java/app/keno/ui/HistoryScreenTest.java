/*
 * Drives the history screen through ScreenTestBase. Saves from the game screen go into
 * AppConstants.historyByDate and the storageKeySecond file, and the file is read back at start.
 * The tests then cover listing a date's entries grouped by game, selecting and deleting rows with
 * or without a confirm, the date list buttons, refresh, reset and info, and the menu's delete of
 * one date or all history, each checked in memory, on screen and in the file.
 */
package app.keno.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupMenu;

import org.junit.Test;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class HistoryScreenTest extends ScreenTestBase {
    /**
     * A saved Powerball line: five main numbers and the bonus after " +", each padded to four
     * characters.
     */
    private static final String POWERBALL = "   1   2   3   4   5  +   6";
    private static final String HISTORY = "December 1, 2026\u25881\u2588Keno>   5\u25882\u2588Powerball>" + POWERBALL
            + "\u25882\u2588Keno>   9\nDecember 2, 2026\u25881\u2588Keno>   7";

    /**
     * The file is written before start because the screens read it when they are created.
     */
    private void startWithHistory() throws Exception {
        write(AppConstants.storageKeySecond, HISTORY);
        start();
        tab(R.id.tab_history);
    }

    private void chooseDate(int position) {
        history.groupSpinner.setSelection(position);
        idle();
    }

    private void deleteRow(int position) {
        // A null view is enough, since the row listener reads only the adapter and position.
        history.itemList.performItemClick(null, position, position);
        history.deleteButton.performClick();
        idle();
    }

    private void confirm(int button) {
        latestDialog().getButton(button).performClick();
        idle();
    }

    /**
     * Index 0 deletes the selected date and 1 deletes all history; the listener is called through
     * the shadow because nothing taps a real menu.
     */
    private void chooseMenuItem(int index) {
        history.menuButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(menu).isShowing());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(index));
        idle();
    }

    @Test
    public void savingAddsTheDrawUnderTodayWritesTheFileAndSelectsToday() throws Exception {
        start();
        // The date key is built the same way the app builds it, long style in
        // AppConstants.usLocale, or the map lookup would not match.
        String today = DateFormat.getDateInstance(DateFormat.LONG, AppConstants.usLocale).format(new Date());
        String first = game.footerText;
        // clearButton saves the current draw and shows a toast naming date, game and numbers.
        game.clearButton.performClick();
        assertEquals("Numbers saved\n\nDate: " + today + "\nGame: Mega Millions\nNumbers: " + first,
                ShadowToast.getTextOfLatestToast());
        game.spinButton.performClick();
        game.clearButton.performClick();
        idle();
        List<String> saved = Arrays.asList("Mega Millions>" + first, "Mega Millions>" + game.footerText);
        // Both draws land under the same date key, in save order.
        assertEquals(Collections.singletonMap(today, saved), AppConstants.historyByDate);
        assertEquals(today + "\u25881\u2588" + saved.get(0) + "\u25882\u2588" + saved.get(1), read(AppConstants.storageKeySecond));
        tab(R.id.tab_history);
        assertEquals(today, history.emptyLabel.getText().toString());
        // The list shows the game name once, then one row per saved line.
        assertEquals(Arrays.asList("Mega Millions", first, game.footerText), rows(history.itemList));
    }

    @Test
    public void savingTheSameDrawTwiceOrNothingDrawnIsRefused() throws Exception {
        start();
        game.clearButton.performClick();
        String saved = read(AppConstants.storageKeySecond);
        // A second save of the same draw on the same day is refused with a dialog.
        game.clearButton.performClick();
        assertEquals("You already saved these 'Mega Millions' numbers today.", latestDialogMessage());
        // With the cells emptied there is nothing to save, so errormessage is shown; the file and
        // the single entry stay as they were.
        game.clearNumberViews();
        game.clearButton.performClick();
        assertEquals(activity.getString(R.string.errormessage), latestDialogMessage());
        assertEquals(saved, read(AppConstants.storageKeySecond));
        assertEquals(1, AppConstants.historyByDate.values().iterator().next().size());
    }

    @Test
    public void startReadsTheHistoryFileBackAndShowsTheLastDate() throws Exception {
        startWithHistory();
        // Dates keep file order, and the last one is selected after start.
        assertEquals(Arrays.asList("December 1, 2026", "December 2, 2026"), Arrays.asList(AppConstants.historyByDate.keySet().toArray()));
        assertEquals(Arrays.asList("Keno>   5", "Powerball>" + POWERBALL, "Keno>   9"), AppConstants.historyByDate.get("December 1, 2026"));
        assertEquals("December 2, 2026", history.emptyLabel.getText().toString());
        assertEquals(Arrays.asList("Keno", "   7"), rows(history.itemList));
        // A line without markers cannot be parsed, so start shows the read-error dialog.
        write(AppConstants.storageKeySecond, "December 3, 2026 Keno>   7");
        start();
        assertEquals("File Reading Error", latestDialogMessage());
    }

    @Test
    public void choosingADateListsEachGameOnceWithItsLines() throws Exception {
        startWithHistory();
        chooseDate(0);
        assertEquals("December 1, 2026", history.emptyLabel.getText().toString());
        // Both Keno entries merge under one heading in first-appearance order, and a blank row
        // separates them from the next game.
        assertEquals(Arrays.asList("Keno", "   5", "   9", "", "Powerball", POWERBALL), rows(history.itemList));
    }

    @Test
    public void tappingARowSelectsItAndABlankRowSelectsNothing() throws Exception {
        startWithHistory();
        chooseDate(0);
        assertEquals(View.INVISIBLE, history.deleteButton.getVisibility());
        // Position 2 is the second Keno line. Position 3 is the blank row, which keeps the
        // previous selection but hides the delete button.
        history.itemList.performItemClick(null, 2, 2);
        assertEquals("   9", history.selectedItem);
        assertEquals(2, history.selectedPosition);
        assertEquals(View.VISIBLE, history.deleteButton.getVisibility());
        history.itemList.performItemClick(null, 3, 3);
        assertEquals("   9", history.selectedItem);
        assertEquals(View.INVISIBLE, history.deleteButton.getVisibility());
    }

    @Test
    public void deletingANumberRowRemovesThatLineAndTheDateItEmpties() throws Exception {
        startWithHistory();
        chooseDate(0);
        // A number row is deleted without a dialog and removes only that entry.
        deleteRow(2);
        assertEquals(Arrays.asList("Keno>   5", "Powerball>" + POWERBALL), AppConstants.historyByDate.get("December 1, 2026"));
        assertEquals(Arrays.asList("Keno", "   5", "", "Powerball", POWERBALL), rows(history.itemList));
        chooseDate(1);
        // Deleting the only entry of a date drops the date from the map and from the rewritten
        // file.
        deleteRow(1);
        assertFalse(AppConstants.historyByDate.containsKey("December 2, 2026"));
        assertEquals("December 1, 2026\u25881\u2588Keno>   5\u25882\u2588Powerball>" + POWERBALL, read(AppConstants.storageKeySecond));
    }

    @Test
    public void deletingAGameRowAsksThenRemovesItsLinesAndTheDateItEmpties() throws Exception {
        startWithHistory();
        chooseDate(0);
        // A game row asks first, and once confirmed, removes every line of that game under the
        // date.
        deleteRow(0);
        assertTrue(latestDialogMessage().startsWith("Delete this?\n\nDate: December 1, 2026\nGame: Keno\n"));
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Collections.singletonList("Powerball>" + POWERBALL), AppConstants.historyByDate.get("December 1, 2026"));
        assertEquals(Arrays.asList("Powerball", POWERBALL), rows(history.itemList));
        deleteRow(0);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Collections.singleton("December 2, 2026"), AppConstants.historyByDate.keySet());
        assertEquals("December 2, 2026\u25881\u2588Keno>   7", read(AppConstants.storageKeySecond));
    }

    @Test
    public void addAndLabelOpenTheDateListOrSayThereIsNoHistory() throws Exception {
        start();
        tab(R.id.tab_history);
        // With no history, both the add button and the label show a message instead of the date
        // list.
        assertEquals(activity.getString(R.string.no_history), history.emptyLabel.getText().toString());
        for (View control : new View[]{history.addButton, history.emptyLabel}) {
            control.performClick();
            assertEquals(activity.getString(R.string.no_history_message), latestDialogMessage());
            latestDialog().dismiss();
        }
        // Starting again with a file present makes the same two controls open the date list popup.
        startWithHistory();
        for (View control : new View[]{history.addButton, history.emptyLabel}) {
            control.performClick();
            assertTrue(ShadowListPopupWindow.getLatestListPopupWindow().isShowing());
            ShadowListPopupWindow.getLatestListPopupWindow().dismiss();
        }
    }

    @Test
    public void refreshTodayAndInfoButtons() throws Exception {
        startWithHistory();
        // Put straight into the map without touching the file; refresh rebuilds the spinner from
        // the map, giving three dates.
        AppConstants.historyByDate.put("December 3, 2026", new java.util.ArrayList<>(Collections.singletonList("Keno>   1")));
        history.refreshButton.performClick();
        assertEquals(3, history.groupSpinner.getCount());
        // Reset selects the date at selectedDateIndex, here the second one.
        AppConstants.selectedDateIndex = 1;
        history.resetButton.performClick();
        idle();
        assertEquals("December 2, 2026", history.emptyLabel.getText().toString());
        history.infoButton.performClick();
        assertEquals(activity.getString(R.string.history_info), latestDialogMessage());
    }

    @Test
    public void menuDeletesTheSelectedDateWhenConfirmed() throws Exception {
        startWithHistory();
        chooseMenuItem(0);
        assertTrue(latestDialogMessage().startsWith("Delete this?\n\nDate: December 2, 2026\n"));
        confirm(DialogInterface.BUTTON_POSITIVE);
        // For a whole date the toast reads "All" for game and numbers.
        assertEquals("Deleted\n\nDate: December 2, 2026\nGame: All\nNumbers: All", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singleton("December 1, 2026"), AppConstants.historyByDate.keySet());
        assertEquals(1, history.groupSpinner.getCount());
        // Only the first line of the file survives.
        assertEquals(HISTORY.substring(0, HISTORY.indexOf('\n')), read(AppConstants.storageKeySecond));
    }

    @Test
    public void menuDeletesAllHistoryWhenConfirmed() throws Exception {
        startWithHistory();
        chooseMenuItem(1);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppConstants.historyByDate.isEmpty());
        // The file is left in place but empty, and the menu button hides because there is nothing
        // left to delete.
        assertEquals("", read(AppConstants.storageKeySecond));
        assertEquals(activity.getString(R.string.no_history), history.emptyLabel.getText().toString());
        assertEquals(View.INVISIBLE, history.menuButton.getVisibility());
    }

    @Test
    public void menuCancelChangesNothing() throws Exception {
        startWithHistory();
        // Cancelling both menu items leaves the map and file exactly as loaded.
        for (int item = 0; item < 2; item++) {
            chooseMenuItem(item);
            confirm(DialogInterface.BUTTON_NEGATIVE);
        }
        assertEquals(2, AppConstants.historyByDate.size());
        assertEquals(HISTORY, read(AppConstants.storageKeySecond));
    }
}
