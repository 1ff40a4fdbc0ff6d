/*
 * Defines thirty numbered sets of text metrics, each a typeface family, a size, a font size, a
 * letter spacing and a weight, all static finals. Values go through TextUnits.ofDouble or ofInt
 * into packed longs; letterSpacing4 alone is computed in a static block that negates a packed
 * value and keeps its unit bits. Most sets copy the previous set's family or weight, so a change
 * to color1 or to a chain's first weight flows down the chain. Static initializers run top to
 * bottom, so each copy must stay below the field it reads.
 */
package unnamed;

public abstract class ThemeDimens {
    static {
        TypefaceWeight initialWeight = TypefaceWeights.EMPHASIZED_WEIGHT;
    }

    /**
     * Every later family field copies the one before it, so all thirty end up as this same object.
     */
    public static final TypefaceFamily color1 = TypefaceFamilies.DEFAULT_FAMILY;
    /**
     * Within a set, size and font size pair up, here 24.0 with 16; sizes use ofDouble and font
     * sizes ofInt.
     */
    public static final long size1 = TextUnits.ofDouble(24.0);
    public static final long fontSize1 = TextUnits.ofInt(16);
    public static final long letterSpacing1 = TextUnits.ofDouble(0.5);
    /**
     * BASE_WEIGHT passes down to styles 2 through 9 and, through style9, to style13.
     */
    public static final TypefaceWeight style1 = TypefaceWeights.BASE_WEIGHT;

    /**
     * Reads color1, so it must stay below it; a forward reference by simple name does not compile.
     */
    public static final TypefaceFamily color2 = color1;
    /**
     * Set 2 keeps set 1's family and weight; only size, font size and spacing change.
     */
    public static final long size2 = TextUnits.ofDouble(20.0);
    public static final long fontSize2 = TextUnits.ofInt(14);
    public static final long letterSpacing2 = TextUnits.ofDouble(0.2);
    public static final TypefaceWeight style2 = style1;

    public static final TypefaceFamily color3 = color2;
    public static final long size3 = TextUnits.ofDouble(16.0);
    public static final long fontSize3 = TextUnits.ofInt(12);
    public static final long letterSpacing3 = TextUnits.ofDouble(0.4);
    public static final TypefaceWeight style3 = style2;

    public static final TypefaceFamily color4 = color3;
    public static final long size4 = TextUnits.ofDouble(64.0);
    public static final long fontSize4 = TextUnits.ofInt(57);
    /**
     * Left blank because its value takes several steps; the static block below must assign it
     * exactly once or the class does not compile.
     */
    public static final long letterSpacing4;

    // Negated tracking; an unspecified unit cannot be negated.
    static {
        // Starts from the same 0.2 spacing that set 2 uses.
        long spacing = TextUnits.ofDouble(0.2);
        TextUnitKind[] kinds = TextUnitOps.KINDS;
        // Keeps only bits 32 to 39 of the packed long, the part this block treats as the unit
        // type.
        long unitType = spacing & 0xff00000000L;
        // When those bits are zero, Checks.fail is called with the unspecified-type message before
        // the pack below.
        if (unitType == 0L) {
            Checks.fail("Cannot perform operation for Unspecified type.");
        }
        // pack gets the raw value with its sign flipped and the unit bits unchanged, so the 0.2
        // spacing comes back negative in the same unit.
        letterSpacing4 = TextUnits.pack(-TextUnitOps.rawValue(spacing), unitType);
    }

    public static final TypefaceWeight style4 = style3;

    public static final TypefaceFamily color5 = color4;
    public static final long size5 = TextUnits.ofDouble(52.0);
    public static final long fontSize5 = TextUnits.ofInt(45);
    /**
     * Sets 5 through 9 give zero spacing as ofDouble(0.0).
     */
    public static final long letterSpacing5 = TextUnits.ofDouble(0.0);
    public static final TypefaceWeight style5 = style4;

    public static final TypefaceFamily color6 = color5;
    public static final long size6 = TextUnits.ofDouble(44.0);
    public static final long fontSize6 = TextUnits.ofInt(36);
    public static final long letterSpacing6 = TextUnits.ofDouble(0.0);
    public static final TypefaceWeight style6 = style5;

