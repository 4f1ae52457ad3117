/*
 * Bridges Java callers to native 3D avatar methods, converting between ConfAppProtos messages and
 * raw byte arrays. Each public wrapper serializes its protobuf argument (or builds a
 * Custom3DAvatarID from ints), calls the matching private native method, and, where bytes come
 * back, parses them into a message. When the native call returns null or the bytes fail to parse,
 * the wrapper logs and returns a locally built placeholder instead of null. For elements, items
 * and IDs that placeholder carries type -1 and index -1. Boolean and int results are passed
 * through unchanged after a debug log, and the only state is the single shared instance.
 */
package us.zoom.feature.videoeffects.jnibridge;

import com.belrozo.videobox.confapp.ConfAppProtos;

import java.util.HashMap;
import java.util.List;

import outline.ConcatHelper;

import us.google.protobuf.InvalidProtocolBufferException;
import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.BooleanFormatHelper;
import us.zoom.proguard.ExceptionFormatHelper;
import us.zoom.proguard.StringBuilderHelper;
import us.zoom.proguard.StringFormatHelper;

/**
 * Holds no fields besides the tag and the instance, so every call depends only on its arguments
 * and on whatever the native side keeps between calls.
 */
public class Custom3DAvatarDataMgr {
    private static final String TAG = "Custom3DAvatarDataMgr";
    /**
     * Created eagerly when the class loads, and the constructor is private, so this is the only
     * instance and getInstance never returns null.
     */
    private static Custom3DAvatarDataMgr instance = new Custom3DAvatarDataMgr();

    public static Custom3DAvatarDataMgr getInstance() {
        return instance;
    }

    /**
     * Looks up the components of one avatar by its type and index, for example type 3 and index 0
     * become Custom3DAvatarID{type: 3, index: 0} before serialization. Both a null native result
     * and a parse failure fall back to getEmptyComponents, so callers never receive null.
     */
    public ConfAppProtos.Custom3DAvatarComponents getAvatarComponent2(int type, int index) {
        ConfAppProtos.Custom3DAvatarComponents components;
        ZMLog.d(TAG, ConcatHelper.concat("getAvatarComponent() called with: type = [", type, "], index = [", index, "]"));
        ConfAppProtos.Custom3DAvatarID.Builder newBuilder = ConfAppProtos.Custom3DAvatarID.newBuilder();
        newBuilder.setType(type);
        newBuilder.setIndex(index);
        // The ID travels to native code only as its serialized protobuf bytes, never as a Java
        // object.
        byte[] avatarComponentImpl = getAvatarComponentImpl(newBuilder.build().toByteArray());
        if (avatarComponentImpl == null) {
            ZMLog.d(TAG, "getAvatarComponent() called, bytes == null");
            return getEmptyComponents();
        }
        ConfAppProtos.Custom3DAvatarComponents.Builder newBuilder2 = ConfAppProtos.Custom3DAvatarComponents.newBuilder();
        try {
            // mergeFrom throws InvalidProtocolBufferException on malformed bytes, which the catch
            // below turns into the empty fallback.
            newBuilder2.mergeFrom(avatarComponentImpl);
            components = newBuilder2.build();
            ZMLog.d(TAG, "getAvatarComponent() called with: ret = [" + components + "]");
        } catch (InvalidProtocolBufferException e) {
            ZMLog.d(TAG, ExceptionFormatHelper.format("getAvatarComponent() called, mergeFrom failed, e=", e));
            return getEmptyComponents();
        }
        return components;
    }

    /**
     * Returns the native count as is, with no range check; the value is only logged.
     */
    public int getElementColorsCountOfCategory2(int colorCategory) {
        int elementColorsCountOfCategoryImpl = getElementColorsCountOfCategoryImpl(colorCategory);
        ZMLog.d(TAG, ConcatHelper.concat("getElementColorsCountOfCategory() called with: colorCategory = [", colorCategory, "], ret = [", elementColorsCountOfCategoryImpl, "]"));
        return elementColorsCountOfCategoryImpl;
    }

