/*
 * Stores an enum setting and saves it under a lowerCamel form of each constant name. The
 * constructor builds two maps between names and constants once. The constants array, in
 * declaration order, lets cycleValue step with wrap-around, while fromJson maps a saved name back
 * to its constant.
 */
package chrono.mods.compassribbon.config.value;

import com.google.common.base.CaseFormat;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.Mth;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class EnumValue<@NonNull V extends Enum<V>> extends AbstractValue<EnumValue<V>, V> {
    private final Map<String, V> nameToConstant = new HashMap<>();
    private final Map<V, String> constantToName = new HashMap<>();
    /**
     * Indexed by ordinal, since getEnumConstants returns constants in declaration order.
     */
    private final V[] constants;

    public EnumValue(V defaultValue) {
        super(defaultValue);
        this.constants = defaultValue.getDeclaringClass().getEnumConstants();

        for (final V constant : this.constants) {
            // For example, a constant named SHOW_ALWAYS is stored as showAlways.
            final String name = CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, constant.name());
            this.nameToConstant.put(name, constant);
            this.constantToName.put(constant, name);
        }
    }

    public void cycleValue(boolean backward) {
        final int amount = backward ? -1 : +1;
        // positiveModulo wraps both ends: with three constants, stepping back from ordinal 0 gives
        // index 2, and stepping forward from 2 gives 0.
        this.setValue(this.constants[Mth.positiveModulo(this.getValue().ordinal() + amount, this.constants.length)]);
    }

    public void cycleValue() {
        this.cycleValue(false);
    }

    public String getName(V value) {
        return this.constantToName.get(value);
    }

    public String getName() {
        return this.getName(this.getValue());
    }

    @Override
    public JsonElement toJson() {
        return new JsonPrimitive(this.constantToName.get(this.getValue()));
    }

    @Override
    public void fromJson(JsonElement element) {
        // Non-string elements and unknown names leave the current value unchanged.
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            final @Nullable V constant = this.nameToConstant.get(element.getAsString());
            if (constant != null) {
                this.setValue(constant);
            }
        }
    }

    @Override
    protected EnumValue<V> getThis() {
        return this;
    }
}
