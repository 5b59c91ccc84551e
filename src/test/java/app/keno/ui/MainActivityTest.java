/*
 * Checks that one start creates all three screens' views, selects the default game position, Mega
 * Millions, and sets footerText to that game's formatted first draw.
 */
package app.keno.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class MainActivityTest extends ScreenTestBase {

    @Test
    public void startsWithThreeScreensAndTheDefaultGameDrawn() {
        start();
        assertNotNull(history.itemList);
        assertNotNull(support.linkButton6);
        assertEquals(AppConstants.defaultCount, game.gameSpinner.getSelectedItemPosition());
        assertEquals("Mega Millions", game.gameSpinner.getSelectedItem());
        assertFalse(game.numberView6.getText().toString().isEmpty());
        assertEquals(KenoFragment.formatMainAndBonusNumbers(game), game.footerText);
    }
}
