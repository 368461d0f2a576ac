package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Argument class of the scroll-to-position action; stands where androidx.core uses
 * AccessibilityViewCommand.ScrollToPositionArguments (a final class, so this extends its base).
 */
public final class ListViewFilter extends AccessibilityViewCommand.CommandArguments {
}
