// Stand-in for Minecraft's Text (class_2561): a literal string, or a translation key read through the loaded language.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2561 {
    /** The translations the game loaded from the mods' lang/en_us.json files. */
    public static final Map<String, String> TRANSLATIONS = new HashMap<>();

    /** The translation key, or null for a literal. */
    public final String key;
    private final String literal;

    private class_2561(String key, String literal) {
        this.key = key;
        this.literal = literal;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, null);
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(null, literal);
    }

    public String getString() {
        return key == null ? literal : TRANSLATIONS.getOrDefault(key, key);
    }
}
