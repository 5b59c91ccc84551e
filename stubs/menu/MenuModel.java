/* Stand-in for the support library's menu model: holds the framework menu that items go into. */
package menu;

import android.view.Menu;

public class MenuModel {

    public final Menu menu;

    public MenuModel(Menu menu) {
        this.menu = menu;
    }
}