    public static final TypefaceFamily color7 = color6;
    public static final long size7 = TextUnits.ofDouble(40.0);
    public static final long fontSize7 = TextUnits.ofInt(32);
    public static final long letterSpacing7 = TextUnits.ofDouble(0.0);
    public static final TypefaceWeight style7 = style6;

    public static final TypefaceFamily color8 = color7;
    public static final long size8 = TextUnits.ofDouble(36.0);
    public static final long fontSize8 = TextUnits.ofInt(28);
    public static final long letterSpacing8 = TextUnits.ofDouble(0.0);
    public static final TypefaceWeight style8 = style7;

    public static final TypefaceFamily color9 = color8;
    public static final long size9 = TextUnits.ofDouble(32.0);
    public static final long fontSize9 = TextUnits.ofInt(24);
    public static final long letterSpacing9 = TextUnits.ofDouble(0.0);
    public static final TypefaceWeight style9 = style8;

    public static final TypefaceFamily color10 = color9;
    public static final long size10 = TextUnits.ofDouble(20.0);
    public static final long fontSize10 = TextUnits.ofInt(14);
    public static final long letterSpacing10 = TextUnits.ofDouble(0.1);
    /**
     * LABEL_WEIGHT starts a second chain: styles 11 and 12 copy it, style14 copies style12, and
     * styles 15 through 24 follow from there.
     */
    public static final TypefaceWeight style10 = TypefaceWeights.LABEL_WEIGHT;

    public static final TypefaceFamily color11 = color10;
    public static final long size11 = TextUnits.ofDouble(16.0);
    public static final long fontSize11 = TextUnits.ofInt(12);
    public static final long letterSpacing11 = TextUnits.ofDouble(0.5);
    public static final TypefaceWeight style11 = style10;

    public static final TypefaceFamily color12 = color11;
    public static final long size12 = TextUnits.ofDouble(16.0);
    public static final long fontSize12 = TextUnits.ofInt(11);
    public static final long letterSpacing12 = TextUnits.ofDouble(0.5);
    public static final TypefaceWeight style12 = style11;

    public static final TypefaceFamily color13 = color12;
    public static final long size13 = TextUnits.ofDouble(28.0);
    public static final long fontSize13 = TextUnits.ofInt(22);
    public static final long letterSpacing13 = TextUnits.ofDouble(0.0);
    /**
     * Reaches back to style9, so set 13 has BASE_WEIGHT while its neighbours have LABEL_WEIGHT.
     */
    public static final TypefaceWeight style13 = style9;

    public static final TypefaceFamily color14 = color13;
    public static final long size14 = TextUnits.ofDouble(24.0);
    public static final long fontSize14 = TextUnits.ofInt(16);
    public static final long letterSpacing14 = TextUnits.ofDouble(0.2);
    /**
     * Copies style12, so sets 14 through 24 all carry LABEL_WEIGHT.
     */
    public static final TypefaceWeight style14 = style12;

    public static final TypefaceFamily color15 = color14;
    public static final long size15 = TextUnits.ofDouble(20.0);
    public static final long fontSize15 = TextUnits.ofInt(14);
    public static final long letterSpacing15 = TextUnits.ofDouble(0.1);
    public static final TypefaceWeight style15 = style14;

    public static final TypefaceFamily color16 = color15;
    public static final long size16 = TextUnits.ofDouble(24.0);
    public static final long fontSize16 = TextUnits.ofInt(16);
    /**
     * Same sizes as set 14 with 0.15 spacing; set 17 likewise pairs set 15's sizes with 0.25.
     */
    public static final long letterSpacing16 = TextUnits.ofDouble(0.15);
    public static final TypefaceWeight style16 = style15;

    public static final TypefaceFamily color17 = color16;
    public static final long size17 = TextUnits.ofDouble(20.0);
    public static final long fontSize17 = TextUnits.ofInt(14);
    public static final long letterSpacing17 = TextUnits.ofDouble(0.25);
    public static final TypefaceWeight style17 = style16;

    public static final TypefaceFamily color18 = color17;
    public static final long size18 = TextUnits.ofDouble(16.0);
    public static final long fontSize18 = TextUnits.ofInt(12);
    public static final long letterSpacing18 = TextUnits.ofDouble(0.4);
    public static final TypefaceWeight style18 = style17;

