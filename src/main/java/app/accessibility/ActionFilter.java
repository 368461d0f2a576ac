package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/** androidx.core's AccessibilityViewCommand under the name the action table uses. */
public interface ActionFilter extends AccessibilityViewCommand {
}
