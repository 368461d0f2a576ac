package menu;

import androidx.appcompat.widget.Toolbar;

/** The toolbar's menu-item click listener under the name the favourites screen implements. */
public interface MenuItemClickListener extends Toolbar.OnMenuItemClickListener {
}
