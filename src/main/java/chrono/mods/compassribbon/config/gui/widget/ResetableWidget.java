package chrono.mods.compassribbon.config.gui.widget;

/**
 * A row widget that AbstractConfigScreen resets when its Reset button is pressed.
 */
public interface ResetableWidget {

	void onReset();

}
