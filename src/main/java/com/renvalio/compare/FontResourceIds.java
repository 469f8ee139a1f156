/*
 * Integer constants holding font resource ids, one per font. Code that passes one of these looks
 * up the resource with exactly that value.
 */
package com.renvalio.compare;

public final class FontResourceIds {
    public final static int acumin_itpro               = 2131296256;
    public final static int acumin_rpro                = 2131296257;
    public final static int cheg_accumin_pro           = 2131296258;
    public final static int roboto                     = 2131296259;
    public final static int roboto_italic              = 2131296260;
    public final static int roboto_medium_numbers      = 2131296262;
    public final static int roboto_regular             = 2131296263;
}
