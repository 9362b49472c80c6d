// Stand-in for the game client's start: loads the mod from fabric.mod.json as Fabric does, then runs a
// script from standard input: each plain line is one client tick with its letters pressed as keys and one
// HUD frame; "config [NAME=VALUE ...]" opens the mod's config screen as ModMenu does.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1041;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1744;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1844;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_9334;
import net.minecraft.class_9779;

public final class Main {
    /** The mods' "modmenu" entrypoints. */
    public static final List<ModMenuApi> MOD_MENU = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        // The game logs at INFO, whatever level Maven's own log keeps.
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        loadMod();
        class_310 client = newClient(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.startsWith("config")) {
                config(line.substring("config".length()).trim());
                continue;
            }
            class_332 frame = tick(client, line);
            System.out.println("tick " + client.field_1687.method_75260());
            frame.calls.forEach(call -> System.out.println("  " + call));
            class_1661 inventory = client.field_1724.method_31548();
            for (int slot = 0; slot < 41; slot++) {
                class_1799 stack = inventory.method_5438(slot);
                if (stack.method_7960() || !(stack.method_7909() instanceof class_1744)) continue;
                System.out.println("  slot " + slot + " " + describe(stack));
            }
        }
    }

    /** A stack as "id count [potion]". */
    public static String describe(class_1799 stack) {
        class_1844 potion = stack.method_58694(class_9334.field_49651);
        return stack.method_7909() + " " + stack.method_7947() + (potion == null ? "" : " " + potion.potion());
    }

    /** Reads fabric.mod.json and the mod's translations, then calls its main and then its client entrypoints. */
    public static void loadMod() throws Exception {
        JsonObject mod = JsonParser.parseString(resource("fabric.mod.json")).getAsJsonObject();
        String lang = resource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
        if (lang != null) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(lang).getAsJsonObject().entrySet()) {
                class_2561.TRANSLATIONS.put(e.getKey(), e.getValue().getAsString());
            }
        }
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (Object main : create(entrypoints, "main")) ((ModInitializer) main).onInitialize();
        for (Object client : create(entrypoints, "client")) ((ClientModInitializer) client).onInitializeClient();
        for (Object modMenu : create(entrypoints, "modmenu")) MOD_MENU.add((ModMenuApi) modMenu);
        for (class_304 key : KeyBindingHelper.REGISTERED) {
            System.out.println("key " + class_2561.method_43471(key.translationKey).getString() + ": " + (char) key.code);
        }
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = Main.class.getClassLoader().getResourceAsStream(name)) {
            return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static List<Object> create(JsonObject entrypoints, String kind) throws Exception {
        List<Object> created = new ArrayList<>();
        if (entrypoints != null && entrypoints.has(kind)) {
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                created.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            }
        }
        return created;
    }

    /**
     * Sets up the client with a world, a 480 x 270 window and a player whose inventory holds one stack per
     * argument, SLOT=ITEM,COUNT[,POTION]; an item id that ends in "arrow" is an arrow item.
     */
    public static class_310 newClient(String... slots) {
        class_310 client = new class_310(new class_1041(480, 270));
        client.field_1687 = new class_638();
        client.field_1772 = new class_327();
        client.field_1761 = new class_636();
        client.field_1724 = new class_1657();
        for (String arg : slots) {
            String[] slot = arg.split("=", 2);
            String[] parts = slot[1].split(",");
            class_1792 item = parts[0].endsWith("arrow") ? new class_1744(parts[0]) : new class_1792(parts[0]);
            class_1799 stack = new class_1799(item, Integer.parseInt(parts[1]));
            if (parts.length > 2) stack.method_57379(class_9334.field_49651, new class_1844(parts[2]));
            client.field_1724.method_31548().method_5447(Integer.parseInt(slot[0]), stack);
        }
        return client;
    }

    /** One client tick with each letter of keys pressed, then one HUD frame, whose draw calls it returns. */
    public static class_332 tick(class_310 client, String keys) {
        client.field_1687.time++;
        for (char c : keys.toCharArray()) {
            // GLFW's code of a letter key is its upper-case character.
            if (Character.isLetter(c)) class_304.press(Character.toUpperCase(c));
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        class_332 frame = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(frame, new class_9779());
        return frame;
    }

    /** Opens each mod's config screen; with NAME=VALUE settings, sets those entries and saves the screen. */
    @SuppressWarnings("unchecked")
    private static void config(String settings) {
        for (ModMenuApi modMenu : MOD_MENU) {
            ClothConfigScreen screen = (ClothConfigScreen) modMenu.getModConfigScreenFactory().create(null);
            if (!settings.isEmpty()) {
                for (String setting : settings.split("\\s+")) {
                    String[] nameValue = setting.split("=", 2);
                    ConfigEntry<Object> entry = (ConfigEntry<Object>) find(screen, nameValue[0]);
                    if (entry == null) {
                        System.out.println("no entry " + nameValue[0]);
                    } else {
                        entry.setValue(entry.getValue() instanceof Boolean
                                ? Boolean.valueOf(nameValue[1]) : Integer.decode(nameValue[1]));
                    }
                }
                screen.save();
            }
            System.out.println(screen.title.getString());
            for (ConfigCategory category : screen.categories) {
                System.out.println("  " + category.name.getString());
                for (ConfigEntry<?> entry : category.entries) {
                    System.out.println("    " + entry.label.getString() + ": " + entry.getText().getString());
                }
            }
        }
    }

    /** The entry whose translation key ends in .NAME. */
    public static ConfigEntry<?> find(ClothConfigScreen screen, String name) {
        for (ConfigCategory category : screen.categories) {
            for (ConfigEntry<?> entry : category.entries) {
                if (entry.label.key.endsWith("." + name)) return entry;
            }
        }
        return null;
    }
}
