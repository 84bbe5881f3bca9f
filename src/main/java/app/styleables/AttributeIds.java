/*
 * Holds five public static int arrays of attribute IDs sized five, seven, ten, twelve and two;
 * attrIdsSet1 and attrIdsSet5 start with the same ID, and writes to any array affect every reader.
 */
package app.styleables;

public final class AttributeIds {
    public static final int[] attrIdsSet1 = {16843173, 16843551, 16844359, 2130968634, 2130969329};
    public static final int[] attrIdsSet2 = {2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220};
    public static final int[] attrIdsSet3 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969212, 2130969221, 2130969222, 2130969223, 2130970058};
    public static final int[] attrIdsSet4 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] attrIdsSet5 = {16843173, 16844052};
}
