/*
 * Parses XMP motion-photo metadata into a timestamp and a list of container items, and also holds
 * unrelated static helpers for padding and box layout nodes, view visibility codes, audio frame
 * lengths, thread-context save and restore, subscription lookups and priority-filtered logging.
 * parseXmpMetadata walks the pull parser through the XMP packet and hands each directory element
 * to parseContainerDirectory, which returns the item list that becomes the result. The value from
 * resolveContextState must later be passed to restoreThreadContext on the same context so each
 * element gets back the value it replaced. cachedWriter, cachedDecoder and refCount are mutable
 * shared state, and only refCount is changed here, by release.
 */
package media.motionphoto

import android.util.Log
import android.view.View
import androidx.compose.ui.layout.a_2
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.emoji2.text.t_2
import androidx.recyclerview.widget.j_2
import arrange.ArrangeFunction
import collect.ItemList
import collect.RegularItemList
import com.google.android.gms.common.Feature
import com.google.android.gms.internal.measurement.l3_2
import com.zentatra.medace.api.subscription.subscription.Sub
import common.Checks
import compose.ComposeNodes
import coroutine.ComparatorKeys
import event.DownloadEvent
import execution.ExecutionContext
import flow.ValueState
import format.LogFormat
import java.io.IOException
import kotlinx.coroutines.ThreadContextElement
import java.io.StringReader
import layout.CrossAlignment
import layout.EmptyBoxPolicy
import layout.LinearMeasurePolicy
import layout.PaddingElement
import layout.PaddingSpec
import metadata.ContainerItem
import node.UiNodeSetters
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import parcel.ParcelReader
import parser.ContentParseException
import app.nav.ProductType
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerWrapper
import runtime.endGroup
import runtime.nodeExpected
import runtime.startGroup
import sizing.CapacityMath
import app.constants.SubscriptionStatus
import store.ValueDecoder
import store.ValueWriter
import support.ValueHelpers
import threadstate.ThreadState
import ui.modifier.Modifier
import androidx.compose.ui.unit.Density
import unit.StaticPageNavAction
import xml.XmlParserHelpers

object MotionPhotoUtils {

    /**
     * Order matters in these tag arrays because each lookup uses firstNotNullOfOrNull, so the
     * first tag present wins even if a later alias has a different value.
     */
    @JvmField
    val MOTION_PHOTO_TAGS = arrayOf(
        "Camera:MotionPhoto", "GCamera:MotionPhoto",
        "Camera:MicroVideo", "GCamera:MicroVideo"
    )

    @JvmField
    val PRESENTATION_TIMESTAMP_TAGS = arrayOf(
        "Camera:MotionPhotoPresentationTimestampUs",
        "GCamera:MotionPhotoPresentationTimestampUs",
        "Camera:MicroVideoPresentationTimestampUs",
        "GCamera:MicroVideoPresentationTimestampUs"
    )

