/*
 * Routes clicks on the history screen's controls to WordListFragment, with the action number
 * chosen when onCreateView wires each button. It reads and edits the shared
 * AppConstants.historyByDate map and, after a direct deletion, calls updateViews to save and
 * redraw. Deleting a top-level entry first asks for confirmation through ConfirmActionListener in
 * mode 2, while deleting an indented entry happens at once.
 */
package app.keno.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupMenu;
import android.widget.Spinner;

import java.util.LinkedHashMap;
import java.util.List;

public final class ListActionListener implements View.OnClickListener {
   public final int action;
   public final WordListFragment owner;

   public ListActionListener(WordListFragment owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onClick(View v) {
      Animation anim;
      View btn;
      WordListFragment fragment;
      switch(this.action) {
      // The reset button moves the spinner back to the index held in
      // AppConstants.selectedDateIndex.
      case 0:
         Spinner spinner = this.owner.groupSpinner;
         int index = AppConstants.selectedDateIndex;
         spinner.setSelection(index);
         break;
      case 1:
         fragment = this.owner;
         WordListFragment.animateButton(fragment, fragment.infoButton);
         WordListFragment.showMessage(fragment, fragment.getResources().getString(R.string.history_info));
         break;
      case 2:
         btn = this.owner.deleteButton;
         // The shrink animation on the delete button starts before either the immediate deletion
         // or the dialog.
         anim = AnimationUtils.loadAnimation(this.owner.getContext(), R.anim.slowshrink);
         anim.setInterpolator(new DampedCosineInterpolator(1.0D));
         btn.startAnimation(anim);
         fragment = this.owner;
         String deleteConfirm = fragment.getResources().getString(R.string.delete_confirm);
         String selectionGroup = fragment.getResources().getString(R.string.label_date);
         String selectionEntry = fragment.getResources().getString(R.string.label_game);
         String selectionWord = fragment.getResources().getString(R.string.label_numbers);
         String historyFooter = fragment.getResources().getString(R.string.history_footer);
         String deleted = fragment.getResources().getString(R.string.deleted);
         String allEntries = fragment.getResources().getString(R.string.all_entries);
         // A leading space marks an indented child entry; selectedItem must be non-empty here,
         // because substring(0, 1) throws on an empty string.
         if (fragment.selectedItem.substring(0, 1).equals(" ")) {
            // Indented entries belong to the nearest non-indented entry above them.
            String parent;
            // The scan starts at the selected row itself, which is indented and so skipped, then
            // moves upward; if no unindented row is found, parent stays "".
            int i = fragment.selectedPosition;

            while(true) {
               if(i < 0) {
                  parent = "";
                  break;
               }

               if(fragment.itemList.getItemAtPosition(i).toString().substring(0, 1).equals(" ")) {
                  --i;
               } else {
                  parent = fragment.itemList.getItemAtPosition(i).toString();
                  break;
               }
            }

            LinkedHashMap history = AppConstants.historyByDate;
            // When the group holds a single stored entry, the whole group key is removed instead,
            // so no empty list stays in the map for the spinner.
            if(((List)history.get(fragment.selectedGroup)).size() == 1) {
               history.remove(fragment.selectedGroup);
            } else {
               // Stored keys join parent and child with ">", e.g. parent "Game 3" and child " 4
               // 17" give "Game 3> 4 17".
               String key = parent + ">" + fragment.selectedItem;
               ((List)history.get(fragment.selectedGroup)).remove(key);
            }

            fragment.showToast(deleted + "\n\n" + selectionGroup + fragment.selectedGroup + "\n" + selectionEntry + parent + "\n" + selectionWord + fragment.selectedItem);
            fragment.updateViews();
         } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.MyAlertDialogTheme);
            // The message lists the date, the game and, as its numbers line, the all-entries text,
            // because every child of a top-level entry goes with it.
            builder.setMessage(deleteConfirm + "\n\n" + selectionGroup + fragment.selectedGroup + "\n" + selectionEntry + fragment.selectedItem + "\n" + selectionWord + allEntries + "\n\n" + historyFooter);
            // Mode 2 sends the confirmation to ConfirmActionListener's default branch, which
            // counts and removes the indented rows under the selection.
            builder.setPositiveButton(fragment.getResources().getString(R.string.delete), new ConfirmActionListener(fragment, deleted, selectionGroup, selectionEntry, selectionWord, allEntries, 2));
            builder.setNegativeButton(fragment.getResources().getString(R.string.cancel), new DialogDismissListener(0));
            builder.create().show();
         }
         break;
      case 3:
         fragment = this.owner;
         WordListFragment.animateButton(fragment, fragment.menuButton);
         Context context = fragment.getContext();
         // The popup is anchored to the clicked view, and HistoryMenuListener gets the fragment so
         // its choices can act on the current selection.
         PopupMenu popupMenu = new PopupMenu(context, v);
         new MenuInflater(context).inflate(R.menu.history_menu, popupMenu.getMenu());
         popupMenu.setOnMenuItemClickListener(new HistoryMenuListener(fragment));
         popupMenu.show();
         break;
      case 4:
         fragment = this.owner;
         WordListFragment.animateButton(fragment, fragment.addButton);
         // With no history there is nothing to pick, so a message is shown instead of opening the
         // spinner's dropdown.
         if(AppConstants.historyByDate.size() == 0) {
            WordListFragment.showMessage(fragment, fragment.getResources().getString(R.string.no_history_message));
         } else {
            fragment.groupSpinner.performClick();
         }
         break;
      case 5:
         btn = this.owner.emptyLabel;
         anim = AnimationUtils.loadAnimation(this.owner.getContext(), R.anim.slowgrow);
         anim.setInterpolator(new DampedCosineInterpolator(80.0D));
         btn.startAnimation(anim);
         fragment = this.owner;
         if(AppConstants.historyByDate.size() == 0) {
            WordListFragment.showMessage(fragment, fragment.getResources().getString(R.string.no_history_message));
         } else {
            fragment.groupSpinner.performClick();
         }
         break;
      // The refresh button (action 6) lands here; visibility 0 is View.VISIBLE and 4 is
      // View.INVISIBLE.
      default:
         fragment = this.owner;
         if(AppConstants.historyByDate.size() > 0) {
            fragment.refreshSpinner();
            fragment.menuButton.setVisibility(0);
         } else {
            fragment.emptyLabel.setText(fragment.getResources().getString(R.string.no_history));
            fragment.menuButton.setVisibility(4);
         }
      }

   }
}
