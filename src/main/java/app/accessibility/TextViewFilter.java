package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Argument class of the move-at-granularity actions (256, 512); stands where androidx.core uses
 * AccessibilityViewCommand.MoveAtGranularityArguments (a final class, so this extends its base).
 */
public final class TextViewFilter extends AccessibilityViewCommand.CommandArguments {
}
