/*
 * Decides whether a requested message is shown and prepares the card for it. It sets the dialog
 * button's visibility and the card background from the positive flag, then records the force flag
 * in HomeViews.messageForced. Finally it queues ShowMessageRunnable to put the title and body on
 * screen.
 */
package app.home.ui;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.free.vpn.ninja.R;

public final class MessageRunnable implements Runnable {
    public final HomeViews views;
    public final String title;
    public final boolean force;
    public final boolean positive;
    public final String body;

    public MessageRunnable(HomeViews views, String title, boolean force, boolean positive, String body) {
        this.views = views;
        this.title = title;
        this.force = force;
        this.positive = positive;
        this.body = body;
    }

    @Override
    public final void run() {
        HomeViews views = this.views;
        String title = this.title;
        boolean force = this.force;
        boolean positive = this.positive;
        String body = this.body;

        // Always shown when force is true. Otherwise it is skipped if the same title is
        // already up, or while the body reads "Application Not Found", which then stays until a
        // forced message.
        if (force || !views.messageTitle.getText().equals(title) && !views.messageBody.getText().equals("Application Not Found")) {

            // Worked case: with title "A" already up and force false, a second "A" changes
            // nothing, while "B" is shown unless the body currently reads "Application Not Found".
            Drawable drawable = null;
            // A positive message shows the dialog button and uses the positive rounded background.
            // Otherwise the button is hidden but keeps its space, since it is set INVISIBLE rather
            // than GONE.
            if (positive) {
                views.dialogButton.setVisibility(View.VISIBLE);
                Resources resources = views.activity.getResources();
                // Try-with-resources closes the parser. Any failure while inflating is swallowed
                // and leaves drawable null.
                try (XmlResourceParser parser = resources.getXml(R.xml.sc_rounded_corner_positive)) {
                    drawable = Drawable.createFromXml(resources, parser);
                } catch (Exception exception) {
                }
            } else {
                views.dialogButton.setVisibility(View.INVISIBLE);
                Resources resources = views.activity.getResources();
                try (XmlResourceParser parser = resources.getXml(R.xml.sc_rounded_corner)) {
                    drawable = Drawable.createFromXml(resources, parser);
                } catch (Exception exception) {
                }
            }

            // With drawable null, the card keeps its previous background.
            if (drawable != null) {
                views.messageBackground.setBackground(drawable);
            }

            // Written before ShowMessageRunnable is queued, so the field already holds this
            // message's flag when the text appears.
            views.messageForced = force;
            // showMessage already runs this class on the UI thread, so runOnUiThread runs
            // ShowMessageRunnable straight away.
            views.activity.runOnUiThread(new ShowMessageRunnable(views, title, body));
        }
    }
}