    @JvmField
    val MICRO_VIDEO_OFFSET_TAGS = arrayOf(
        "Camera:MicroVideoOffset", "GCamera:MicroVideoOffset"
    )

    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    fun parseXmpMetadata(xmpString: String): j_2? {
        val factory = XmlPullParserFactory.newInstance()
        val parser = factory.newPullParser().apply {
            setInput(StringReader(xmpString))
        }

        // The first event after setInput must be the start of x:xmpmeta; a leading declaration or
        // any other element makes the whole parse fail with a malformed-content exception.
        parser.next()
        if (!XmlParserHelpers.isStartTag(parser, "x:xmpmeta")) {
            throw ContentParseException.createMalformed("Couldn't find xmp metadata", null)
        }

        var containerItems: RegularItemList = RegularItemList.EMPTY
        // This value is the unset sentinel; it stays in place unless a Description supplies a
        // timestamp other than -1.
        var presentationTimestampUs = -9223372036854775807L

        // The loop reads events until the closing x:xmpmeta, so every Description and Directory
        // element at any depth is visited in document order.
        do {
            parser.next()
            when {
                XmlParserHelpers.isStartTag(parser, "rdf:Description") -> {
                    // The first tag present decides whether this is a motion photo
                    val hasFlag = MOTION_PHOTO_TAGS.firstNotNullOfOrNull { tag ->
                        XmlParserHelpers.attributeValue(parser, tag)
                    }?.toInt() == 1

                    // A Description without a flag of 1 ends parsing at once with null, even if
                    // later elements would qualify; a non-numeric flag throws
                    // NumberFormatException instead.
                    if (!hasFlag) return null

                    // A stored value of -1 counts as unset
                    presentationTimestampUs = PRESENTATION_TIMESTAMP_TAGS.firstNotNullOfOrNull { tag ->
                        XmlParserHelpers.attributeValue(parser, tag)
                    }?.toLong()?.takeIf { it != -1L } ?: -9223372036854775807L

                    // With an offset such as "12345", the list becomes a JPEG item with zero
                    // length and a video/mp4 item whose length field holds 12345; without one, any
                    // list from an earlier directory is cleared.
                    containerItems = MICRO_VIDEO_OFFSET_TAGS
                        .firstNotNullOfOrNull { tag ->
                            XmlParserHelpers.attributeValue(parser, tag)?.let { offset ->
                                ItemList.of(
                                    ContainerItem("image/jpeg", 0L, 0L),
                                    ContainerItem("video/mp4", offset.toLong(), 0L)
                                )
                            }
                        } ?: RegularItemList.EMPTY
                }

                // A directory replaces whatever list an earlier Description or directory produced,
                // so the last one in the packet decides the result.
                XmlParserHelpers.isStartTag(parser, "Container:Directory") -> {
                    containerItems = parseContainerDirectory(parser, "Container", "Item")
                }

                XmlParserHelpers.isStartTag(parser, "GContainer:Directory") -> {
                    containerItems = parseContainerDirectory(parser, "GContainer", "GContainerItem")
                }
            }
        } while (!XmlParserHelpers.isEndTag(parser, "x:xmpmeta"))

        // A flagged photo with no offset and no usable directory still yields null.
        return if (containerItems.isEmpty()) null
        else j_2(presentationTimestampUs, containerItems)
    }

    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    fun parseContainerDirectory(
        parser: XmlPullParser,
        containerPrefix: String,
        itemPrefix: String
    ): RegularItemList {
        val initialCapacity = 4
        l3_2.j(initialCapacity, "initialCapacity")
        // Items go into a growable array that starts with room for four, e.g. the fifth item
        // triggers a copy to the capacity from CapacityMath.expandedCapacity.
        var items = arrayOfNulls<Any>(initialCapacity)
        var itemCount = 0

        // The item element name uses the container prefix while its attributes use the item
        // prefix, e.g. GContainer:Item carrying GContainerItem:Mime.
        val itemTag = "$containerPrefix:Item"
        val directoryTag = "$containerPrefix:Directory"
        val mimeTag = "$itemPrefix:Mime"
        val semanticTag = "$itemPrefix:Semantic"
        val lengthTag = "$itemPrefix:Length"
        val paddingTag = "$itemPrefix:Padding"

        do {
            parser.next()
            if (XmlParserHelpers.isStartTag(parser, itemTag)) {
                val mime = XmlParserHelpers.attributeValue(parser, mimeTag)
                val semantic = XmlParserHelpers.attributeValue(parser, semanticTag)
                val length = XmlParserHelpers.attributeValue(parser, lengthTag)
                val padding = XmlParserHelpers.attributeValue(parser, paddingTag)

                // One item lacking Mime or Semantic discards the whole directory, not just that
                // item; missing Length or Padding default to 0.
                if (mime == null || semantic == null) return RegularItemList.EMPTY

                val item = ContainerItem(
                    mime,
                    length?.toLong() ?: 0L,
                    padding?.toLong() ?: 0L
                )

                if (items.size < itemCount + 1) {
                    items = items.copyOf(CapacityMath.expandedCapacity(items.size, itemCount + 1))
                }
                items[itemCount] = item
                itemCount++
            }
        } while (!XmlParserHelpers.isEndTag(parser, directoryTag))

        // Only the first itemCount slots are used, so trailing null capacity is never exposed.
        return ItemList.fromArray(itemCount, items)
    }

