package app.keno.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithThreeScreensAndTheDefaultGameDrawn() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        KenoFragment game = (KenoFragment) activity.screens[0];
        WordListFragment history = (WordListFragment) activity.screens[1];
        GameMenuFragment support = (GameMenuFragment) activity.screens[2];
        assertNotNull(history.itemList);
        assertNotNull(support.linkButton6);
        assertEquals(AppConstants.defaultCount, game.gameSpinner.getSelectedItemPosition());
        assertEquals("Mega Millions", game.gameSpinner.getSelectedItem());
        assertFalse(game.numberView6.getText().toString().isEmpty());
        assertEquals(game.footerText, KenoFragment.formatMainAndBonusNumbers(game));
    }
}
