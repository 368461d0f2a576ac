package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Argument class of the move-html-element actions (1024, 2048); stands where androidx.core uses
 * AccessibilityViewCommand.MoveHtmlArguments (a final class, so this extends its base).
 */
public final class EditTextFilter extends AccessibilityViewCommand.CommandArguments {
}
