/*
 * Interface for any type that exposes a String label alongside an int value.
 */
package messages;

public interface LabeledValue {
    String getLabel();

    int getValue();
}
