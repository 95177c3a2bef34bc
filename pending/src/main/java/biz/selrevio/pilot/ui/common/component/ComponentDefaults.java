/*
 * Supplies fixed spacing and width values, width modifiers built from a ComponentSize, theme reads
 * for text styles and a shape, and two text composables. Each theme getter reads one field of an
 * object that z_2 returns for the composer, between composer.b0 with its own key and
 * composer.u(false), and that pairing must stay balanced. PrimaryText and SecondaryText follow the
 * same sequence. They fold changed and defaults into a dirty mask and skip the body when the mask
 * and composer.H() allow it. Otherwise they resolve modifier, style and color and call el.b, then
 * store a content object holding their arguments in the scope from composer.y().
 */
package biz.selrevio.pilot.ui.common.component;

import androidx.compose.material3.el;

public final class ComponentDefaults {
    /**
     * Shared instance; PrimaryText and SecondaryText are instance methods, and this is what they
     * pass into the content objects they create.
     */
    public static final ComponentDefaults instance = new ComponentDefaults();
    public static final float defaultSpacing;
    public static final float defaultWidth;

    static {
        ComponentSize initialSize = ComponentSize.SMALL;
        // Both values are assigned once in this static block, so every caller sees 20 and 100
        // after the class loads.
        defaultSpacing = 20;
        defaultWidth = 100;
    }

    /**
     * Starts from p.b and passes defaultWidth (100) as the first size value, with the same 0.0F
     * and 2 trailing arguments that widthModifier uses when a size has no maximum.
     */
    public static androidx.compose.ui.s_2 defaultWidthModifier() {
        return androidx.compose.foundation.layout.q3_2.w(androidx.compose.ui.p.b, defaultWidth, 0.0F, 2);
    }

    public static androidx.compose.ui.s_2 widthModifier(ComponentSize componentSize) {
        androidx.compose.ui.p base = androidx.compose.ui.p.b;
        r7.b_2.i2(componentSize, "size");
        // A size with a maximum goes through q3_2.v with its minimum and the a field of its
        // maximum. A size whose getMaxWidth_lTKBWiU returns null goes through q3_2.w with only its
        // minimum, in the same form as defaultWidthModifier.
        return componentSize.getMaxWidth_lTKBWiU() != null
                ? androidx.compose.foundation.layout.q3_2.v(base, componentSize.getMinWidth_D9Ej5fM(), componentSize.getMaxWidth_lTKBWiU().a)
                : androidx.compose.foundation.layout.q3_2.w(base, componentSize.getMinWidth_D9Ej5fM(), 0.0F, 2);
    }

    /**
     * Reads field m of z_2.L(composer); the b0 key differs from the other getters' keys, and
     * u(false) must close it before the return.
     */
    public static androidx.compose.ui.text.y1_2 getEmphasisStyle(androidx.compose.runtime.p composerParam) {
        androidx.compose.runtime.w_2 composer = (androidx.compose.runtime.w_2) composerParam;
        composer.b0(-349036651);
        androidx.compose.ui.text.y1_2 style = androidx.compose.material3.z_2.L(composer).m;
        composer.u(false);
        return style;
    }

    /**
     * Same bracketed pattern as getEmphasisStyle, reading field c of z_2.J(composer) instead.
     */
    public static o.a_2 getShape(androidx.compose.runtime.p composerParam) {
        androidx.compose.runtime.w_2 composer = (androidx.compose.runtime.w_2) composerParam;
        composer.b0(1050009818);
        o.a_2 shape = androidx.compose.material3.z_2.J(composer).c;
        composer.u(false);
        return shape;
    }

    /**
     * Reads field k of z_2.L(composer); PrimaryText takes its style from here.
     */
    public static androidx.compose.ui.text.y1_2 getLabelStyle(androidx.compose.runtime.p composerParam) {
        androidx.compose.runtime.w_2 composer = (androidx.compose.runtime.w_2) composerParam;
        composer.b0(-1712187025);
        androidx.compose.ui.text.y1_2 style = androidx.compose.material3.z_2.L(composer).k;
        composer.u(false);
        return style;
    }

