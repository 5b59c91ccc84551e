/*
 * Serves as one item-selected listener for three different targets, chosen by kind. Kind 0 casts
 * the target to KenoFragment and lays out the Keno views again for a new spot count. Kind 1 casts
 * it to WordListFragment and lists the chosen date's saved lines grouped by game. Any other kind
 * casts it to ListPopupWindow and unhides its list selection. Because the cast happens on every
 * event, the kind and the target's type must agree when the listener is built.
 */
package app.keno.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.DropDownListView;
import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

public final class ItemSelectDispatcher implements AdapterView.OnItemSelectedListener {

    public final int kind;
    public final Object target;

    public ItemSelectDispatcher(Object holder, int type) {
        this.kind = type;
        this.target = holder;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 0: {
                KenoFragment f = (KenoFragment) target;
                f.spinButton.startAnimation(f.spinAnimation);
                // Both spinners need a laid-out child; before that, changing the spot count does
                // nothing.
                if (f.gameSpinner != null && f.gameSpinner.getChildAt(0) != null
                        && f.spotSpinner != null && f.spotSpinner.getChildAt(0) != null) {
                    String currentGame = f.gameSpinner.getSelectedItem().toString();
                    // Only game names in kenoGameNames are laid out again, and among them only
                    // "Keno" gets a fresh draw; the footer is rebuilt for every listed game.
                    int index = f.kenoGameNames.indexOf(currentGame);
                    if (index != -1) {
                        int picks = Integer.parseInt(f.spotSpinner.getSelectedItem().toString());
                        KenoFragment.layoutNumbers(f, picks);

                        switch (currentGame) {
                            case "Keno":
                                KenoFragment.showKenoNumbers(f, picks);
                                break;
                        }

                        f.footerText = KenoFragment.formatKenoNumbers(f, picks);

                    }
                }
                break;
            }
            case 1: {
                WordListFragment wl = (WordListFragment) target;

                if (wl.groupSpinner != null && wl.groupSpinner.getChildAt(0) != null) {
                    wl.selectedGroup = wl.groupSpinner.getSelectedItem().toString();
                    // The spinner position becomes the shared date index that GameClickListener
                    // also sets after a save.
                    AppConstants.selectedDateIndex = position;
                    // The spinner item is used as a key into historyByDate, so the group spinner's
                    // items must be those date keys.
                    ArrayList<String> l1 = new ArrayList<String>(AppConstants.historyByDate.get(wl.selectedGroup));
                    ArrayList<String> newValueList = new ArrayList<String>(AppConstants.historyByDate.get(wl.selectedGroup));
                    List<String> lst1 = new ArrayList<String>();
                    List<String> setToCheck = new ArrayList<String>();

                    // Entries are "game>numbers": list each game once, followed by all its number lines.
                    for (String nms : l1) {
                        String gameName = nms.split(">")[0];
                        if (setToCheck.contains(gameName))
                            continue;

                        // For entries ["Keno>1 2", "Powerball>3", "Keno>5"] the list becomes Keno,
                        // 1 2, 5, blank, Powerball, 3, blank.
                        lst1.add(gameName);

                        for (String nums : newValueList) {
                            String entryGame = nums.split(">")[0];
                            String word = nums.split(">")[1];

                            if (gameName.equals(entryGame) && !setToCheck.contains(entryGame)) {
                                lst1.add(word);
                            }
                        }

                        lst1.add("");
                        setToCheck.add(gameName);
                    }

                    // Drops the blank separator that follows the last game group.
                    lst1.remove(lst1.size() - 1);
                    ArrayAdapter<String> ArrayAdapt = new ArrayAdapter<String>(wl.getContext(), R.layout.listitem, android.R.id.text1, lst1);
                    wl.itemList.setAdapter(ArrayAdapt);
                    // The delete button is hidden again, and the date is shown as the heading.
                    wl.deleteButton.setVisibility(View.INVISIBLE);
                    wl.emptyLabel.setText(wl.selectedGroup);
                }
                break;
            }
            default: {
                // position is -1 when nothing is selected, so the popup's list selection is
                // unhidden only for a real item.
                if (position != -1) {
                    DropDownListView listView = ((ListPopupWindow) target).mDropDownList;
                    if (listView != null)
                        listView.setListSelectionHidden(false);
                }
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // No kind needs any work when the selection is cleared.
        switch (kind) {
            case 0:
            case 1:
            case 2:
                return;
        }
    }
}
