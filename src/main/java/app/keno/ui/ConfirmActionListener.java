/*
 * Deletes history from the shared AppConstants.historyByDate map when the confirm button of a
 * delete dialog is pressed. It then shows a toast built from the labels stored at construction and
 * calls updateViews on the fragment, which saves the map and redraws. The mode sets the scope: 0
 * drops the selected group, 1 clears every group, and any other value removes the indented entries
 * under the selected item.
 */
package app.keno.ui;

import android.content.DialogInterface;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ConfirmActionListener implements DialogInterface.OnClickListener {
   public final int mode;
   public final Object owner;
   public final String title;
   public final String groupLabel;
   public final String itemLabel;
   public final String detailLabel;
   public final String footer;

   /**
    * The labels are kept in the order the message builders use them; ListActionListener passes
    * mode 2 with the all-entries text as footer.
    */
   public ConfirmActionListener(Object owner, String title, String groupLabel, String itemLabel, String detailLabel, String footer, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.title = title;
      this.groupLabel = groupLabel;
      this.itemLabel = itemLabel;
      this.detailLabel = detailLabel;
      this.footer = footer;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      HistoryMenuListener holder;
      WordListFragment fragment;
      switch(this.mode) {
      case 0:
         Map history = AppConstants.historyByDate;
         // In modes 0 and 1 the owner is the HistoryMenuListener of the fragment; in the default mode
         // the owner is the fragment itself, so a wrong owner type throws ClassCastException.
         holder = (HistoryMenuListener)this.owner;
         // Removes the whole selected group key together with every entry stored under it.
         history.remove(holder.fragment.selectedGroup);
         String removedTitle = this.title;
         String removedGroupLabel = this.groupLabel;
         String removedItemLabel = this.itemLabel;
         String removedDetail = this.detailLabel;
         // The toast reads: title, a blank line, the group label with the removed group, then the
         // item label and the footer, each followed by detailLabel.
         StringBuilder removedMessage = new StringBuilder();
         removedMessage.append(removedTitle);
         removedMessage.append("\n\n");
         removedMessage.append(removedGroupLabel);
         removedMessage.append(holder.fragment.selectedGroup);
         removedMessage.append("\n");
         removedMessage.append(removedItemLabel);
         removedMessage.append(removedDetail);
         removedMessage.append("\n");
         removedMessage.append(this.footer);
         removedMessage.append(removedDetail);
         holder.fragment.showToast(removedMessage.toString());
         holder.fragment.updateViews();
         break;
      case 1:
         // Empties every group at once, so no single group name appears in the toast that follows.
         AppConstants.historyByDate.clear();
         holder = (HistoryMenuListener)this.owner;
         fragment = holder.fragment;
         String clearedTitle = this.title;
         String clearedGroupLabel = this.groupLabel;
         String clearedItemLabel = this.itemLabel;
         StringBuilder clearedMessage = new StringBuilder();
         clearedMessage.append(clearedTitle);
         clearedMessage.append("\n\n");
         clearedMessage.append(clearedGroupLabel);
         clearedMessage.append(clearedItemLabel);
         clearedMessage.append("\n");
         clearedMessage.append(this.detailLabel);
         clearedMessage.append(clearedItemLabel);
         clearedMessage.append("\n");
         clearedMessage.append(this.footer);
         clearedMessage.append(clearedItemLabel);
         fragment.showToast(clearedMessage.toString());
         holder.fragment.updateViews();
         break;
      default:
         fragment = (WordListFragment)this.owner;
         // Count the indented entries directly below the selected one; they belong to it.
         int childCount = 0;
         int position = fragment.selectedPosition + 1;

         while(true) {
            if(position >= fragment.itemList.getCount()) {
               break;
            }

            // The empty-row test has to come before substring(0, 1), which throws
            // StringIndexOutOfBoundsException on an empty string.
            if(fragment.itemList.getItemAtPosition(position).toString().equals("")) {
               break;
            }

            if(!fragment.itemList.getItemAtPosition(position).toString().substring(0, 1).equals(" ")) {
               break;
            }

            ++childCount;
            ++position;
         }

         // Each child key is rebuilt as parent>child, e.g. selectedItem "Game 3" with two indented
         // rows below gives childCount 2 and removes "Game 3> 4 17" and the second row's key.
         for(int child = fragment.selectedPosition + 1; child <= fragment.selectedPosition + childCount; child++) {
            ((List)AppConstants.historyByDate.get(fragment.selectedGroup)).remove(fragment.selectedItem + ">" + fragment.itemList.getItemAtPosition(child).toString());
         }

         LinkedHashMap groups = AppConstants.historyByDate;
         // A group left with no entries is dropped, so the spinner no longer lists it after
         // updateViews.
         if(((List)groups.get(fragment.selectedGroup)).size() == 0) {
            groups.remove(fragment.selectedGroup);
         }

         // With ListActionListener's strings this reads: deleted text, blank line, date label with
         // group, game label with item, then numbers label followed by the all-entries text.
         StringBuilder message = new StringBuilder();
         message.append(this.title);
         message.append("\n\n");
         message.append(this.groupLabel);
         message.append(fragment.selectedGroup);
         message.append("\n");
         message.append(this.itemLabel);
         message.append(fragment.selectedItem);
         message.append("\n");
         message.append(this.detailLabel);
         message.append(this.footer);
         fragment.showToast(message.toString());
         fragment.updateViews();
      }

   }
}
