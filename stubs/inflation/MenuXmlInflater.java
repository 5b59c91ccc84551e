package inflation;

import android.content.Context;
import android.view.MenuInflater;

import menu.MenuModel;

/** Stand-in for the support library's menu inflater: hands on to the framework's MenuInflater. */
public class MenuXmlInflater extends MenuInflater {

    public MenuXmlInflater(Context context) {
        super(context);
    }

    public void inflate(int menuRes, MenuModel model) {
        inflate(menuRes, model.menu);
    }
}
