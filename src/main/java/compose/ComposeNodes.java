package compose;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Node helpers of lowered compose code: the applier check and the "set when changed" node update. */
public final class ComposeNodes {
    private ComposeNodes() {
    }

    /** Reports a composer whose applier cannot build UI nodes (throws). */
    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    /** Applies [setter] to the current node when [value] is new or differs from the remembered one. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void setValue(Composer composer, Object value, Function2<Object, Object, Unit> setter) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, (Function2) setter);
        }
    }
}
