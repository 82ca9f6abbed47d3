/*
 * Builds a numeric widget for an integer config value by handing the parent builder lambdas that
 * read the value widened to a double, write it back through fromDouble, and produce the display
 * message, then attaches the value's resetValue as the reset action.
 */
package chrono.mods.compassribbon.config.gui.widget;

import chrono.mods.compassribbon.config.value.IntegerValue;
import chrono.mods.compassribbon.config.value.NumericValue;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;

public class IntegerWidgetBuilder extends NumericWidgetBuilder {
    protected IntegerWidgetBuilder(String key, IntegerValue value){
        super(
                key,
                value.getMinValue(),
                value.getMaxValue(),
                value.getStep(),
                () -> (double)value.getValue(),
                (val) -> {value.fromDouble(val);},
                () -> getMessage(key, value));
        resetAction(value::resetValue);
    }
    
    public static IntegerWidgetBuilder of(String key, IntegerValue value){
        return new IntegerWidgetBuilder(key, value);
    }
    
    // Uses a ".min" / ".max" translation key variant when the value sits at a limit and such a key exists
    protected static Component getMessage(String key, NumericValue<?, ?> value){
        // The min check runs first, so a value whose minimum equals its maximum gets ".min"; away
        // from both limits no suffix is tried.
        String limit_key = value.isMinValue() ? ".min" : (value.isMaxValue() ? ".max" : null);
        // If the suffixed key has no translation, the plain key is used, so limit texts are
        // optional per setting.
        if(limit_key != null && Language.getInstance().has(key+limit_key)){
            key += limit_key;
            return Component.translatable(key, value.getValue());
        }else{
            return Component.translatable(key, value.getValue());
        }
    }
    
    @Override
    NumericWidgetBuilder getThis() {
        return this;
    }
}
