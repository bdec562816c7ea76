/*
 * Interface whose implementers each supply one display string through getWheelText.
 */
package unnamed;

public interface WheelItem {

    String getWheelText();
}
