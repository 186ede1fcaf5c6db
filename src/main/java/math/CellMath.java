package math;

/** Sum of four cells of a number grid. */
public final class CellMath {
    public static int sumFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
