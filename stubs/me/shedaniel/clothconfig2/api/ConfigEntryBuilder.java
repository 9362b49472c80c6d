// Stand-in for Cloth Config's ConfigEntryBuilder: starts the builder of each kind of entry.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.class_2561;

public final class ConfigEntryBuilder {
    /** A slider keeps its value within min and max. */
    public FieldBuilder<Integer> startIntSlider(class_2561 label, int value, int min, int max) {
        return new FieldBuilder<>(label, value, v -> Math.max(min, Math.min(max, v)), FieldBuilder::plainText);
    }

    public FieldBuilder<Integer> startIntField(class_2561 label, int value) {
        return new FieldBuilder<>(label, value, v -> v, FieldBuilder::plainText);
    }

    public FieldBuilder<Boolean> startBooleanToggle(class_2561 label, boolean value) {
        return new FieldBuilder<>(label, value, v -> v, FieldBuilder::plainText);
    }

    /** A colour field holds 0xRRGGBB and shows it as #RRGGBB. */
    public FieldBuilder<Integer> startColorField(class_2561 label, int value) {
        return new FieldBuilder<>(label, value, v -> v & 0xFFFFFF,
                v -> class_2561.method_43470(String.format("#%06X", v)));
    }
}
