/*
 * Binary search over the first size elements of an ascending long or int array, plus shared empty
 * arrays.
 */
package app.util.arrays;

public abstract class ArrayUtils {
    public static final int binarySearchLong(int size, long value, long[] array) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            // The unsigned shift halves low + high correctly even when the sum overflows int.
            int mid = (low + high) >>> 1;
            long item = array[mid];
            if (item < value) {
                low = mid + 1;
            } else if (item <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        // An absent value returns the bitwise complement of its insertion point: searching 25 in
        // {10, 20, 30} ends with low 2 and returns -3. With duplicates, any matching index may be
        // returned.
        return ~low;
    }

    public static final int binarySearchInt(int[] array, int size, int value) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int item = array[mid];
            if (item < value) {
                low = mid + 1;
            } else if (item <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }

    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final long[] EMPTY_LONGS = new long[0];
}
