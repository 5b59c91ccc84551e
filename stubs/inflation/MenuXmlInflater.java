/* Stand-in for the support library's menu inflater: hands on to the framework's MenuInflater. */
package inflation;

import android.content.Context;
import android.view.MenuInflater;

import menu.MenuModel;

public class MenuXmlInflater extends MenuInflater {

    public MenuXmlInflater(Context context) {
        super(context);
    }

    public void inflate(int menuRes, MenuModel model) {
        inflate(menuRes, model.menu);
    }
}
