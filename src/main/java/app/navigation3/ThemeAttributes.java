/*
 * Holds sixteen constant int arrays, each named after its own first element. Every array lists its
 * values in ascending order, and they range from one to twenty entries. Because the class is
 * abstract and has only static fields, it cannot be instantiated directly and serves only as a
 * holder.
 */
package app.navigation3;

public abstract class ThemeAttributes {
    public static final int[] styleableAttrs2130969044 = {2130969044};
    /**
     * Code that reads an entry by position relies on this order, so inserting a value shifts the
     * index of every later entry.
     */
    public static final int[] styleableAttrs2130970005 = {2130970005, 2130970006, 2130970007, 2130970008, 2130970010, 2130970011};
    public static final int[] styleableAttrs2130969475 = {2130969475, 2130969476, 2130969477, 2130969854, 2130970107, 2130970258};
    public static final int[] styleableAttrs2130969755 = {2130969755, 2130969756, 2130969757, 2130969758, 2130969759};
    public static final int[] styleableAttrs2130969430 = {2130969430};
    public static final int[] styleableAttrs2130969761 = {2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766, 2130969767, 2130969771, 2130969773};
    public static final int[] styleableAttrs2130968707 = {2130968707, 2130968815, 2130969105, 2130969483, 2130969505, 2130969634, 2130969644, 2130969660, 2130969661, 2130969960, 2130970280};
    public static final int[] styleableAttrs2130969054 = {2130969054, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969069, 2130969070};
    public static final int[] styleableAttrs2130969769 = {2130969769, 2130969770};
    public static final int[] styleableAttrs2130969760 = {2130969760};
    public static final int[] styleableAttrs2130969772 = {2130969772};
    public static final int[] styleableAttrs2130968817 = {2130968817, 2130969013, 2130969043, 2130969424, 2130969635, 2130969904, 2130969959, 2130970333};
    public static final int[] styleableAttrs2130968857 = {2130968857, 2130968858, 2130968859};
    /**
     * The longest array at twenty entries, and the only one whose first value is far below the
     * others; keep it first so the ascending order holds.
     */
    public static final int[] styleableAttrs16842904 = {16842904, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130969434, 2130969447, 2130969448, 2130969636, 2130969865, 2130969866, 2130969867, 2130969868, 2130969869, 2130969870, 2130969871, 2130969872, 2130970224, 2130970348};
    public static final int[] styleableAttrs2130969481 = {2130969481, 2130969839, 2130969933, 2130970009, 2130970064};
    public static final int[] styleableAttrs2130969768 = {2130969768};
}
