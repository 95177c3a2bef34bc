/*
 * Maps an integer code to the AIModelType with that getValue, or NORMAL when none matches.
 */
package app.camera;

public final class AIModelTypeFinder {
    public static AIModelType findByValue(int value) {
        for (AIModelType aiModelType : AIModelType.getEntries()) {
            if (value == aiModelType.getValue()) {
                return aiModelType;
            }
        }
        return AIModelType.NORMAL;
    }
}
