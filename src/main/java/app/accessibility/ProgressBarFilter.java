package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Argument class of the set-progress action; stands where androidx.core uses
 * AccessibilityViewCommand.SetProgressArguments (a final class, so this extends its base).
 */
public final class ProgressBarFilter extends AccessibilityViewCommand.CommandArguments {
}
