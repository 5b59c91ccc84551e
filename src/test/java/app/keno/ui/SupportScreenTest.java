/*
 * Checks the support screen's link buttons through the intents Robolectric records as started. The
 * email button opens a chooser with a send intent, or a toast when nothing can take it. The three
 * store buttons open their first link, and fall back to their web link once only installed apps
 * can take intents. The site and follow buttons open fixed addresses.
 */
package app.keno.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SupportScreenTest extends ScreenTestBase {

    private Intent click(Button button) {
        button.performClick();
        // Returns null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** From here on only intents that an installed app takes can start, as on a device. */
    private void onlyInstalledAppsTake(String... addresses) {
        // After checkActivities(true), an intent starts only if a registered activity resolves it.
        // Each given address gets a browser entry, so calling this with no addresses leaves
        // nothing able to take any intent.
        shadowOf(activity.getApplication()).checkActivities(true);
        for (String address : addresses) {
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "app.example.browser";
            browser.activityInfo.name = "Browser";
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(address)), browser);
        }
    }

    @Test
    public void emailButtonOpensTheChooserOrSaysThereIsNoEmailApp() {
        start();
        tab(R.id.tab_support);
        Intent chooser = click(support.linkButton1);
        // The chooser's title and wrapped send intent carry the recipient, app name as subject,
        // and body text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.sendemail), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"sampledev@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(activity.getString(R.string.app_name), email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.emailtext), email.getStringExtra(Intent.EXTRA_TEXT));
        // Once no app can take the send intent, nothing starts and the emailerror toast appears.
        onlyInstalledAppsTake();
        assertNull(click(support.linkButton1));
        assertEquals(activity.getString(R.string.emailerror), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeLinksFallBackToTheirWebAddresses() {
        start();
        tab(R.id.tab_support);
        Button[] buttons = {support.linkButton4, support.linkButton5, support.linkButton6};
        int[][] links = {{R.string.androidsuite, R.string.androidsuite2}, {R.string.rscagmsuite, R.string.rscagmsuite2},
                {R.string.whatuk, R.string.whatuk2}};
        for (int i = 0; i < buttons.length; i++) {
            // Without resolution checks, each store button starts its first link.
            assertEquals(activity.getString(links[i][0]), click(buttons[i]).getDataString());
        }
        // Only the web addresses are resolvable now, so each button falls back to its second link
        // as a view intent.
        onlyInstalledAppsTake(activity.getString(R.string.androidsuite2), activity.getString(R.string.rscagmsuite2),
                activity.getString(R.string.whatuk2));
        for (int i = 0; i < buttons.length; i++) {
            Intent opened = click(buttons[i]);
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(activity.getString(links[i][1]), opened.getDataString());
        }
    }

    @Test
    public void siteAndFollowButtonsOpenTheirAddresses() {
        start();
        tab(R.id.tab_support);
        // The site button's intent carries the site address.
        assertEquals("http://sampledev.example", click(support.linkButton2).getDataString());
        // The follow button opens a follow address with a view intent.
        Intent follow = click(support.linkButton3);
        assertEquals(Intent.ACTION_VIEW, follow.getAction());
        assertEquals("https://twitter.com/intent/follow?screen_name=sampledev", follow.getDataString());
    }
}
