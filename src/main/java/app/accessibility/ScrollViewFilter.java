package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Argument class of the set-selection action (131072); stands where androidx.core uses
 * AccessibilityViewCommand.SetSelectionArguments (a final class, so this extends its base).
 */
public final class ScrollViewFilter extends AccessibilityViewCommand.CommandArguments {
}
