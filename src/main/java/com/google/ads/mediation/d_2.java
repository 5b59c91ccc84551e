package com.google.ads.mediation;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.keno.ui.ConfirmActionListener;
import app.keno.ui.DialogDismissListener;
import app.keno.ui.R;
import app.keno.ui.WordListFragment;

/**
 * The history menu's item listener, with the history screen as its owner f_2: it asks before it
 * deletes the selected date or all history.
 */
public final class d_2 implements PopupMenu.OnMenuItemClickListener {

    public final Object f_2;
    public final int kind;

    public d_2(Object owner, int kind) {
        this.f_2 = owner;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        WordListFragment fragment = (WordListFragment) f_2;
        Resources res = fragment.getResources();
        String deleted = res.getString(R.string.deleted);
        String selectionGroup = res.getString(R.string.label_date);
        String selectionEntry = res.getString(R.string.label_game);
        String selectionWord = res.getString(R.string.label_numbers);
        String wordsCount = res.getString(R.string.all_entries);
        // Mode 0 deletes the selected date, mode 1 all history; each mode builds its toast from
        // the labels in its own order.
        boolean oneDate = item.getItemId() == R.id.deleteDate;
        ConfirmActionListener confirm = oneDate
                ? new ConfirmActionListener(this, deleted, selectionGroup, selectionEntry, wordsCount, selectionWord, 0)
                : new ConfirmActionListener(this, deleted, selectionGroup, wordsCount, selectionEntry, selectionWord, 1);
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.MyAlertDialogTheme);
        builder.setMessage(res.getString(R.string.delete_confirm) + "\n\n" + selectionGroup
                + (oneDate ? fragment.selectedGroup : wordsCount) + "\n" + selectionEntry + wordsCount
                + "\n" + selectionWord + wordsCount + "\n\n" + res.getString(R.string.history_footer));
        builder.setPositiveButton(res.getString(R.string.delete), confirm);
        builder.setNegativeButton(res.getString(R.string.cancel), new DialogDismissListener(0));
        builder.create().show();
        return true;
    }
}
