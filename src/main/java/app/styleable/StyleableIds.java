package app.styleable;

/**
 * Each array is read by index, so an entry's position is part of its meaning. Keep the existing
 * order when editing.
 */
public final class StyleableIds {
    public static final int[] attrGroup1 = {16843173, 16843551, 2130903085};
    public static final int[] attrGroup2 = {2130903408, 2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903414};
    public static final int[] attrGroup3 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903406, 2130903415, 2130903416, 2130903417, 2130903969};
    public static final int[] attrGroup4 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] attrGroup5 = {16843173, 16844052};
}
