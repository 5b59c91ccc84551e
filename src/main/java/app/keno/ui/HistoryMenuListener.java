/*
 * Handles a tap on the history screen's popup menu. The tapped item picks a ConfirmActionListener
 * in mode 0 for the selected date or mode 1 for all history. A confirm dialog then lists date,
 * game and numbers, with Delete wired to that listener and Cancel to a DialogDismissListener.
 */
package app.keno.ui;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * The history menu's item listener: it asks before it deletes the selected date or all history.
 */
public final class HistoryMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final WordListFragment fragment;

    public HistoryMenuListener(WordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Resources res = fragment.getResources();
        String deleted = res.getString(R.string.deleted);
        String selectionGroup = res.getString(R.string.label_date);
        String selectionEntry = res.getString(R.string.label_game);
        String selectionWord = res.getString(R.string.label_numbers);
        String allEntries = res.getString(R.string.all_entries);
        // Mode 0 deletes the selected date, mode 1 all history; each mode builds its toast from
        // the labels in its own order.
        boolean oneDate = item.getItemId() == R.id.deleteDate;
        // Any item whose id is not R.id.deleteDate takes mode 1. The two calls differ only in the
        // mode and in swapping the third and fourth labels.
        ConfirmActionListener confirm = oneDate
                ? new ConfirmActionListener(this, deleted, selectionGroup, selectionEntry, allEntries, selectionWord, 0)
                : new ConfirmActionListener(this, deleted, selectionGroup, allEntries, selectionEntry, selectionWord, 1);
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.MyAlertDialogTheme);
        // Game and numbers lines always read allEntries. The date line names
        // fragment.selectedGroup only when one date is being deleted, so the message starts with
        // the confirm text and then the date label.
        builder.setMessage(res.getString(R.string.delete_confirm) + "\n\n" + selectionGroup
                + (oneDate ? fragment.selectedGroup : allEntries) + "\n" + selectionEntry + allEntries
                + "\n" + selectionWord + allEntries + "\n\n" + res.getString(R.string.history_footer));
        builder.setPositiveButton(res.getString(R.string.delete), confirm);
        builder.setNegativeButton(res.getString(R.string.cancel), new DialogDismissListener(0));
        builder.create().show();
        // Returning true marks the menu click as handled.
        return true;
    }
}