    /**
     * Pass-through of the native avatar count; it can pair with getAvatarByIndex2 to walk avatars
     * by index.
     */
    public int getAvatarsCount2() {
        int avatarsCountImpl = getAvatarsCountImpl();
        ZMLog.d(TAG, StringFormatHelper.format("getAvatarsCount() called, ret = [", avatarsCountImpl, "]"));
        return avatarsCountImpl;
    }

    /**
     * Logs before the call and returns the native boolean without logging it. A null ID throws
     * NullPointerException at toByteArray before native code is reached.
     */
    public boolean duplicateAvatarById(ConfAppProtos.Custom3DAvatarID custom3DAvatarID) {
        ZMLog.d(TAG, "duplicateAvatarByIdImpl() called with: id = [" + custom3DAvatarID + "]");
        return duplicateAvatarByIdImpl(custom3DAvatarID.toByteArray());
    }

    /**
     * Same null-or-parse-failure fallback as getAvatarComponent2, but the caller supplies the
     * whole ID. The fallback element has id type -1 and index -1, so callers can tell it apart
     * from a real lookup.
     */
    public ConfAppProtos.Custom3DAvatarElement getElementById2(ConfAppProtos.Custom3DAvatarID custom3DAvatarID) {
        byte[] elementByIdImpl = getElementByIdImpl(custom3DAvatarID.toByteArray());
        if (elementByIdImpl == null) {
            ZMLog.d(TAG, "getElementById() called, bytes == null");
            return getEmptyElement();
        }
        ConfAppProtos.Custom3DAvatarElement.Builder newBuilder = ConfAppProtos.Custom3DAvatarElement.newBuilder();
        try {
            newBuilder.mergeFrom(elementByIdImpl);
            ConfAppProtos.Custom3DAvatarElement build = newBuilder.build();
            ZMLog.d(TAG, "getElementById() called with: id = [" + custom3DAvatarID + "], ret = [" + build + "]");
            return build;
        } catch (InvalidProtocolBufferException e) {
            ZMLog.d(TAG, ExceptionFormatHelper.format("getElementById() called, mergeFrom failed, e=", e));
            return getEmptyElement();
        }
    }

    /**
     * Reports the native download-in-progress state for all elements of one avatar. The log line
     * shows the result but not the ID.
     */
    public boolean isDownloadingAllElementsInAvatar2(ConfAppProtos.Custom3DAvatarID custom3DAvatarID) {
        boolean isDownloadingAllElementsInAvatarImpl = isDownloadingAllElementsInAvatarImpl(custom3DAvatarID.toByteArray());
        ZMLog.d(TAG, BooleanFormatHelper.format("isDownloadingAllElementsInAvatar() called with, ret = [", isDownloadingAllElementsInAvatarImpl, "]"));
        return isDownloadingAllElementsInAvatarImpl;
    }

    /**
     * Asks native code whether one element's data is still downloading; it can be checked together
     * with isElementDataReady before calling downloadElementData2.
     */
    public boolean isDownloadingElementData2(ConfAppProtos.Custom3DAvatarID custom3DAvatarID) {
        boolean isDownloadingElementDataImpl = isDownloadingElementDataImpl(custom3DAvatarID.toByteArray());
        ZMLog.d(TAG, "isDownloadingElementData() called with: id = [" + custom3DAvatarID + "], ret = [" + isDownloadingElementDataImpl + "]");
        return isDownloadingElementDataImpl;
    }

    /**
     * Returns the native readiness flag for a single element. The log line reuses the
     * getElementById label, so filter logs by the ret value, not by the method name.
     */
    public boolean isElementDataReady(ConfAppProtos.Custom3DAvatarID custom3DAvatarID) {
        boolean isElementDataReadyImpl = isElementDataReadyImpl(custom3DAvatarID.toByteArray());
        ZMLog.d(TAG, "getElementById() called with: id = [" + custom3DAvatarID + "], ret = [" + isElementDataReadyImpl + "]");
        return isElementDataReadyImpl;
    }

