/*
 * ModMenu integration: getModConfigScreenFactory hands ModMenu a reference to
 * ArrowSwitcherConfigScreen.create, which builds a new screen over the given parent on each call.
 */
package com.dalvatix;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * ModMenu integration -- registers the Cloth Config screen factory.
 */
@Environment(EnvType.CLIENT)
public class ArrowSwitcherModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ArrowSwitcherConfigScreen::create;
    }
}
