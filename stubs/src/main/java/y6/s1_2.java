// Stand-in for an R8-renamed AndroidSVG internal used only by the SVG branch of app/render/TaskDispatcher.kt:
// an SVG document. d reads one from a stream; a is its root element (the <svg> attributes are
// read: width, height, viewBox, preserveAspectRatio), a() its size box, b(id) an element by id,
// b its CSS rules.
package y6;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class s1_2 {

    /** The CSS rules of the document; c adds a rule set, b lists the rules. */
    public static final class Rules {
        public List<m_2> b = new ArrayList<>();

        public void c(f0.j1_2 ruleSet) {
            if (ruleSet.b != null) {
                for (Object rule : ruleSet.b) {
                    b.add((m_2) rule);
                }
            }
        }
    }

    public r1_2 a;
    public final Rules b = new Rules();
    private final Map<String, r1_2> byId = new HashMap<>();

    public static s1_2 d(InputStream input) {
        s1_2 document = new s1_2();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(input, null);
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    r1_2 element = new r1_2();
                    element.id = parser.getAttributeValue(null, "id");
                    String viewBox = parser.getAttributeValue(null, "viewBox");
                    if (viewBox != null) {
                        String[] parts = viewBox.trim().split("[\\s,]+");
                        if (parts.length == 4) {
                            element.o = new t_2(Float.parseFloat(parts[0]), Float.parseFloat(parts[1]),
                                    Float.parseFloat(parts[2]), Float.parseFloat(parts[3]));
                        }
                    }
                    String ratio = parser.getAttributeValue(null, "preserveAspectRatio");
                    if (ratio != null) {
                        element.n = new s_2(ratio);
                    }
                    String width = parser.getAttributeValue(null, "width");
                    String height = parser.getAttributeValue(null, "height");
                    if (width != null) {
                        element.r = l2_2.w(width);
                    }
                    if (height != null) {
                        element.s = l2_2.w(height);
                    }
                    if (document.a == null && "svg".equals(parser.getName())) {
                        document.a = element;
                    }
                    if (element.id != null) {
                        document.byId.put(element.id, element);
                    }
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException | NumberFormatException e) {
            throw new IllegalArgumentException("Cannot read SVG: " + e.getMessage(), e);
        }
        return document;
    }

    /** The document size box: width c and height d, -1 where unknown. */
    public t_2 a() {
        float width = a != null && a.r != null && !a.r.percent ? a.r.value : -1f;
        float height = a != null && a.s != null && !a.s.percent ? a.s.value : -1f;
        if ((width < 0 || height < 0) && a != null && a.o != null) {
            width = width < 0 ? a.o.c : width;
            height = height < 0 ? a.o.d : height;
        }
        return new t_2(0f, 0f, width, height);
    }

    public Object b(String id) {
        return byId.get(id);
    }
}