    @JvmStatic
    fun wrapValue(value: Any?): ValueState = ValueState(value ?: ParcelReader.NULL_VALUE)

    @JvmStatic
    fun zeroInsets(): PaddingSpec = PaddingSpec(0f, 0f, 0f, 0f)

    @JvmStatic
    fun visibilityState(view: View): Int = when {
        // This check must come before the plain VISIBLE case so a fully transparent visible view
        // maps to the same code as INVISIBLE.
        view.alpha == 0f && view.visibility == View.VISIBLE -> 4
        view.visibility == View.VISIBLE -> 2
        view.visibility == View.INVISIBLE -> 4
        view.visibility == View.GONE -> 3
        else -> throw IllegalArgumentException(Checks.concat("Unknown visibility ", view.visibility))
    }

    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun boxLayout(modifier: Modifier, content: Composer, changed: Int) {
        val bl = content as ComposerImpl
        // Each startGroup here is matched by one of the four endGroup calls at the end; adding or
        // removing a group call unbalances the composer.
        bl.startGroup(-72882467)

        val measurePolicy = EmptyBoxPolicy.DEFAULT

        bl.startGroup(-1323940314)
        val currentDensity = bl.consume(LocalDensity) as Density?
        val layoutDirection = bl.consume(LocalLayoutDirection) as StaticPageNavAction?
        val viewConfiguration = bl.consume(LocalViewConfiguration) as ViewConfiguration?

        val nodeFactory = UiNodeSetters.create

        val modifierComposable = a_2.h(modifier)
        // For changed = 1 this gives 0x1006, and the shift and mask passed to the modifier call
        // below turn that into 0.
        val materializerFlags = (changed shl 3 and 0x70 or 0x180) shl 9 and 0x1c00 or 6
        // The node can only be built against an Applier; otherwise the invalid-applier handler
        // runs and a NullPointerException is thrown.
        if (bl.applier !is Applier) {
            ComposeNodes.invalidApplier()
            throw NullPointerException()
        }
        bl.startNode()
        // A new node is created only during insertion; on recomposition the existing node is
        // reused, and the setters below update it.
        if (bl.inserting) bl.createNode(nodeFactory) else bl.useNode()
        bl.nodeExpected = false
        ComposeNodes.setValue(bl, measurePolicy, UiNodeSetters.setMeasurePolicy)
        ComposeNodes.setValue(bl, currentDensity, UiNodeSetters.setDensity)
        ComposeNodes.setValue(bl, layoutDirection, UiNodeSetters.setLayoutDirection)
        ComposeNodes.setValue(bl, viewConfiguration, UiNodeSetters.setViewConfiguration)
        // The modifier content is run after the node's measure policy, density, layout direction
        // and view configuration are set.
        modifierComposable.invoke(ComposerWrapper(bl), bl, materializerFlags shr 3 and 0x70)
        bl.startGroup(2058660585)

        bl.endGroup(false)
        bl.endGroup(true)
        bl.endGroup(false)
        bl.endGroup(false)
    }

    @JvmStatic
    fun Modifier.padding(all: Float): Modifier =
        this.then(PaddingElement(all, all, all, all))

    /**
     * Horizontal fills start and end and vertical fills top and bottom, so padding(4f, 8f) gives
     * start 4, top 8, end 4, bottom 8.
     */
    @JvmStatic
    fun Modifier.padding(horizontal: Float, vertical: Float): Modifier =
        this.then(PaddingElement(horizontal, vertical, horizontal, vertical))

