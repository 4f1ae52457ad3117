package xml

import org.xmlpull.v1.XmlPullParser

/**
 * Small helpers over an XmlPullParser positioned on an event.
 */
object XmlParserHelpers {
    @JvmStatic
    fun isStartTag(parser: XmlPullParser, name: String): Boolean =
        parser.eventType == XmlPullParser.START_TAG && parser.name == name

    @JvmStatic
    fun isEndTag(parser: XmlPullParser, name: String): Boolean =
        parser.eventType == XmlPullParser.END_TAG && parser.name == name

    /** The value of the attribute with this qualified name on the current tag, or null. */
    @JvmStatic
    fun attributeValue(parser: XmlPullParser, name: String): String? {
        for (i in 0 until parser.attributeCount) {
            if (parser.getAttributeName(i) == name) return parser.getAttributeValue(i)
        }
        return null
    }
}
