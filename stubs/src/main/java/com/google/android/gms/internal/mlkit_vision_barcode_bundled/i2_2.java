// Stand-in for protobuf's RopeByteString inside ML Kit's bundled barcode code (R8 name i2_2).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class i2_2 extends c0 {

    /** Minimum size of a balanced rope of each depth (Fibonacci numbers). */
    public static final int[] b;

    static {
        int[] table = new int[47];
        table[0] = 1;
        table[1] = 1;
        for (int i = 2; i < table.length; i++) {
            table[i] = table[i - 1] + table[i - 2];
        }
        b = table;
    }

    private final c0 left;
    private final c0 right;
    private final int size;
    private final int treeDepth;

    public i2_2(c0 left, c0 right) {
        this.left = left;
        this.right = right;
        this.size = left.g() + right.g();
        this.treeDepth = Math.max(left.depth(), right.depth()) + 1;
    }

    public static int x(int depth) {
        return depth >= b.length ? Integer.MAX_VALUE : b[depth];
    }

    public static c0 y(i2_2 rope) {
        return rope.left;
    }

    public static c0 z(i2_2 rope) {
        return rope.right;
    }

    @Override
    public boolean j() {
        return size >= x(treeDepth);
    }

    @Override
    public int g() {
        return size;
    }

    @Override
    public int depth() {
        return treeDepth;
    }
}
