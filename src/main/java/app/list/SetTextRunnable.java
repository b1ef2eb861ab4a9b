/*
 * Second half of FadeTextRunnable's fade. Once the label has faded out, it sets the new text and
 * colour and animates alpha back to 1 over 250 ms.
 */
package app.list;

import android.widget.TextView;

public final class SetTextRunnable implements Runnable {
    public final TextView textView;
    public final String text;
    public final int color;

    @Override
    public final void run() {
        TextView textView = this.textView;
        String text = this.text;
        int color = this.color;
        textView.setText(text);
        textView.setTextColor(color);
        textView.animate().setDuration(250L).alpha(1.0f);
    }

    public SetTextRunnable(TextView textView, String text, int color) {
        this.textView = textView;
        this.text = text;
        this.color = color;
    }
}
