// Stand-in for Cloth Config's entry builders: one builder serves sliders, fields, toggles and colour fields.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import me.shedaniel.clothconfig2.api.ConfigEntry;
import net.minecraft.class_2561;

public final class FieldBuilder<T> {
    private final class_2561 label;
    private final T value;
    private final UnaryOperator<T> limit;
    private Function<T, class_2561> textGetter;
    private T defaultValue;
    private Consumer<T> saveConsumer = v -> {};

    public FieldBuilder(class_2561 label, T value, UnaryOperator<T> limit, Function<T, class_2561> textGetter) {
        this.label = label;
        this.value = value;
        this.limit = limit;
        this.textGetter = textGetter;
        // Without setDefaultValue, the default here is the starting value; in Cloth Config the
        // default stays unset.
        this.defaultValue = value;
    }

    public static class_2561 plainText(Object value) {
        return class_2561.method_43470(String.valueOf(value));
    }

    public FieldBuilder<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public FieldBuilder<T> setTextGetter(Function<T, class_2561> textGetter) {
        this.textGetter = textGetter;
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public ConfigEntry<T> build() {
        return new ConfigEntry<>(label, value, defaultValue, limit, textGetter, saveConsumer);
    }
}