    /**
     * Removal result comes straight from native code, and no Java-side cache is updated
     * afterwards.
     */
    public boolean removeAvatar2(ConfAppProtos.Custom3DAvatarID custom3DAvatarID) {
        boolean removeAvatarImpl = removeAvatarImpl(custom3DAvatarID.toByteArray());
        ZMLog.d(TAG, "removeAvatar() called with: id = [" + custom3DAvatarID + "], ret = [" + removeAvatarImpl + "]");
        return removeAvatarImpl;
    }

    /**
     * Fetches one avatar item by ID. On a null result or parse failure it returns getEmptyItem,
     * whose ID is type -1 and index -1.
     */
    public ConfAppProtos.Custom3DAvatarItem getAvatarByID2(ConfAppProtos.Custom3DAvatarID custom3DAvatarID) {
        byte[] avatarByIDImpl = getAvatarByIDImpl(custom3DAvatarID.toByteArray());
        if (avatarByIDImpl == null) {
            ZMLog.d(TAG, "getAvatarByID() called, bytes == null");
            return getEmptyItem();
        }
        ConfAppProtos.Custom3DAvatarItem.Builder newBuilder = ConfAppProtos.Custom3DAvatarItem.newBuilder();
        try {
            newBuilder.mergeFrom(avatarByIDImpl);
            ConfAppProtos.Custom3DAvatarItem build = newBuilder.build();
            ZMLog.d(TAG, "getAvatarByID() called with: id = [" + custom3DAvatarID + "], ret = [" + build + "]");
            return build;
        } catch (InvalidProtocolBufferException e) {
            ZMLog.d(TAG, ExceptionFormatHelper.format("getAvatarByID() called, mergeFrom failed, e=", e));
            return getEmptyItem();
        }
    }

    /**
     * Adding an empty HashMap leaves the element map empty, so the result matches a freshly built
     * default Custom3DAvatarComponents.
     */
    private ConfAppProtos.Custom3DAvatarComponents getEmptyComponents() {
        ConfAppProtos.Custom3DAvatarComponents.Builder newBuilder = ConfAppProtos.Custom3DAvatarComponents.newBuilder();
        newBuilder.putAllElementMap(new HashMap<>());
        return newBuilder.build();
    }

    /**
     * All fields are left at protobuf defaults. Unlike the element and item placeholders, it has
     * no -1 sentinel for callers to test.
     */
    private ConfAppProtos.Custom3DAvatarElementColor getEmptyElementColor() {
        return ConfAppProtos.Custom3DAvatarElementColor.newBuilder().build();
    }

    private ConfAppProtos.Custom3DAvatarElement getEmptyElement() {
        ConfAppProtos.Custom3DAvatarElement.Builder newBuilder = ConfAppProtos.Custom3DAvatarElement.newBuilder();
        newBuilder.setId(getEmptyId());
        return newBuilder.build();
    }

    /**
     * Sentinel ID shared by getEmptyElement, getEmptyItem and addAvatarByComponent2. Type -1 and
     * index -1 mark a failed lookup or a failed add.
     */
    private ConfAppProtos.Custom3DAvatarID getEmptyId() {
        ConfAppProtos.Custom3DAvatarID.Builder newBuilder = ConfAppProtos.Custom3DAvatarID.newBuilder();
        newBuilder.setType(-1);
        newBuilder.setIndex(-1);
        return newBuilder.build();
    }

    /**
     * Pass-through count per element category; the category value is forwarded without validation.
     */
    public int getElementsCountOfCategory2(int category) {
        int elementsCountOfCategoryImpl = getElementsCountOfCategoryImpl(category);
        ZMLog.d(TAG, ConcatHelper.concat("getElementsCountOfCategory() called with: category = [", category, "], ret = [", elementsCountOfCategoryImpl, "]"));
        return elementsCountOfCategoryImpl;
    }

