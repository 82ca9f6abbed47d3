package chrono.mods.compassribbon.config.gui.widget;

import chrono.mods.compassribbon.config.value.IntegerValue;
import chrono.mods.compassribbon.config.value.RangedValue;

import net.minecraft.class_2477;
import net.minecraft.class_2561;

public class IntegerWidgetBuilder extends NumericWidgetBuilder {
    protected IntegerWidgetBuilder(String key, IntegerValue value){
        super(
                key,
                value.getMinValue(),
                value.getMaxValue(),
                value.getStep(),
                () -> (double)value.getValue(),
                (val) -> {value.setValue((int)Math.round(val));},
                () -> getMessage(key, value));
        resetAction(value::reset);
    }
    
    public static IntegerWidgetBuilder of(String key, IntegerValue value){
        return new IntegerWidgetBuilder(key, value);
    }
    
    // Uses a ".min" / ".max" translation key variant when the value sits at a limit and such a key exists
    protected static class_2561 getMessage(String key, RangedValue<?,?> value){
        // Min is tested first, so when min equals max the ".min" variant wins.
        String limit_key = value.isMinValue() ? ".min" : (value.isMaxValue() ? ".max" : null);
        // Without that translation the plain key is used.
        if(limit_key != null && class_2477.method_10517().method_4678(key+limit_key)){
            key += limit_key;
            return class_2561.method_43469(key, value.getValue());
        }else{
            return class_2561.method_43469(key, value.getValue());
        }
    }
    
    @Override
    NumericWidgetBuilder getThis() {
        return this;
    }
}
