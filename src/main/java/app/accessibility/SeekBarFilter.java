package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Argument class of the set-text action (2097152); stands where androidx.core uses
 * AccessibilityViewCommand.SetTextArguments (a final class, so this extends its base).
 */
public final class SeekBarFilter extends AccessibilityViewCommand.CommandArguments {
}
