/*
 * Shared set-up and probes for the screen tests. Before each test it clears static state. start()
 * launches MainActivity and takes its three screens by index. Other helpers advance the main
 * looper, read and write files in the app's files directory, and read the latest dialog or a
 * list's rows.
 */
package app.keno.ui;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import com.bumptech.glide.Glide;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Starts the app as its launcher does and reads what it shows and writes. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    protected MainActivity activity;
    protected KenoFragment game;
    protected WordListFragment history;
    protected GameMenuFragment support;

    /** Static state outlives a test: the history in memory, and Glide bound to the last test's app. */
    @Before
    public void clearStaticState() throws Exception {
        AppConstants.historyByDate.clear();
        AppConstants.selectedDateIndex = 0;
        // Glide's tearDown is not public, so it is reached by reflection and invoked statically
        // with a null target.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    protected void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        // The casts rely on the screen order of MainActivity.screens: game, history, support.
        game = (KenoFragment) activity.screens[0];
        history = (WordListFragment) activity.screens[1];
        support = (GameMenuFragment) activity.screens[2];
    }

    /** Runs layout passes, the spinners' selection callbacks and Glide's picture loads. */
    protected static void idle() {
        // Ten passes of 50 ms let work posted by one pass, such as a load started from a selection
        // callback, run in a later one.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    protected void tab(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static File file(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    protected static String read(String name) throws IOException {
        return new String(Files.readAllBytes(file(name).toPath()), UTF_8);
    }

    protected static void write(String name, String content) throws IOException {
        Files.write(file(name).toPath(), content.getBytes(UTF_8));
    }

    protected static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static String latestDialogMessage() {
        return shadowOf(latestDialog()).getMessage().toString();
    }

    protected static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // A list with no adapter yields an empty row list.
        for (int i = 0; list.getAdapter() != null && i < list.getCount(); i++) {
            rows.add(list.getItemAtPosition(i).toString());
        }
        return rows;
    }
}
