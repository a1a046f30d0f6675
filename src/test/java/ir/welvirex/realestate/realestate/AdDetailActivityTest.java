/*
 * Opens HomeActivity and waits for its first page, then clicks row 1. It builds AdDetailActivity
 * from the intent that click started. It checks the text fields and the two image views once
 * LoadDetail has filled them.
 */
package ir.welvirex.realestate.realestate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AdDetailActivityTest extends AppTestBase {

    @Test
    public void rowClickShowsTheAdsDetailWithItsImages() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = loaded(home, R.id.adList);
        // Position 1 is the second row of the newest-first list, which is ad 11.
        list.performItemClick(null, 1, 0);

        final AdDetailActivity detail = Robolectric.buildActivity(AdDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        final TextView owner = (TextView) detail.findViewById(R.id.dOwnerName);
        // LoadDetail runs in the background, so the owner's name view stays empty until
        // onPostExecute has run.
        waitFor(() -> owner.getText().length() > 0);
        assertEquals("آقای کاظمی", owner.getText().toString());
        assertEquals("نزدیک حرم", ((TextView) detail.findViewById(R.id.dDescription)).getText().toString());
        // Ad 11 sends its first image only; the second shows the placeholder.
        assertEquals(-1, shadowOf(((ImageView) detail.findViewById(R.id.dImage1)).getDrawable()).getCreatedFromResId());
        // The placeholder's resource id here shows that Image2 arrived empty, so decode returned
        // null.
        assertEquals(R.drawable.welvirex_ads_list,
                shadowOf(((ImageView) detail.findViewById(R.id.dImage2)).getDrawable()).getCreatedFromResId());
    }
}
