// Stand-in for Cloth Config's built screen: its title, parent and categories; saving hands every entry's value on.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntry;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public final class ClothConfigScreen extends class_437 {
    public final class_437 parent;
    public final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    public ClothConfigScreen(class_2561 title, class_437 parent, List<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    /** Runs every entry's save consumer, then the saving runnable. Closing without saving runs neither. */
    public void save() {
        for (ConfigCategory category : categories) {
            for (ConfigEntry<?> entry : category.entries) entry.save();
        }
        savingRunnable.run();
    }
}
