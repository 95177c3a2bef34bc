/*
 * Builds one Material 3 Typography once, in the static initializer, and publishes it through the
 * typography field. Twelve text styles are assembled in order, from headline large down to label
 * small. Each is a TextStyle given a size, a font weight, a letter spacing and a line height, plus
 * the same leading 0L and trailing mask. Whole values come from spFromInt and fractional spacings
 * from spFromDouble. Four FontWeight constants are shared among the styles.
 */
package biz.selrevio.pilot.app.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Abstract with only static members, so callers read the field and never build an instance.
 */
public abstract class AppTypography {

    /**
     * Assigned exactly once during class initialisation, so the first access to the class builds
     * all twelve styles and every later read sees the same object.
     */
    public static final Typography typography;

    static {
        // primaryWeight is used by the three headlines, titleLarge, titleMedium and all three
        // labels; only titleSmall, bodySmall, bodyLarge and bodyMedium use other weights.
        FontWeight primaryWeight = FontWeight.e;
        // The last constructor argument is the mask of parameters left at their defaults.
        long headlineLargeSize = units.ButtonComponents.spFromInt(32);
        // The headlines and titleMedium add 8 to the size for the line height (32/40, 28/36,
        // 24/32, 16/24), while titleLarge adds 6 (22/28).
        long headlineLargeLineHeight = units.ButtonComponents.spFromInt(40);
        long headlineLargeSpacing = units.ButtonComponents.spFromInt(0);
        // Positional order is 0L, size, weight, spacing, line height; spacing and line height are
        // both plain longs, so swapping them still compiles but yields a different style.
        TextStyle headlineLarge = new TextStyle(0L, headlineLargeSize, primaryWeight, headlineLargeSpacing, headlineLargeLineHeight, 16646009);
        long headlineMediumSize = units.ButtonComponents.spFromInt(28);
        long headlineMediumLineHeight = units.ButtonComponents.spFromInt(36);
        long headlineMediumSpacing = units.ButtonComponents.spFromInt(0);
        TextStyle headlineMedium = new TextStyle(0L, headlineMediumSize, primaryWeight, headlineMediumSpacing, headlineMediumLineHeight, 16646009);
        long headlineSmallSize = units.ButtonComponents.spFromInt(24);
        long headlineSmallLineHeight = units.ButtonComponents.spFromInt(32);
        long headlineSmallSpacing = units.ButtonComponents.spFromInt(0);
        TextStyle headlineSmall = new TextStyle(0L, headlineSmallSize, primaryWeight, headlineSmallSpacing, headlineSmallLineHeight, 16646009);
        long titleLargeSize = units.ButtonComponents.spFromInt(22);
        long titleLargeLineHeight = units.ButtonComponents.spFromInt(28);
        long titleLargeSpacing = units.ButtonComponents.spFromInt(0);
        TextStyle titleLarge = new TextStyle(0L, titleLargeSize, primaryWeight, titleLargeSpacing, titleLargeLineHeight, 16646009);
        long titleMediumSize = units.ButtonComponents.spFromInt(16);
        long titleMediumLineHeight = units.ButtonComponents.spFromInt(24);
        // Fractional spacing needs spFromDouble, whereas the headlines and titleLarge get zero
        // spacing through spFromInt(0).
        long titleMediumSpacing = units.ButtonComponents.spFromDouble(0.15);
        TextStyle titleMedium = new TextStyle(0L, titleMediumSize, primaryWeight, titleMediumSpacing, titleMediumLineHeight, 16646009);
        // Introduced here and reused later by bodySmall.
        FontWeight secondaryWeight = FontWeight.f;
        long titleSmallSize = units.ButtonComponents.spFromInt(14);
        long titleSmallLineHeight = units.ButtonComponents.spFromInt(20);
        long titleSmallSpacing = units.ButtonComponents.spFromDouble(0.1);
        TextStyle titleSmall = new TextStyle(0L, titleSmallSize, secondaryWeight, titleSmallSpacing, titleSmallLineHeight, 16646009);
        // bodyLarge and bodyMedium each get their own weight constant, used by no other style.
        FontWeight bodyLargeWeight = FontWeight.c;
        long bodyLargeSize = units.ButtonComponents.spFromInt(16);
        long bodyLargeLineHeight = units.ButtonComponents.spFromInt(24);
        long bodyLargeSpacing = units.ButtonComponents.spFromDouble(0.15);
        TextStyle bodyLarge = new TextStyle(0L, bodyLargeSize, bodyLargeWeight, bodyLargeSpacing, bodyLargeLineHeight, 16646009);
        FontWeight bodyMediumWeight = FontWeight.d;
        long bodyMediumSize = units.ButtonComponents.spFromInt(14);
        long bodyMediumLineHeight = units.ButtonComponents.spFromInt(20);
        long bodyMediumSpacing = units.ButtonComponents.spFromDouble(0.25);
        TextStyle bodyMedium = new TextStyle(0L, bodyMediumSize, bodyMediumWeight, bodyMediumSpacing, bodyMediumLineHeight, 16646009);

        // 12sp
        long bodySmallSize = units.ButtonComponents.spFromInt(12);
        long bodySmallLineHeight = units.ButtonComponents.spFromInt(16);
        long bodySmallSpacing = units.ButtonComponents.spFromDouble(0.4);
        TextStyle bodySmall = new TextStyle(0L, bodySmallSize, secondaryWeight, bodySmallSpacing, bodySmallLineHeight, 16646009);

        // labelLarge repeats titleSmall's 14 size, 20 line height and 0.1 spacing but uses
        // primaryWeight instead of secondaryWeight.
        long labelLargeSize = units.ButtonComponents.spFromInt(14);
        long labelLargeLineHeight = units.ButtonComponents.spFromInt(20);
        long labelLargeSpacing = units.ButtonComponents.spFromDouble(0.1);
        TextStyle labelLarge = new TextStyle(0L, labelLargeSize, primaryWeight, labelLargeSpacing, labelLargeLineHeight, 16646009);

        // labelMedium shares bodySmall's 12/16 size and line height but widens spacing from 0.4 to
        // 0.5 and switches to primaryWeight.
        long labelMediumSize = units.ButtonComponents.spFromInt(12);
        long labelMediumLineHeight = units.ButtonComponents.spFromInt(16);
        long labelMediumSpacing = units.ButtonComponents.spFromDouble(0.5);
        TextStyle labelMedium = new TextStyle(0L, labelMediumSize, primaryWeight, labelMediumSpacing, labelMediumLineHeight, 16646009);

        long labelSmallSize = units.ButtonComponents.spFromInt(11);
        long labelSmallLineHeight = units.ButtonComponents.spFromInt(16);
        // labelSmall keeps the 16 line height of labelMedium while its size drops to 11; its style
        // is built inline as the last style argument, and the styles must stay in this order
        // because the Typography constructor is positional.
        long labelSmallSpacing = units.ButtonComponents.spFromDouble(0.5);
        // Mask 7 leaves the first three styles at their defaults.
        typography = new Typography(headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge,
                bodyMedium, bodySmall, labelLarge, labelMedium,
                new TextStyle(0L, labelSmallSize, primaryWeight, labelSmallSpacing, labelSmallLineHeight, 16646009), 7);
    }
}
