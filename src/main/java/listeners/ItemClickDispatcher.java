package listeners;

import android.view.View;
import android.widget.AdapterView;

import app.keno.ui.WordListFragment;

/**
 * Item-click listener of the history list: the row tapped becomes the selection and the delete
 * button shows. A blank row only separates games, so it selects nothing.
 */
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {

    public final int kind;
    public final WordListFragment fragment;

    public ItemClickDispatcher(WordListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String item = parent.getItemAtPosition(position).toString();
        // A blank row hides the delete button but leaves the earlier selectedItem and
        // selectedPosition as they were.
        if (item.isEmpty()) {
            fragment.deleteButton.setVisibility(View.INVISIBLE);
            return;
        }
        fragment.selectedItem = item;
        fragment.selectedPosition = position;
        fragment.deleteButton.setVisibility(View.VISIBLE);
    }
}
