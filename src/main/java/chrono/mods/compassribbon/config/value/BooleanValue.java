/*
 * Holds a boolean setting whose default and current value are kept by AbstractValue. toggleValue
 * flips the current value, and JSON reads and writes a plain JSON boolean; the test shows that the
 * string "true" is ignored.
 */
package chrono.mods.compassribbon.config.value;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import org.jspecify.annotations.NonNull;

public class BooleanValue extends AbstractValue<BooleanValue, @NonNull Boolean> {
    public BooleanValue(boolean defaultValue) {
        super(defaultValue);
    }

    public void toggleValue() {
        this.setValue(!this.getValue());
    }

    @Override
    public JsonElement toJson() {
        return new JsonPrimitive(this.getValue());
    }

    @Override
    public void fromJson(JsonElement element) {
        // Anything that is not a JSON boolean is ignored and keeps the current value.
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isBoolean()) {
            this.setValue(element.getAsBoolean());
        }
    }

    @Override
    protected BooleanValue getThis() {
        return this;
    }
}