    /**
     * Needs no ID: native code supplies the default component set, and failures map to
     * getEmptyComponents just as in getAvatarComponent2.
     */
    public ConfAppProtos.Custom3DAvatarComponents getDefaultComponent2() {
        byte[] defaultComponentImpl = getDefaultComponentImpl();
        if (defaultComponentImpl == null) {
            ZMLog.d(TAG, "getDefaultComponent() called, bytes == null");
            return getEmptyComponents();
        }
        ConfAppProtos.Custom3DAvatarComponents.Builder newBuilder = ConfAppProtos.Custom3DAvatarComponents.newBuilder();
        try {
            newBuilder.mergeFrom(defaultComponentImpl);
            ConfAppProtos.Custom3DAvatarComponents build = newBuilder.build();
            ZMLog.d(TAG, "getDefaultComponent() called with: ret = [" + build + "]");
            return build;
        } catch (InvalidProtocolBufferException e) {
            ZMLog.d(TAG, ExceptionFormatHelper.format("getDefaultComponent() called, mergeFrom failed, e=", e));
            return getEmptyComponents();
        }
    }

    /**
     * No-argument counterpart of isDownloadingAllElementsInAvatar2 for the default component set.
     */
    public boolean isDownloadingAllElementsInDefaultComponent2() {
        boolean isDownloadingAllElementsInDefaultComponentImpl = isDownloadingAllElementsInDefaultComponentImpl();
        ZMLog.d(TAG, BooleanFormatHelper.format("isDownloadingAllElementsInDefaultComponent() called with, ret = [", isDownloadingAllElementsInDefaultComponentImpl, "]"));
        return isDownloadingAllElementsInDefaultComponentImpl;
    }

    /**
     * Forwards the raw type int and logs both it and the result.
     */
    public boolean isCustom3DAvatar2(int type) {
        boolean isCustom3DAvatarImpl = isCustom3DAvatarImpl(type);
        ZMLog.d(TAG, "isCustom3DAvatar() called with: type = [" + type + "], ret = [" + isCustom3DAvatarImpl + "]");
        return isCustom3DAvatarImpl;
    }

    /**
     * Addresses an element by category and position rather than by ID. Failures return the -1/-1
     * placeholder element.
     */
    public ConfAppProtos.Custom3DAvatarElement getElementByCategoryAndIndex2(int category, int index) {
        byte[] elementByCategoryAndIndexImpl = getElementByCategoryAndIndexImpl(category, index);
        if (elementByCategoryAndIndexImpl == null) {
            ZMLog.d(TAG, "getElementByCategoryAndIndex() called, bytes == null");
            return getEmptyElement();
        }
        ConfAppProtos.Custom3DAvatarElement.Builder newBuilder = ConfAppProtos.Custom3DAvatarElement.newBuilder();
        try {
            newBuilder.mergeFrom(elementByCategoryAndIndexImpl);
            ConfAppProtos.Custom3DAvatarElement build = newBuilder.build();
            // The log message is built with StringBuilderHelper and then appended, so the
            // message's toString runs only on success.
            ZMLog.d(TAG, StringBuilderHelper.create("getElementByCategoryAndIndex() called with: category = [", category, "], index = [", index, "], ret = [").append(build).append("]").toString());
            return build;
        } catch (InvalidProtocolBufferException e) {
            ZMLog.d(TAG, ExceptionFormatHelper.format("getElementByCategoryAndIndex() called, mergeFrom failed, e=", e));
            return getEmptyElement();
        }
    }

