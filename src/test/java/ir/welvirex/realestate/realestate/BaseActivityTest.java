/*
 * Uses ContactActivity as a host for BaseActivity's custom action bar. The first test clicks each
 * of the bar's four parts. Each click must start that part's screen and set lBack's background to
 * the part's color. The second test checks that isRunnable is true for the app's own package name
 * and false for another.
 */
package ir.welvirex.realestate.realestate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BaseActivityTest extends AppTestBase {

    @Test
    public void eachBarPartTintsTheBarAndOpensItsScreen() {
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        View bar = contact.getActionBar().getCustomView();
        int[] parts = {R.id.lSearch, R.id.lNewAd, R.id.lFav, R.id.lContact};
        int[] colors = {R.color.h_blue, R.color.h_orange, R.color.h_red, R.color.h_back};
        Class<?>[] screens = {SearchActivity.class, HomeActivity.class, FavoriteActivity.class, ContactActivity.class};
        // parts, colors and screens are parallel arrays: index i pairs a bar part with the screen
        // it opens and the color it sets.
        for (int i = 0; i < parts.length; i++) {
            bar.findViewById(parts[i]).performClick();
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass checks
            // only the click it just made.
            assertEquals(screens[i].getName(), shadowOf(contact).getNextStartedActivity().getComponent().getClassName());
            // The cast requires lBack's background to be a ColorDrawable. Its color must equal the
            // resource color for the part clicked.
            assertEquals(contact.getResources().getColor(colors[i]),
                    ((ColorDrawable) bar.findViewById(R.id.lBack).getBackground()).getColor());
        }
    }

    @Test
    public void isRunnableAnswersWhetherTheAppIsThePackage() {
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        assertTrue(contact.isRunnable("ir.welvirex.realestate.realestate"));
        assertFalse(contact.isRunnable("com.example.other"));
    }
}