    /** Horizontal padding, zero when bit 1 of [mask] is set; vertical padding is always zero. */
    @JvmStatic
    fun paddingOrZero(modifier: Modifier, horizontal: Float, mask: Int): Modifier =
        modifier.padding(if (mask and 1 != 0) 0f else horizontal, 0f)

    @JvmStatic
    fun Modifier.padding(start: Float, top: Float, end: Float, bottom: Float): Modifier =
        this.then(PaddingElement(start, top, end, bottom))

    /** Each side is zero when its bit in [mask] is set (1 start, 2 top, 4 end, 8 bottom). */
    @JvmStatic
    fun paddingOrZero(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            if (mask and 1 != 0) 0f else start,
            if (mask and 2 != 0) 0f else top,
            if (mask and 4 != 0) 0f else end,
            if (mask and 8 != 0) 0f else bottom
        )

    @JvmField
    val sharedHolder = DownloadEvent(3)

    @JvmField
    val AUDIO_TYPE_IDS = intArrayOf(1, 2, 3, 6)
    @JvmField
    val SAMPLE_RATES = intArrayOf(48000, 44100, 32000)
    @JvmField
    val LOW_SAMPLE_RATES = intArrayOf(24000, 22050, 16000)
    @JvmField
    val CHANNEL_COUNTS = intArrayOf(2, 1, 2, 3, 3, 4, 4, 5)
    @JvmField
    val BITRATE_TABLE = intArrayOf(32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640)
    @JvmField
    val FRAME_SIZE_TABLE = intArrayOf(69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393)

    @JvmStatic
    fun getFrameLength(sampleRateIdx: Int, bitrateIdx: Int): Int {
        // Each pair of bitrate indices shares a table row, e.g. indices 6 and 7 both read row 3;
        // indices from 38 and up, or any negative index, return -1.
        val t = bitrateIdx / 2
        if (sampleRateIdx < 0 || sampleRateIdx >= 3) return -1
        if (bitrateIdx < 0 || t >= 19) return -1
        val sr = SAMPLE_RATES[sampleRateIdx]
        // At 44100 the odd index of a pair adds one before doubling, e.g. index 3 gives 2 * (87 +
        // 1) = 176; at 48000 index 4 gives 4 * 48 = 192, and at 32000 it gives 6 * 48 = 288.
        return if (sr == 44100) {
            2 * (FRAME_SIZE_TABLE[t] + bitrateIdx % 2)
        } else {
            val bps = BITRATE_TABLE[t]
            if (sr == 32000) 6 * bps else 4 * bps
        }
    }

    @JvmStatic
    fun createOrientedLayout(
        orientation: Int,
        horizontalAlignment: ArrangeFunction,
        verticalAlignment: Float,
        crossAxisSize: CrossAlignment
    ): LinearMeasurePolicy {
        ValueHelpers.checkValue(orientation, "orientation")
        ValueHelpers.checkValue(1, "crossAxisSize")
        return LinearMeasurePolicy(orientation, horizontalAlignment, verticalAlignment, crossAxisSize)
    }

    @JvmField
    val NONE_MARKER = t_2("NONE", 5)
    @JvmField
    val PENDING_MARKER = t_2("PENDING", 5)
    @JvmField
    val NO_THREAD_ELEMENTS_MARKER = t_2("NO_THREAD_ELEMENTS", 5)

    @JvmStatic
    fun ExecutionContext.resolveContextState(contextKey: Any?): Any? {
        // With no key supplied, the context is folded with COUNT_ALL to decide how many elements
        // must be handled.
        val key = contextKey ?: this.getCoroutineContextValue()
        return when {
            // A count of 0 returns the marker so restoreThreadContext can skip all work by
            // identity comparison.
            key === 0 -> NO_THREAD_ELEMENTS_MARKER
            // Any other count folds every element into a ThreadState, and that ThreadState is what
            // restoreThreadContext later walks.
            key is Int -> this.fold(ThreadState(this, key), ComparatorKeys.UPDATE_STATE)
            // With one element the fold gives the element itself; the value it replaced is the state.
            else -> {
                @Suppress("UNCHECKED_CAST")
                (key as ThreadContextElement<Any?>).updateThreadContext(this)
            }
        }
    }

