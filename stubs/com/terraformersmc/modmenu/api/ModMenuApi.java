// Stand-in for the Mod Menu API (not available here): only what LockSlot uses.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
