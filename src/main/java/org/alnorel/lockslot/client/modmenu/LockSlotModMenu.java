/*
 * Registers the mod's settings screen with Mod Menu, which calls LockSlotConfigScreen.create to
 * build that screen when it is opened.
 */
package org.alnorel.lockslot.client.modmenu;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import org.alnorel.lockslot.client.gui.LockSlotConfigScreen;

public class LockSlotModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return LockSlotConfigScreen::create;
    }
}
