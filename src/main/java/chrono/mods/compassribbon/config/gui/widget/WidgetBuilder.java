/*
 * Generic base of the fluent widget builders. B is the concrete builder type, and getThis returns
 * it so chained setters keep the subclass type. It holds the key, message supplier, enabled flag
 * and tooltip used by every built widget. The constructor attaches a tooltip from key + ".tooltip"
 * only when the current language has a translation for it.
 */
package chrono.mods.compassribbon.config.gui.widget;

import chrono.mods.compassribbon.config.util.Translation;

import java.time.Duration;
import java.util.function.Supplier;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

public abstract class WidgetBuilder<B> {

	private static final Duration DEFAULT_TOOLTIP_DELAY = Duration.ofMillis(250);

	protected final String key;

	protected final Supplier<Component> messageProvider;

	protected boolean active = true;

	protected @Nullable Tooltip tooltip;

	protected Duration tooltipDelay = DEFAULT_TOOLTIP_DELAY;

	protected WidgetBuilder(final String key, final Supplier<Component> messageProvider) {
		this.key = key;
		this.messageProvider = messageProvider;
		tooltip(key + ".tooltip");
	}

	/**
	 * By default the message is the translation of the key itself.
	 */
	protected WidgetBuilder(final String key) {
		this(key, () -> Translation.translateText(key));
	}

	public B disabled() {
		return disabled(true);
	}

	public B disabled(final boolean value) {
		active = !value;
		return getThis();
	}

	public B tooltip(final @Nullable Tooltip tooltip) {
		this.tooltip = tooltip;
		return getThis();
	}

	public B tooltip(final String key) {
		return tooltip(getTooltip(key));
	}

	public B tooltipDelay(final Duration delay) {
		this.tooltipDelay = delay;
		return getThis();
	}

	/**
	 * Null means no tooltip, which setTooltip then receives.
	 */
	private @Nullable Tooltip getTooltip(final String key) {
		if (Language.getInstance().has(key)) {
			return Tooltip.create(Component.translatable(key));
		}
		return null;
	}

	public abstract AbstractWidget build(int x, int y, int width, int height);

	abstract B getThis();

}
