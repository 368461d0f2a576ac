/*
 * Static forwarding of two TypedArrayUtils calls, with no state of its own.
 */
package res;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.res.TypedArrayUtils;

import org.xmlpull.v1.XmlPullParser;

/** AndroidX's TypedArrayUtils under the name the complex-colour inflater uses. */
public final class TypedArrayHelper {
    private TypedArrayHelper() {
    }

    /**
     * Resolves the attributes through the theme when one is given, and through the resources alone
     * when theme is null.
     */
    public static TypedArray obtainAttributes(Resources res, Resources.Theme theme, AttributeSet set, int[] attrs) {
        return TypedArrayUtils.obtainAttributes(res, theme, set, attrs);
    }

    /**
     * Reports whether the XML element declares the attribute in the Android namespace.
     */
    public static boolean hasAttribute(XmlPullParser parser, String attrName) {
        return TypedArrayUtils.hasAttribute(parser, attrName);
    }
}
