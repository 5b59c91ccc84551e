package app.keno.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

public abstract class AppConstants {

    /**
     * Fallback count used when no other count is chosen; its readers aren't shown, so changing it
     * may affect any of them.
     */
    public static final int defaultCount = 4;
    public static final Locale usLocale = new Locale("en", "US");
    public static final String storageKeyFirst = "lgi.xmx";
    public static final String storageKeySecond = "sg.xmx";

    /** Saved number lines keyed by formatted date; each entry is "game>numbers". */
    public static final LinkedHashMap<String, ArrayList<String>> historyByDate = new LinkedHashMap<>();

    /** Index into the keyset of historyByDate marking the “current” date line. */
    public static int selectedDateIndex = 0;
}
