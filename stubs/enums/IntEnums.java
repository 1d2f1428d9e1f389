// Stand-in for the R8 int-enum helper of firebase-installations (not served here; the code names
// it enums.IntEnums): enum constants as ints 1..n, 0 meaning none.
package enums;

public final class IntEnums {

    private IntEnums() {
    }

    public static int ordinalOf(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    public static int[] valuesOf(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
