/*
 * Holds a comparable config value bounded by a minimum and maximum, with a step and separate
 * stored limit values. The setter-style methods return getThis() so calls can be chained. setValue
 * first lets the subclass normalise the input through adjustValue, then swaps anything at or past
 * a bound for the matching stored limit before handing it to AbstractValue.
 */
package chrono.mods.compassribbon.config.value;

public abstract class RangedValue<T extends AbstractValue<T,V>, V extends Comparable<V>> extends AbstractValue<T,V> {
    private final V minValue;
    private final V maxValue;
    private V step;
    private V storedMinValue;
    private V storedMaxValue;
    
    public RangedValue(V defaultValue, V minValue, V maxValue, V step) {
        super(defaultValue);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        // Stored limits start equal to the bounds, so by default setValue simply clamps.
        this.storedMinValue = minValue;
        this.storedMaxValue = maxValue;
    }
    
    public T step(V step) {
        this.step = step;
        return getThis();
    }
    
    /**
     * No check ties this to the range, so a stored limit may lie outside minValue and maxValue.
     */
    public T storedMinValue(V value){
        this.storedMinValue = value;
        return getThis();
    }
    
    public T storedMaxValue(V value){
        this.storedMaxValue = value;
        return getThis();
    }
    
    public V getMinValue() {
        return minValue;
    }
    
    public V getMaxValue() {
        return maxValue;
    }
    
    public V getStep() {
        return step;
    }
    
    public boolean isMaxValue(){
        return isMaxValue(getValue());
    }
    
    public boolean isMaxValue(V value){
        // Inclusive: a value equal to maxValue already counts as at the maximum.
        return value.compareTo(maxValue) >= 0;
    }
    
    public boolean isMinValue(){
        return isMinValue(getValue());
    }
    
    public boolean isMinValue(V value){
        return value.compareTo(minValue) <= 0;
    }
    
    protected abstract V adjustValue(V value);
    
    @Override
    public void setValue(V value) {
        value = adjustValue(value);
        
        // Values at or beyond a limit are replaced by the stored limit value
        if(this.isMinValue(value)){
            value = this.storedMinValue;
        }else if(this.isMaxValue(value)){
            value = this.storedMaxValue;
        }
        
        super.setValue(value);
    }
}
