/*
 * Holds five elevation values and, during composition, turns the enabled flag and the interaction
 * history into an animated elevation. animateElevation remembers an interaction list and an
 * animatable in composer slots, and launches an effect built from the interaction source and that
 * list. It then picks a target from the newest interaction and launches a second effect that
 * carries the animatable toward that target. equals and hashCode cover all five values.
 */
package animation;

import app.animation.AnimatableValue;
import app.animation.AnimationState;
import app.animation.Converters;
import parcelables.NetworkModule;
import app.effects.ParcelReader;
import support.ValueHelpers;
import app.interaction.FocusedInteraction;
import app.interaction.HoveredInteraction;
import app.interaction.InteractionEvent;
import app.interaction.InteractionEvents;
import app.interaction.PressedInteraction;
import app.markers.EmptyMarker;
import app.slots.Composer;
import app.slots.SlotComposer;
import app.snapshots.StateList;
import app.unit.DpValue;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class Elevation {
    public final float pressedElevation;
    public final float defaultElevation;
    public final float disabledElevation;
    public final float focusedElevation;
    public final float hoveredElevation;

    /**
     * Arguments run default, pressed, focused, hovered, disabled. This differs from the field
     * declaration order, so positional calls must follow this parameter list.
     */
    public Elevation(float defaultElevation, float pressedElevation, float focusedElevation, float hoveredElevation, float disabledElevation) {
        this.defaultElevation = defaultElevation;
        this.pressedElevation = pressedElevation;
        this.focusedElevation = focusedElevation;
        this.hoveredElevation = hoveredElevation;
        this.disabledElevation = disabledElevation;
    }

    /**
     * Composer groups must stay balanced. The outer group opened here closes just before the
     * return, and each inner startGroup has a matching endGroup(false).
     */
    public final AnimationState animateElevation(boolean enabled, InteractionEvents interactionSource, Composer composer, int flags) {
        SlotComposer slotComposer = (SlotComposer) composer;
        slotComposer.startGroup(-1312510462);
        slotComposer.startGroup(-492369756);
        // On first composition nextSlot returns the EMPTY_SLOT marker, so a new StateList is
        // created and stored. Later compositions get that same list back.
        Object interactionsSlot = slotComposer.nextSlot();
        EmptyMarker empty = NetworkModule.EMPTY_SLOT;
        if (interactionsSlot == empty) {
            interactionsSlot = new StateList();
            slotComposer.updateSlot(interactionsSlot);
        }
        slotComposer.endGroup(false);
        StateList interactions = (StateList) interactionsSlot;
        slotComposer.startGroup(511388516);
        // The non-short-circuit | makes both changed calls run on every composition. A change in
        // either input rebuilds the effect lambda.
        boolean inputsChanged = slotComposer.changed(interactionSource) | slotComposer.changed(interactions);
        Object effectSlot = slotComposer.nextSlot();
        if (inputsChanged || effectSlot == empty) {
            effectSlot = new InteractionSourceEffect(interactionSource, interactions, null);
            slotComposer.updateSlot(effectSlot);
        }
        slotComposer.endGroup(false);
        ParcelReader.launchEffect(interactionSource, (Function2) effectSlot, slotComposer);
        InteractionEvent interaction = (InteractionEvent) CollectionsKt.lastOrNull(interactions);
        // Disabled overrides any interaction. Otherwise only the newest interaction counts, so
        // [Focused, Pressed] gives pressedElevation. An empty list makes lastOrNull return null,
        // which matches no type and gives defaultElevation.
        float target = !enabled ? this.disabledElevation : interaction instanceof PressedInteraction ? this.pressedElevation : interaction instanceof HoveredInteraction ? this.hoveredElevation : interaction instanceof FocusedInteraction ? this.focusedElevation : this.defaultElevation;
        slotComposer.startGroup(-492369756);
        Object animatableSlot = slotComposer.nextSlot();
        if (animatableSlot == empty) {
            // The animatable takes the first target only as its starting value. Later targets
            // reach it through the effects below, which are launched with the current target as
            // their first argument.
            animatableSlot = new AnimatableValue(new DpValue(target), Converters.DP);
            slotComposer.updateSlot(animatableSlot);
        }
        slotComposer.endGroup(false);
        AnimatableValue animatable = (AnimatableValue) animatableSlot;
        if (enabled) {
            // The enabled and disabled paths open groups with different keys, so the composer sees
            // distinct groups when the branch switches. Only the enabled effect receives this
            // Elevation and the last interaction.
            slotComposer.startGroup(-719929769);
            ParcelReader.launchEffect(new DpValue(target), new ElevationInteractionEffect(animatable, this, target, interaction, null), slotComposer);
        } else {
            slotComposer.startGroup(-719929912);
            ParcelReader.launchEffect(new DpValue(target), new DisabledElevationEffect(animatable, target, null), slotComposer);
        }
        slotComposer.endGroup(false);
        AnimationState state = animatable.state;
        slotComposer.endGroup(false);
        return state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof Elevation)) {
            return false;
        }
        Elevation elevation = (Elevation) obj;
        return DpValue.valuesEqual(this.defaultElevation, elevation.defaultElevation) && DpValue.valuesEqual(this.pressedElevation, elevation.pressedElevation) && DpValue.valuesEqual(this.focusedElevation, elevation.focusedElevation) && DpValue.valuesEqual(this.hoveredElevation, elevation.hoveredElevation) && DpValue.valuesEqual(this.disabledElevation, elevation.disabledElevation);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.disabledElevation) + ValueHelpers.hashFloatCombine(this.hoveredElevation, ValueHelpers.hashFloatCombine(this.focusedElevation, ValueHelpers.hashFloatCombine(this.pressedElevation, Float.hashCode(this.defaultElevation) * 31, 31), 31), 31);
    }
}
