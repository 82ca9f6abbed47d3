// Stand-in (stubs/) for Minecraft 26.1's BossHealthOverlay: the field the mod's accessor reads; nothing is drawn.
package net.minecraft.client.gui.components;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class BossHealthOverlay {
    private final Map<UUID, LerpingBossEvent> events = new LinkedHashMap<>();
}
