// Stand-in (stubs/) for Minecraft 26.1's ComponentPath: the widget that takes the focus.
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.AbstractWidget;

public record ComponentPath(AbstractWidget component) {
}
