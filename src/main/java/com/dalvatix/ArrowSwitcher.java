/*
 * Common Fabric entry point: onInitialize loads the config singleton once, which writes a default
 * file when none is usable, then logs startup.
 */
package com.dalvatix;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArrowSwitcher implements ModInitializer {
    public static final String MOD_ID = "arrow-switcher";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ArrowSwitcherConfig.getInstance(); // eager init
        LOGGER.info("Arrow Switcher mod initialized!");
    }
}
