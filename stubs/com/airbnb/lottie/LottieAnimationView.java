// Stand-in for Lottie's LottieAnimationView (stubs/): shows a coloured circle from a small raw JSON file, only the members this app calls.
package com.airbnb.lottie;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * An "animation" is a raw JSON resource {"color":"#RRGGBB"}: it is shown as a solid circle of that
 * colour, and playing it pulses the circle once.
 */
public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loads the raw JSON resource and shows its colour as a circle. */
    public void setAnimation(int rawRes) {
        int color;
        try (InputStream in = getResources().openRawResource(rawRes)) {
            color = Color.parseColor(new JSONObject(readAll(in)).getString("color"));
        } catch (IOException | JSONException | IllegalArgumentException e) {
            throw new IllegalStateException("Unable to parse composition "
                    + getResources().getResourceName(rawRes), e);
        }
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        setImageDrawable(circle);
    }

    /** Plays: pulses the view once (scale up and back). */
    public void playAnimation() {
        ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.1f, 1f));
        pulse.setDuration(600L);
        pulse.start();
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
