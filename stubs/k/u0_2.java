/* Stand-in for the support library's drop-down list view: a ListView whose selection can be hidden. */
package k;

import android.content.Context;
import android.widget.ListView;

public class u0_2 extends ListView {

    public u0_2(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        getSelector().setAlpha(hidden ? 0 : 255);
    }
}
