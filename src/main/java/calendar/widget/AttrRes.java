/*
 * Maps named positions onto one table of int ids. Each attrIndexN constant holds the number in its
 * name and is used as an index into attrIds, so an entry is read by its position rather than by
 * its raw value. The constants are declared out of numeric order, and each of them lies between 0
 * and 73.
 */
package calendar.widget;

/**
 * Holds only static final members, so every access goes through the class name.
 */
public final class AttrRes {
    // Indices into attrIds
    public static final int attrIndex13 = 13;
    /**
     * For example, attrIndex26 selects attrIds[26], the 27th entry, which is 2130969035.
     */
    public static final int attrIndex26 = 26;
    public static final int attrIndex14 = 14;
    public static final int attrIndex29 = 29;
    public static final int attrIndex42 = 42;
    public static final int attrIndex44 = 44;
    public static final int attrIndex36 = 36;
    public static final int attrIndex43 = 43;
    public static final int attrIndex22 = 22;
    public static final int attrIndex68 = 68;
    public static final int attrIndex2 = 2;
    public static final int attrIndex48 = 48;
    public static final int attrIndex39 = 39;
    public static final int attrIndex4 = 4;
    public static final int attrIndex6 = 6;
    public static final int attrIndex46 = 46;
    public static final int attrIndex3 = 3;
    public static final int attrIndex37 = 37;
    public static final int attrIndex49 = 49;
    public static final int attrIndex21 = 21;
    public static final int attrIndex63 = 63;
    public static final int attrIndex18 = 18;
    public static final int attrIndex65 = 65;
    public static final int attrIndex30 = 30;
    public static final int attrIndex69 = 69;
    public static final int attrIndex7 = 7;
    public static final int attrIndex33 = 33;
    public static final int attrIndex67 = 67;
    public static final int attrIndex59 = 59;
    /**
     * attrIndex1 selects the second entry, 2130968623.
     */
    public static final int attrIndex1 = 1;
    public static final int attrIndex32 = 32;
    public static final int attrIndex72 = 72;
    public static final int attrIndex35 = 35;
    public static final int attrIndex57 = 57;
    public static final int attrIndex28 = 28;
    public static final int attrIndex62 = 62;
    public static final int attrIndex19 = 19;
    public static final int attrIndex31 = 31;
    public static final int attrIndex61 = 61;
    public static final int attrIndex38 = 38;
    public static final int attrIndex8 = 8;
    public static final int attrIndex5 = 5;
    public static final int attrIndex9 = 9;
    public static final int attrIndex53 = 53;
    public static final int attrIndex12 = 12;
    public static final int attrIndex17 = 17;
    public static final int attrIndex54 = 54;
    public static final int attrIndex25 = 25;
    public static final int attrIndex51 = 51;
    public static final int attrIndex55 = 55;
    public static final int attrIndex11 = 11;
    public static final int attrIndex70 = 70;
    /**
     * The lowest index, which points at the first and smallest id in attrIds.
     */
    public static final int attrIndex0 = 0;
    public static final int attrIndex16 = 16;
    public static final int attrIndex71 = 71;
    public static final int attrIndex24 = 24;
    public static final int attrIndex58 = 58;
    public static final int attrIndex56 = 56;
    public static final int attrIndex40 = 40;
    /**
     * The highest index: attrIds has 74 entries, so 73 is its last position.
     */
    public static final int attrIndex73 = 73;
    public static final int attrIndex20 = 20;
    public static final int attrIndex27 = 27;
    public static final int attrIndex64 = 64;
    public static final int attrIndex47 = 47;
    public static final int attrIndex60 = 60;
    public static final int attrIndex15 = 15;
    public static final int attrIndex50 = 50;
    public static final int attrIndex10 = 10;
    public static final int attrIndex52 = 52;
    public static final int attrIndex66 = 66;
    /**
     * The last declared constant; declaration order has no effect, because each value is fixed by
     * its own initialiser.
     */
    public static final int attrIndex34 = 34;
    /**
     * Ids are stored in ascending order and read by position. Inserting, removing or reordering an
     * entry shifts the position of every entry after it, and the attrIndex constants would then
     * select different ids. Any change here must keep the table and those constants in step.
     */
    public static final int[] attrIds = new int[]{2130968617, 2130968623, 2130968643, 2130968728, 2130968729, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968899, 2130968900, 2130968901, 2130968977, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969043, 2130969100, 2130969101, 2130969208, 2130969209, 2130969210, 2130969295, 2130969296, 2130969369, 2130969370, 2130969371, 2130969443, 2130969444, 2130969446, 2130969461, 2130969470, 2130969471, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969691, 2130969692, 2130969693, 2130969694, 2130969705};
}
