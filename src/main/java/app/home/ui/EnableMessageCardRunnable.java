/*
 * Makes the message card and two of its inner views clickable; ShowMessageRunnable runs it when
 * the card's fade-in ends.
 */
package app.home.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EnableMessageCardRunnable implements Runnable {
    public final HomeViews views;

    public EnableMessageCardRunnable(HomeViews viewController) {
        this.views = viewController;
    }

    @Override
    public final void run() {
        // The casts below assume the card's first child is a ConstraintLayout with at least three
        // children, and make its second and third children clickable.
        views.messageCard.setClickable(true);
        ((ConstraintLayout) views.messageCard.getChildAt(0)).getChildAt(1).setClickable(true);
        ((ConstraintLayout) views.messageCard.getChildAt(0)).getChildAt(2).setClickable(true);
    }
}
