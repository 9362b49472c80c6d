// Stand-in for ModMenu's ModMenuApi: a mod's "modmenu" entrypoint, which hands ModMenu its config screen.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
