/* Stand-in for the support library's popup helper: shows the framework PopupMenu at its anchor. */
package menu;

import android.view.View;
import android.widget.PopupMenu;

public class PopupPresenter {

    public final View anchor;
    private final PopupMenu popup;
    private boolean showing;

    public PopupPresenter(PopupMenu popup, View anchor) {
        this.popup = popup;
        this.anchor = anchor;
        popup.setOnDismissListener(menu -> showing = false);
    }

    public boolean isShowing() {
        return showing;
    }

    public void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
        popup.show();
        showing = true;
    }
}
