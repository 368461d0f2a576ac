package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Argument class of the move-window action; stands where androidx.core uses
 * AccessibilityViewCommand.MoveWindowArguments (a final class, so this extends its base).
 */
public final class WindowFilter extends AccessibilityViewCommand.CommandArguments {
}