    /**
     * Color lookup by color category and index. On failure it returns an all-default color message
     * rather than a sentinel, so callers cannot detect the failure from the value.
     */
    public ConfAppProtos.Custom3DAvatarElementColor getElementColorByCategoryAndIndex2(int colorCategory, int index) {
        byte[] elementColorByCategoryAndIndexImpl = getElementColorByCategoryAndIndexImpl(colorCategory, index);
        if (elementColorByCategoryAndIndexImpl == null) {
            ZMLog.d(TAG, "getElementColorByCategoryAndIndex() called, bytes == null");
            return getEmptyElementColor();
        }
        ConfAppProtos.Custom3DAvatarElementColor.Builder newBuilder = ConfAppProtos.Custom3DAvatarElementColor.newBuilder();
        try {
            newBuilder.mergeFrom(elementColorByCategoryAndIndexImpl);
            ConfAppProtos.Custom3DAvatarElementColor build = newBuilder.build();
            ZMLog.d(TAG, StringBuilderHelper.create("getElementColorByCategoryAndIndex() called with: colorCategory = [", colorCategory, "], index = [", index, "], ret = [").append(build).append("]").toString());
            return build;
        } catch (InvalidProtocolBufferException e) {
            ZMLog.d(TAG, ExceptionFormatHelper.format("getElementColorByCategoryAndIndex() called, mergeFrom failed, e=", e));
            return getEmptyElementColor();
        }
    }

    /**
     * Passes false as the native flag; all three download wrappers hard-code this same value.
     */
    public boolean downloadAllElementsInDefaultComponent2() {
        boolean downloadAllElementsInDefaultComponentImpl = downloadAllElementsInDefaultComponentImpl(false);
        ZMLog.d(TAG, BooleanFormatHelper.format("downloadAllElementsInDefaultComponent(), ret = [", downloadAllElementsInDefaultComponentImpl, "]"));
        return downloadAllElementsInDefaultComponentImpl;
    }

    /**
     * Starts a download for every element of the given avatar with the flag set to false. The
     * returned boolean comes from native code.
     */
    public boolean downloadAllElementsInAvatar2(ConfAppProtos.Custom3DAvatarID custom3DAvatarID) {
        boolean downloadAllElementsInAvatarImpl = downloadAllElementsInAvatarImpl(custom3DAvatarID.toByteArray(), false);
        ZMLog.d(TAG, "downloadAllElementsInAvatar() called with: id = [" + custom3DAvatarID + "], ret = [" + downloadAllElementsInAvatarImpl + "]");
        return downloadAllElementsInAvatarImpl;
    }

    /**
     * Single-element download request, also with flag false.
     */
    public boolean downloadElementData2(ConfAppProtos.Custom3DAvatarID custom3DAvatarID) {
        boolean downloadElementDataImpl = downloadElementDataImpl(custom3DAvatarID.toByteArray(), false);
        ZMLog.d(TAG, "downloadElementData() called with: id = [" + custom3DAvatarID + "], ret = [" + downloadElementDataImpl + "]");
        return downloadElementDataImpl;
    }

    /**
     * Sends the serialized components and the render handle, untouched, to native code and parses
     * the returned bytes as the new avatar's ID. A null result or a parse failure yields the -1/-1
     * ID, so callers should check the type before using it.
     */
    public ConfAppProtos.Custom3DAvatarID addAvatarByComponent2(ConfAppProtos.Custom3DAvatarComponents custom3DAvatarComponents, long renderHandle) {
        byte[] addAvatarByComponentImpl = addAvatarByComponentImpl(custom3DAvatarComponents.toByteArray(), renderHandle);
        if (addAvatarByComponentImpl == null) {
            ZMLog.d(TAG, "addAvatarByComponent() called, bytes == null");
            return getEmptyId();
        }
        ConfAppProtos.Custom3DAvatarID.Builder newBuilder = ConfAppProtos.Custom3DAvatarID.newBuilder();
        try {
            newBuilder.mergeFrom(addAvatarByComponentImpl);
            ConfAppProtos.Custom3DAvatarID build = newBuilder.build();
            ZMLog.d(TAG, "addAvatarByComponent() called with: components = [" + custom3DAvatarComponents + "], ret = [" + build + "]");
            return build;
        } catch (InvalidProtocolBufferException e) {
            ZMLog.d(TAG, ExceptionFormatHelper.format("addAvatarByComponent() called, mergeFrom failed, e=", e));
            return getEmptyId();
        }
    }

