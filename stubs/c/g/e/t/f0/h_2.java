// Stand-in for a flag-image library (stubs/): a plain solid rounded shape per country, its colour
// derived from the country code so different countries look different.
package c.g.e.t.f0;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.util.Locale;

public final class h_2 {
    private h_2() {
    }

    /** A 48x32 dp rounded rectangle in the country's colour; grey for a null or empty code. */
    public static Drawable m(Context context, String countryCode) {
        float density = context == null ? 1f : context.getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(4 * density);
        shape.setSize(Math.round(48 * density), Math.round(32 * density));
        shape.setColor(colorOf(countryCode));
        return shape;
    }

    static int colorOf(String countryCode) {
        if (countryCode == null || countryCode.trim().isEmpty()) {
            return Color.GRAY;
        }
        int hash = 0;
        for (char ch : countryCode.trim().toLowerCase(Locale.ROOT).toCharArray()) {
            hash = hash * 31 + ch;
        }
        // Steps of 137 degrees spread neighbouring codes far apart on the colour wheel; the
        // saturation and brightness vary a little too.
        float hue = Math.floorMod(hash * 137, 360);
        float saturation = 0.55f + 0.15f * Math.floorMod(hash, 3);
        float value = 0.70f + 0.10f * Math.floorMod(hash / 3, 3);
        return Color.HSVToColor(new float[]{hue, saturation, value});
    }
}
