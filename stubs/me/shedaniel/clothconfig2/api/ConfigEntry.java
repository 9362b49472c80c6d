// Stand-in for Cloth Config's config list entry: a labelled value on the screen that saving hands to its consumer.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import net.minecraft.class_2561;

public final class ConfigEntry<T> {
    public final class_2561 label;
    private final T defaultValue;
    private final UnaryOperator<T> limit;
    private final Function<T, class_2561> textGetter;
    private final Consumer<T> saveConsumer;
    private T value;

    public ConfigEntry(class_2561 label, T value, T defaultValue, UnaryOperator<T> limit,
                       Function<T, class_2561> textGetter, Consumer<T> saveConsumer) {
        this.label = label;
        this.value = value;
        this.defaultValue = defaultValue;
        this.limit = limit;
        this.textGetter = textGetter;
        this.saveConsumer = saveConsumer;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = limit.apply(value);
    }

    public void resetToDefault() {
        setValue(defaultValue);
    }

    /** The value as the screen shows it. */
    public class_2561 getText() {
        return textGetter.apply(value);
    }

    public void save() {
        saveConsumer.accept(value);
    }
}
