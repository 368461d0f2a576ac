/*
 * Item click listener whose behaviour depends on type. With type 0, anchorView is searched for the
 * search text field and the click is forwarded to that field's own listener. Otherwise anchorView
 * must be an f8.q_2, whose popup e provides the list, the fallback selection and the final
 * dismissal.
 */
package app.ui.widget;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

import app.ui.widget.i2_2;

/**
 * With type 0, the position goes to the SearchView's suggestion click handling. Otherwise the dropdown records the
 * selection and notifies its listener.
 */
public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final View anchorView;
    public final int type;

    public ItemClickHandler(View anchorView, int type) {
        this.type = type;
        this.anchorView = anchorView;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        if (type == 0) {
            ((SearchView.SearchAutoComplete) anchorView.findViewById(androidx.appcompat.R.id.search_src_text)).getOnItemClickListener().onItemClick(adapterView, view, position, id);
            return;
        }
        Object selected;
        // A negative position carries no row, so the popup list's selected item is used, or null
        // when the popup is hidden.
        if (position < 0) {
            i2_2 popup = ((f8.q_2) anchorView).e;
            selected = !popup.y.isShowing() ? null : popup.c.getSelectedItem();
        } else {
            selected = ((f8.q_2) anchorView).getAdapter().getItem(position);
        }
        f8.q_2 dropdown = (f8.q_2) anchorView;
        f8.q_2.a(dropdown, selected);
        AdapterView.OnItemClickListener userListener = dropdown.getOnItemClickListener();
        i2_2 popup = dropdown.e;
        if (userListener != null) {
            if (view == null || position < 0) {
                view = popup.y.isShowing() ? popup.c.getSelectedView() : null;
                position = !popup.y.isShowing() ? -1 : popup.c.getSelectedItemPosition();
                id = !popup.y.isShowing() ? Long.MIN_VALUE : popup.c.getSelectedItemId();
            }
            // The listener receives the popup list c as its AdapterView rather than the
            // adapterView given to this method.
            userListener.onItemClick(popup.c, view, position, id);
        }
        popup.dismiss();
    }
}
