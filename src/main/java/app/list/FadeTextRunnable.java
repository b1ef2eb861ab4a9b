/*
 * Swaps a status label's text and colour with a fade, choosing the path from the label's current
 * alpha.
 */
package app.list;

import android.view.ViewPropertyAnimator;
import android.widget.TextView;

public final class FadeTextRunnable implements Runnable {
    public final TextView textView;
    public final String text;
    public final int color;

    @Override
    public final void run() {
        TextView textView = this.textView;
        String text = this.text;
        int color = this.color;
        try {
            ViewPropertyAnimator animator;
            // At alpha 0.7 or more, the label fades out over 250 ms and SetTextRunnable fades it
            // back in, about 500 ms in all. Below 0.7, as when a quick second tap lands mid-fade
            // at 0.4, the label jumps to 0.3 with the new text and fades up.
            if (textView.getAlpha() >= 0.7f) {
                // fade out first, then swap the text and fade back in
                textView.animate().cancel();
                animator = textView.animate().alpha(0.0f).setDuration(250L).withEndAction(new SetTextRunnable(textView, text, color));
            } else {
                textView.animate().cancel();
                textView.setAlpha(0.3f);
                textView.setText(text);
                textView.setTextColor(color);
                animator = textView.animate().setDuration(250L).alpha(1.0f);
            }
            animator.start();
        } catch(Exception e) { }
    }

    public FadeTextRunnable(TextView textView, String text, int color) {
        this.textView = textView;
        this.text = text;
        this.color = color;
    }
}
