/*
 * Stand-in for the support library's popup menu under its short name: hands on to the framework's
 * PopupMenu. f is its menu, h shows it at the anchor, and the item chosen goes to the listener i.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import menu.MenuModel;
import menu.PopupPresenter;

public class kd {

    public final MenuModel f;
    public final PopupPresenter h;
    public PopupMenu.OnMenuItemClickListener i;

    public kd(Context context, View anchor) {
        PopupMenu popup = new PopupMenu(context, anchor);
        f = new MenuModel(popup.getMenu());
        h = new PopupPresenter(popup, anchor);
        popup.setOnMenuItemClickListener(item -> i != null && i.onMenuItemClick(item));
    }
}