    public static final TypefaceFamily color19 = color18;
    public static final long size19 = TextUnits.ofDouble(64.0);
    public static final long fontSize19 = TextUnits.ofInt(57);
    /**
     * Sets 19 to 24 repeat the sizes of sets 4 to 9 but give zero spacing as ofInt(0); set 19 does
     * not take set 4's negated spacing.
     */
    public static final long letterSpacing19 = TextUnits.ofInt(0);
    public static final TypefaceWeight style19 = style18;

    public static final TypefaceFamily color20 = color19;
    public static final long size20 = TextUnits.ofDouble(52.0);
    public static final long fontSize20 = TextUnits.ofInt(45);
    public static final long letterSpacing20 = TextUnits.ofInt(0);
    public static final TypefaceWeight style20 = style19;

    public static final TypefaceFamily color21 = color20;
    public static final long size21 = TextUnits.ofDouble(44.0);
    public static final long fontSize21 = TextUnits.ofInt(36);
    public static final long letterSpacing21 = TextUnits.ofInt(0);
    public static final TypefaceWeight style21 = style20;

    public static final TypefaceFamily color22 = color21;
    public static final long size22 = TextUnits.ofDouble(40.0);
    public static final long fontSize22 = TextUnits.ofInt(32);
    public static final long letterSpacing22 = TextUnits.ofInt(0);
    public static final TypefaceWeight style22 = style21;

    public static final TypefaceFamily color23 = color22;
    public static final long size23 = TextUnits.ofDouble(36.0);
    public static final long fontSize23 = TextUnits.ofInt(28);
    public static final long letterSpacing23 = TextUnits.ofInt(0);
    public static final TypefaceWeight style23 = style22;

    public static final TypefaceFamily color24 = color23;
    public static final long size24 = TextUnits.ofDouble(32.0);
    public static final long fontSize24 = TextUnits.ofInt(24);
    public static final long letterSpacing24 = TextUnits.ofInt(0);
    public static final TypefaceWeight style24 = style23;

    public static final TypefaceFamily color25 = color24;
    /**
     * Sets 25 to 30 repeat the sizes of sets 10 to 15; spacings match except that set 28 writes
     * zero as ofInt(0) and set 29 uses 0.15 where set 14 has 0.2.
     */
    public static final long size25 = TextUnits.ofDouble(20.0);
    public static final long fontSize25 = TextUnits.ofInt(14);
    public static final long letterSpacing25 = TextUnits.ofDouble(0.1);
    /**
     * EMPHASIZED_WEIGHT starts a third chain, copied by styles 26 and 27 and, through style27, by
     * styles 29 and 30.
     */
    public static final TypefaceWeight style25 = TypefaceWeights.EMPHASIZED_WEIGHT;

    public static final TypefaceFamily color26 = color25;
    public static final long size26 = TextUnits.ofDouble(16.0);
    public static final long fontSize26 = TextUnits.ofInt(12);
    public static final long letterSpacing26 = TextUnits.ofDouble(0.5);
    public static final TypefaceWeight style26 = style25;

    public static final TypefaceFamily color27 = color26;
    public static final long size27 = TextUnits.ofDouble(16.0);
    public static final long fontSize27 = TextUnits.ofInt(11);
    public static final long letterSpacing27 = TextUnits.ofDouble(0.5);
    public static final TypefaceWeight style27 = style26;

    public static final TypefaceFamily color28 = color27;
    public static final long size28 = TextUnits.ofDouble(28.0);
    public static final long fontSize28 = TextUnits.ofInt(22);
    public static final long letterSpacing28 = TextUnits.ofInt(0);
    /**
     * Copies style24, which traces through style14 to LABEL_WEIGHT, so set 28 is the one set from
     * 25 to 30 without EMPHASIZED_WEIGHT.
     */
    public static final TypefaceWeight style28 = style24;

    public static final TypefaceFamily color29 = color28;
    public static final long size29 = TextUnits.ofDouble(24.0);
    public static final long fontSize29 = TextUnits.ofInt(16);
    public static final long letterSpacing29 = TextUnits.ofDouble(0.15);
    /**
     * Skips style28 and copies style27, so the EMPHASIZED_WEIGHT chain continues.
     */
    public static final TypefaceWeight style29 = style27;

    public static final TypefaceFamily color30 = color29;
    public static final long size30 = TextUnits.ofDouble(20.0);
    public static final long fontSize30 = TextUnits.ofInt(14);
    public static final long letterSpacing30 = TextUnits.ofDouble(0.1);
    public static final TypefaceWeight style30 = style29;
}
