package app.ui.widget;

import androidx.appcompat.widget.Toolbar;

/** The toolbar's menu-item click listener under the name the category grid implements. */
public interface OnMenuItemClickListener extends Toolbar.OnMenuItemClickListener {
}
