/*
 * Inflates a ColorStateList from an XML colour resource by passing the parser, attributes and
 * theme straight to androidx's ColorStateListInflaterCompat; the class holds only that one static
 * call.
 */
package app.widget;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.core.content.res.ColorStateListInflaterCompat;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/** androidx ColorStateListInflaterCompat under the name the complex colour inflater calls. */
public final class ImageListTypeToken {
    /**
     * Private so that no instances exist, because the call is static.
     */
    private ImageListTypeToken() {
    }

    public static ColorStateList inflateColorStateList(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        return ColorStateListInflaterCompat.createFromXmlInner(resources, parser, attrs, theme);
    }
}