    /**
     * Builds the target ID from type and index as getAvatarComponent2 does, logs all inputs before
     * the call, and returns the native result unlogged.
     */
    public boolean updateComponent2(ConfAppProtos.Custom3DAvatarComponents custom3DAvatarComponents, int type, int index, long renderHandle) {
        ZMLog.d(TAG, "updateComponent() called with: components = [" + custom3DAvatarComponents + "], type = [" + type + "], index = [" + index + "], renderHandle = [" + renderHandle + "]");
        ConfAppProtos.Custom3DAvatarID.Builder newBuilder = ConfAppProtos.Custom3DAvatarID.newBuilder();
        newBuilder.setType(type);
        newBuilder.setIndex(index);
        return updateAvatarComponentImpl(newBuilder.build().toByteArray(), custom3DAvatarComponents.toByteArray(), renderHandle);
    }

    /**
     * Index-based counterpart of getAvatarByID2 with the same -1/-1 item fallback.
     */
    public ConfAppProtos.Custom3DAvatarItem getAvatarByIndex2(int index) {
        byte[] avatarByIndexImpl = getAvatarByIndexImpl(index);
        if (avatarByIndexImpl == null) {
            ZMLog.d(TAG, "getAvatarByIndex() called, bytes == null");
            return getEmptyItem();
        }
        ConfAppProtos.Custom3DAvatarItem.Builder newBuilder = ConfAppProtos.Custom3DAvatarItem.newBuilder();
        try {
            newBuilder.mergeFrom(avatarByIndexImpl);
            ConfAppProtos.Custom3DAvatarItem build = newBuilder.build();
            ZMLog.d(TAG, "getAvatarByIndex() called with: index = [" + index + "], ret = [" + build + "]");
            return build;
        } catch (InvalidProtocolBufferException e) {
            ZMLog.d(TAG, ExceptionFormatHelper.format("getAvatarByIndex() called, mergeFrom failed, e=", e));
            return getEmptyItem();
        }
    }

    /**
     * Unboxes the list into an int array and passes its length alongside. Null entries stay 0
     * because new Java int arrays start zeroed: [4, null, 7] becomes {4, 0, 7} with size 3. A null
     * list throws NullPointerException at size().
     */
    public boolean areAllElementsThumbnailsReady2(List<Integer> list) {
        int size = list.size();
        int[] values = new int[size];
        for (int i = 0; i < size; i++) {
            Integer num = list.get(i);
            if (num != null) {
                values[i] = num.intValue();
            }
        }
        boolean areAllElementsThumbnailsReadyImpl = areAllElementsThumbnailsReadyImpl(size, values);
        ZMLog.d(TAG, BooleanFormatHelper.format("areAllElementsThumbnailsReady() called, ret = [", areAllElementsThumbnailsReadyImpl, "]"));
        return areAllElementsThumbnailsReadyImpl;
    }

    /**
     * Readiness check for the default component set, paired with
     * downloadAllElementsInDefaultComponent2 and isDownloadingAllElementsInDefaultComponent2.
     */
    public boolean areAllElementsInDefaultComponentReady2() {
        boolean areAllElementsInDefaultComponentReadyImpl = areAllElementsInDefaultComponentReadyImpl();
        ZMLog.d(TAG, BooleanFormatHelper.format("areAllElementsInDefaultComponentReady(), ret = [", areAllElementsInDefaultComponentReadyImpl, "]"));
        return areAllElementsInDefaultComponentReadyImpl;
    }

