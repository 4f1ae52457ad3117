package node;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The factory and property setters of compose UI layout nodes (ComposeUiNode.Companion), as lowered
 * layout code applies them to the node being composed.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class UiNodeSetters {
    public static final Function0<Object> create = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function2<Object, Object, Unit> setMeasurePolicy = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, Unit> setDensity = (Function2) ComposeUiNode.Companion.getSetDensity();
    public static final Function2<Object, Object, Unit> setLayoutDirection = (Function2) ComposeUiNode.Companion.getSetLayoutDirection();
    public static final Function2<Object, Object, Unit> setViewConfiguration = (Function2) ComposeUiNode.Companion.getSetViewConfiguration();

    private UiNodeSetters() {
    }
}
