/* Stand-in for the support library's drop-down list view: a ListView whose selection can be hidden. */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class DropDownListView extends ListView {

    public DropDownListView(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        getSelector().setAlpha(hidden ? 0 : 255);
    }
}
