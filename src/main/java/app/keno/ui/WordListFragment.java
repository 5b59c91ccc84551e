/*
 * Shows the saved history as a spinner of groups and a list of entries, with buttons whose clicks
 * go to ListActionListener under fixed action numbers. The data lives in the static
 * AppConstants.historyByDate map. Listeners change that map and then call updateViews, which
 * writes it to a file, rebuilds the spinner and restores a selection. The selection fields are
 * public because the listeners read them to decide what to delete and which message to show.
 */
package app.keno.ui;

import listeners.ItemClickDispatcher;

import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class WordListFragment extends Fragment {
   /**
    * Both buttons are static, so they are shared across instances and each call to onCreateView
    * overwrites them.
    */
   public static ImageButton refreshButton;
   public static ImageButton resetButton;
   public ImageButton addButton;
   public ImageButton deleteButton;
   public File dataFile;
   public TextView emptyLabel;
   public Spinner groupSpinner;
   public ListView itemList;
   public ImageButton infoButton;
   public ImageButton menuButton;
   public String selectedGroup;
   public String selectedItem;
   public int selectedPosition;

   /**
    * Plays the grow animation on the given button; the info, menu and add actions use it as click
    * feedback.
    */
   public static void animateButton(WordListFragment frag, ImageButton iv) {
      Animation anim = AnimationUtils.loadAnimation(frag.getContext(), R.anim.slowgrow);
      anim.setInterpolator(new DampedCosineInterpolator(80.0D));
      iv.startAnimation(anim);
   }

   public final void refreshSpinner() {
      // Spinner rows follow the key order of the LinkedHashMap, which is insertion order, so the
      // last row is the most recently added group.
      ArrayList spinnerArray = new ArrayList(AppConstants.historyByDate.keySet());
      ArrayAdapter spinnerAdapter = new ArrayAdapter(this.getContext(), R.layout.spinner_row, spinnerArray);
      this.groupSpinner.setAdapter(spinnerAdapter);
   }

   public static void showMessage(WordListFragment frag, String title) {
      AlertDialog.Builder builder = new AlertDialog.Builder(frag.getContext(), R.style.MyAlertDialogTheme);
      builder.setMessage(title);
      // A null listener means the close button only dismisses the dialog.
      builder.setPositiveButton(frag.getResources().getString(R.string.close_dialog), null);
      builder.setCancelable(true);
      AlertDialog dialog = builder.create();
      dialog.show();
   }

   public final void showToast(String message) {
      Toast.makeText(this.getActivity(), message, Toast.LENGTH_SHORT).show();
   }

   public final void updateViews() {
      try {
         // Saving comes first: if it throws IOException, the spinner and button updates below are
         // skipped and only the error dialog appears.
         this.saveToFile();
         this.refreshSpinner();
         if(AppConstants.historyByDate.size() == 0) {
            // With no history both adapters are cleared and the delete button is hidden, since no
            // entry is left to select.
            this.itemList.setAdapter(null);
            this.groupSpinner.setAdapter(null);
            this.emptyLabel.setText(this.getResources().getString(R.string.no_history));
            this.menuButton.setVisibility(4);
            this.deleteButton.setVisibility(4);
         } else {
            this.menuButton.setVisibility(0);
            // If the selected group still exists, the stored index is restored; otherwise the last
            // group is chosen, e.g. index 2 when three groups remain.
            if(AppConstants.historyByDate.containsKey(this.selectedGroup)) {
               this.groupSpinner.setSelection(AppConstants.selectedDateIndex);
            } else {
               Spinner spinner = this.groupSpinner;
               spinner.setSelection(spinner.getCount() - 1);
            }
         }
      } catch (IOException e) {
         e.printStackTrace();
         showMessage(this, "File Writing Error");
      }

   }

   // One line per group: the group name, then its entries, joined by block-character separators.
   public final void saveToFile() throws IOException {
      // The file lives in the app's private files directory under the name in
      // AppConstants.storageKeySecond and is overwritten on each save.
      this.dataFile = new File(getContext().getFilesDir(), AppConstants.storageKeySecond);
      StringBuilder data = new StringBuilder();
      Iterator keyIterator = AppConstants.historyByDate.keySet().iterator();
      while(keyIterator.hasNext()) {
         String word = (String)keyIterator.next();
         String header = word;
         header += "\u25881\u2588";
         // For a key "G" with entries x and y the line holds G, the "1" separator, x, the "2"
         // separator, then y.
         header += TextUtils.join("\u25882\u2588", (Iterable)AppConstants.historyByDate.get(word));
         data.append(header).append("\n");
      }
      // trim drops the newline after the last line; an empty map writes an empty file.
      String content = data.toString().trim();
      FileWriter writer = new FileWriter(dataFile);
      writer.write(content);
      writer.close();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View rootView = inflater.inflate(2131492894, container, false);
      // Ads are initialised and a banner request is loaded each time the view is created.
      MobileAds.initialize(this.getContext(), new AdInitCallback());

      AdView adView = (AdView)rootView.findViewById(2131296348);
      AdRequest adRequest = new AdRequest.Builder().build();
      adView.loadAd(adRequest);

      groupSpinner = (Spinner)rootView.findViewById(2131296716);
      itemList = (ListView)rootView.findViewById(2131296543);
      deleteButton = (ImageButton)rootView.findViewById(2131296495);
      deleteButton.setVisibility(View.INVISIBLE);
      addButton = (ImageButton)rootView.findViewById(2131296506);
      refreshButton = (ImageButton)rootView.findViewById(2131296498);
      resetButton = (ImageButton)rootView.findViewById(2131296497);
      infoButton = (ImageButton)rootView.findViewById(2131296505);
      menuButton = (ImageButton)rootView.findViewById(2131296499);
      emptyLabel = (TextView)rootView.findViewById(2131296802);

      if(AppConstants.historyByDate.size() > 0 ) {
         refreshSpinner();
         // The last spinner row, the most recently added group, is selected first.
         groupSpinner.setSelection(groupSpinner.getCount() - 1);
         menuButton.setVisibility(View.VISIBLE);
      } else {
         emptyLabel.setText(getResources().getString(R.string.no_history));
         menuButton.setVisibility(View.INVISIBLE);
      }

      // Action numbers: 4 add, 5 empty label, 6 refresh (ListActionListener's default branch), 0
      // reset, 1 info, 2 delete, 3 menu.
      itemList.setOnItemClickListener(new ItemClickDispatcher(this, 1));
      groupSpinner.setOnItemSelectedListener(new ItemSelectDispatcher(this, 1));
      addButton.setOnClickListener(new ListActionListener(this, 4));
      emptyLabel.setOnClickListener(new ListActionListener(this, 5));
      refreshButton.setOnClickListener(new ListActionListener(this, 6));
      resetButton.setOnClickListener(new ListActionListener(this, 0));
      infoButton.setOnClickListener(new ListActionListener(this, 1));
      deleteButton.setOnClickListener(new ListActionListener(this, 2));
      menuButton.setOnClickListener(new ListActionListener(this, 3));

      return rootView;
   }
}
