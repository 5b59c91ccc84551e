package menu;

import android.view.Menu;

/** Stand-in for the support library's menu model: holds the framework menu that items go into. */
public class MenuModel {

    public final Menu menu;

    public MenuModel(Menu menu) {
        this.menu = menu;
    }
}