    // changed carries Compose change flags; bits of defaults mark omitted arguments.
    public final void PrimaryText(String text, androidx.compose.ui.s_2 modifier, androidx.compose.runtime.p composerParam, int changed, int defaults) {
        r7.b_2.i2(text, "text");
        androidx.compose.runtime.w_2 composer = (androidx.compose.runtime.w_2) composerParam;
        composer.c0(1574297911);
        int dirty;
        // Each argument owns a three-bit slot in dirty: text 0xe, modifier 0x70, this 0x380. An
        // omitted text puts 6 in its slot. An empty slot in changed is filled with 4 or 2 from
        // composer.h(text), and a filled slot is kept as given.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer.h(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        androidx.compose.ui.s_2 actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            actualModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            actualModifier = modifier;
            // Same rule for modifier in the 0x70 slot: 0x30 when omitted, otherwise 32 or 16 from
            // composer.h(modifier).
            dirty |= composer.h(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            // The third slot holds this: 0x180 when bit 4 of defaults is set, otherwise 256 or 128
            // from composer.h(this).
            dirty |= composer.h(this) ? 256 : 128;
        }
        // 0x2db keeps the low two bits of each slot plus bit 9, and 146 is 2|16|128. With changed
        // 0, defaults 0 and composer.h false for all three, dirty is 146, so the body is skipped
        // when composer.H() is true. If composer.h(text) is true instead, dirty is 148 and the
        // body runs.
        if ((dirty & 0x2db) == 146 && composer.H()) {
            composer.V();
        } else {
            // The omitted modifier is replaced by p.b only on this branch. On the skip branch
            // actualModifier keeps the passed value, and defaults still carries bit 2 for the next
            // run.
            if (modifierDefault != 0) {
                actualModifier = androidx.compose.ui.p.b;
            }
            androidx.compose.ui.text.y1_2 style = getLabelStyle(composer);
            composer.b0(-623684722);
            // The color is field s of z_2.G(composer), read between its own b0 key and u(false).
            long color = androidx.compose.material3.z_2.G(composer).s;
            composer.u(false);
            // Only the text and modifier slots of dirty are passed on, matching the two arguments
            // that come from this method's callers.
            el.b(text, actualModifier, color, 0L, null, null, null, 0L, null, new androidx.compose.ui.text.style.i_2(3), 0L, 0, false, 0,
                    0, null, style, composer, dirty & 0xe | dirty & 0x70, 0, 65016);
        }
        // Runs after both branches. When composer.y() returns a scope, its d field gets a
        // ComponentDefaultsContent holding this, text, the resolved modifier and the original
        // changed and defaults, not dirty.
        androidx.compose.runtime.o2 scope = composer.y();
        if (scope != null) {
            scope.d = new ComponentDefaultsContent(this, text, actualModifier, changed, defaults);
        }
    }

    /**
     * Uses the same dirty-mask steps as PrimaryText. It differs in reading the style from field h
     * of z_2.L and the color from field q of z_2.G inline, each in its own b0 and u(false) pair,
     * and in storing a SecondaryTextContent.
     */
    public final void SecondaryText(String text, androidx.compose.ui.s_2 modifier, androidx.compose.runtime.p composerParam, int changed, int defaults) {
        r7.b_2.i2(text, "text");
        androidx.compose.runtime.w_2 composer = (androidx.compose.runtime.w_2) composerParam;
        composer.c0(-134007274);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer.h(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        androidx.compose.ui.s_2 actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            actualModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            actualModifier = modifier;
            dirty |= composer.h(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer.h(this) ? 256 : 128;
        }
        if ((dirty & 0x2db) == 146 && composer.H()) {
            composer.V();
        } else {
            if (modifierDefault != 0) {
                actualModifier = androidx.compose.ui.p.b;
            }
            composer.b0(-2135361329);
            androidx.compose.ui.text.y1_2 style = androidx.compose.material3.z_2.L(composer).h;
            composer.u(false);
            composer.b0(-1360909394);
            long color = androidx.compose.material3.z_2.G(composer).q;
            composer.u(false);
            el.b(text, actualModifier, color, 0L, null, null, null, 0L, null, new androidx.compose.ui.text.style.i_2(3), 0L, 0, false, 0,
                    0, null, style, composer, dirty & 0xe | dirty & 0x70, 0, 65016);
        }
        androidx.compose.runtime.o2 scope = composer.y();
        if (scope != null) {
            scope.d = new SecondaryTextContent(this, text, actualModifier, changed, defaults);
        }
    }
}