    @JvmStatic
    fun ExecutionContext.getCoroutineContextValue(): Any = this.fold(0, ComparatorKeys.COUNT_ALL)!!

    @JvmStatic
    fun ExecutionContext.restoreThreadContext(previousThreadContext: Any?) {
        // The marker means nothing was installed, so there is nothing to undo.
        if (previousThreadContext === NO_THREAD_ELEMENTS_MARKER) return
        // Any other non-ThreadState value came from a single element, so that one element is found
        // again and given back its saved value.
        if (previousThreadContext !is ThreadState) {
            @Suppress("UNCHECKED_CAST")
            (this.fold(null, ComparatorKeys.FIND_ONE) as ThreadContextElement<Any?>)
                .restoreThreadContext(this, previousThreadContext)
            return
        }

        // Restored in reverse order of installation.
        val threadElements = previousThreadContext.elements
        // Each element receives the saved value at its own index, walking from the last index down
        // to 0.
        var lastIndex = threadElements.size - 1
        while (lastIndex >= 0) {
            val lastElement = threadElements[lastIndex]!!
            lastElement.restoreThreadContext(this, previousThreadContext.values[lastIndex])
            lastIndex--
        }
    }

    const val DEFAULT_FLAGS = 0
    @Volatile
    @JvmField
    var cachedWriter: ValueWriter? = null
    @Volatile
    @JvmField
    var cachedDecoder: ValueDecoder? = null
    /**
     * refCount is neither volatile nor synchronized, unlike the two cached fields above.
     */
    @JvmField
    var refCount = 0

    @JvmStatic
    fun findActiveSubscription(subs: List<Sub>, pt: ProductType, sub: SubscriptionStatus): Sub? {
        // Returns the first sub that matches both the status code and the product code and still
        // has days left; a sub with 0 days left never matches.
        return subs.find { it.status == sub.code && it.prodCode == pt.code && it.daysLeft > 0 }
    }

    @JvmStatic
    fun hasExpiredTrial(subs: List<Sub>, pt: ProductType): Boolean {
        // True as soon as any sub for the product has status 6 and zero or negative days left.
        return subs.any { it.status == 6 && it.prodCode == pt.code && it.daysLeft <= 0 }
    }

    @JvmField
    val USER_CONSENT_FEATURE = Feature("user_consent", 2L)
    @JvmField
    val REQUIRED_FEATURES = arrayOf(USER_CONSENT_FEATURE)

    @JvmStatic
    fun release() {
        // The count never goes below zero, so extra release calls have no effect.
        if (refCount > 0) refCount--
    }

    @JvmStatic
    fun warn(tag: Any?, message: String?, vararg args: Any?) {
        log(5, tag, null, message, *args)
    }

    @JvmStatic
    fun debug(tag: Any?, message: String?, vararg args: Any?) {
        log(3, tag, null, message, *args)
    }

    @JvmStatic
    fun log(priority: Int, tag: Any?, error: Throwable?, message: String?, vararg args: Any?) {
        // Priorities below 5 return before anything is printed, so debug calls at 3 produce no
        // output and only warn or higher reach Log.
        if (priority < 5) return
        // A Class tag is used as given and any other tag contributes its runtime class; a null tag
        // fails here with a NullPointerException once priority passes the threshold.
        val subTag = tag as? Class<*> ?: tag!!.javaClass
        Log.println(priority, "FileDownloader.".plus(subTag.simpleName), LogFormat.format(message, *args))
        error?.printStackTrace()
    }
}
