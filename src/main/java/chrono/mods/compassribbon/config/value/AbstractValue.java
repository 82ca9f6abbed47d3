/*
 * Holds one setting's current value, which starts at a fixed default and can be reset to it, plus
 * a flag that defaults to true about saving the default. Subclasses supply JSON conversion and
 * getThis, so that fluent setters return the concrete subclass type for chaining.
 */
package chrono.mods.compassribbon.config.value;

import com.google.gson.JsonElement;

import org.jspecify.annotations.NonNull;

public abstract class AbstractValue<T, @NonNull V> {
    private final V defaultValue;
    private boolean saveDefaultValue;
    private V value;

    public AbstractValue(V defaultValue) {
        this.value = defaultValue;
        this.defaultValue = defaultValue;
        this.saveDefaultValue = true;
    }

    public T saveDefaultValue(boolean saveDefaultValue) {
        this.saveDefaultValue = saveDefaultValue;
        return this.getThis();
    }

    public boolean isDefaultValue() {
        // Compares with equals, so boxed numbers and enum constants match by value.
        return this.value.equals(this.defaultValue);
    }

    public boolean getSaveDefaultValue() {
        return this.saveDefaultValue;
    }

    public V getValue() {
        return this.value;
    }

    public void setValue(V value) {
        this.value = value;
    }

    public void resetValue() {
        this.value = this.defaultValue;
    }

    public abstract JsonElement toJson();

    public abstract void fromJson(JsonElement element);

    protected abstract T getThis();
}