    /**
     * Readiness check for one avatar's elements. The ID appears in neither the log nor any
     * Java-side state.
     */
    public boolean areAllElementsInAvatarReady2(ConfAppProtos.Custom3DAvatarID custom3DAvatarID) {
        boolean areAllElementsInAvatarReadyImpl = areAllElementsInAvatarReadyImpl(custom3DAvatarID.toByteArray());
        ZMLog.d(TAG, BooleanFormatHelper.format("areAllElementsInAvatarReady(), ret = [", areAllElementsInAvatarReadyImpl, "]"));
        return areAllElementsInAvatarReadyImpl;
    }

    /**
     * Private so that the static instance stays the only one.
     */
    private Custom3DAvatarDataMgr() {
    }

    /**
     * Takes serialized Custom3DAvatarComponents bytes; the wrapper treats a null return as a
     * failed add.
     */
    private native byte[] addAvatarByComponentImpl(byte[] components, long renderHandle);

    private native boolean areAllElementsInAvatarReadyImpl(byte[] id);

    private native boolean areAllElementsInDefaultComponentReadyImpl();

    /**
     * count is passed separately from the array, and the wrapper sets it equal to values.length.
     */
    private native boolean areAllElementsThumbnailsReadyImpl(int count, int[] values);

    /**
     * The boolean flag is supplied as false by downloadAllElementsInAvatar2.
     */
    private native boolean downloadAllElementsInAvatarImpl(byte[] id, boolean flag);

    private native boolean downloadAllElementsInDefaultComponentImpl(boolean flag);

    private native boolean downloadElementDataImpl(byte[] id, boolean flag);

    private native boolean duplicateAvatarByIdImpl(byte[] id);

    /**
     * Returns serialized Custom3DAvatarItem bytes or null, the same contract as
     * getAvatarByIndexImpl.
     */
    private native byte[] getAvatarByIDImpl(byte[] id);

    private native byte[] getAvatarByIndexImpl(int index);

    /**
     * Takes a serialized Custom3DAvatarID and returns serialized Custom3DAvatarComponents, or
     * null.
     */
    private native byte[] getAvatarComponentImpl(byte[] id);

    private native int getAvatarsCountImpl();

    private native byte[] getDefaultComponentImpl();

    private native byte[] getElementByCategoryAndIndexImpl(int category, int index);

    private native byte[] getElementByIdImpl(byte[] id);

    /**
     * Returns serialized Custom3DAvatarElementColor bytes, which the wrapper parses.
     */
    private native byte[] getElementColorByCategoryAndIndexImpl(int colorCategory, int index);

    private native int getElementColorsCountOfCategoryImpl(int colorCategory);

    private native int getElementTypeCategoryImpl(int elementType);

    private native int getElementsCountOfCategoryImpl(int category);

    private native boolean isCustom3DAvatarImpl(int type);

    private native boolean isDownloadingAllElementsInAvatarImpl(byte[] id);

    private native boolean isDownloadingAllElementsInDefaultComponentImpl();

    private native boolean isDownloadingElementDataImpl(byte[] id);

    private native boolean isElementDataReadyImpl(byte[] id);

    /**
     * Placeholder item whose only set field is the -1/-1 sentinel ID, used by both getAvatarByID2
     * and getAvatarByIndex2.
     */
    private ConfAppProtos.Custom3DAvatarItem getEmptyItem() {
        ConfAppProtos.Custom3DAvatarItem.Builder newBuilder = ConfAppProtos.Custom3DAvatarItem.newBuilder();
        newBuilder.setId(getEmptyId());
        return newBuilder.build();
    }

    private native boolean removeAvatarImpl(byte[] id);

    /**
     * Receives the target ID and the new components as two separate serialized messages, plus the
     * render handle.
     */
    private native boolean updateAvatarComponentImpl(byte[] id, byte[] components, long renderHandle);
}
