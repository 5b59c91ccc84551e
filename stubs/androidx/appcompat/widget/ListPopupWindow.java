/* Stand-in for the support library's list popup: mDropDownList is its drop-down list. */
package androidx.appcompat.widget;

public class ListPopupWindow {

    public DropDownListView mDropDownList;
}
