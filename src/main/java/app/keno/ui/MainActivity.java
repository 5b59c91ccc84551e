package app.keno.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

/**
 * Creates the game, history and support screens at start, game screen first, and shows one at a
 * time as its tab is chosen.
 */
public class MainActivity extends Activity {

    /**
     * All three screens are built with the activity. Their array order is the tab order that
     * show() and the tests index by.
     */
    public final Fragment[] screens = {new KenoFragment(), new WordListFragment(), new GameMenuFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each screen is added and created in its own step, so the game screen has loaded the
        // history file before the history screen shows it.
        for (Fragment screen : screens) {
            getFragmentManager().beginTransaction().add(R.id.screen, screen).commitNow();
        }
        show(0);
        int[] tabs = {R.id.tab_game, R.id.tab_history, R.id.tab_support};
        for (int i = 0; i < tabs.length; i++) {
            // This copies i because the lambda may only capture an effectively final local.
            int index = i;
            findViewById(tabs[i]).setOnClickListener(view -> show(index));
        }
    }

    /**
     * Exactly one screen stays visible. An index outside 0 to 2 hides them all.
     */
    public final void show(int index) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < screens.length; i++) {
            if (i == index) {
                transaction.show(screens[i]);
            } else {
                transaction.hide(screens[i]);
            }
        }
        transaction.commitNow();
    }
}
