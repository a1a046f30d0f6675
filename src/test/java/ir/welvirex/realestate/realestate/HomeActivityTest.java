/*
 * Tests HomeActivity's paged list. The first page holds five ads, newest first, from 12 down to 8.
 * Scrolling to the last row loads page 2 and appends it, making ten rows that continue with 7.
 * When the service is unreachable, the list gets no adapter at all.
 */
package ir.welvirex.realestate.realestate;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomeActivityTest extends AppTestBase {

    @Test
    public void listsNewestAdsAndLoadsTheNextPageAtTheEnd() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = loaded(home, R.id.adList);
        assertEquals(5, rows(list));
        assertEquals("12", estateId(list, 0));
        assertEquals("8", estateId(list, 4));

        // Selecting row 4 makes the last row visible. onScroll then sees firstVisibleItem +
        // visibleItemCount >= totalItemCount and starts LoadWeb for page 2.
        list.setSelection(4);
        waitFor(() -> rows(list) > 5);
        assertEquals(10, rows(list));
        assertEquals("7", estateId(list, 5));
    }

    @Test
    public void anUnreachableServiceLeavesTheListEmpty() throws Exception {
        // The request to port 1 fails. JSONParser returns an empty object, so getJSONArray throws
        // and no ads are added.
        Utility.url = "http://127.0.0.1:1/estate";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The progress dialog closes in onPostExecute even when nothing was loaded, so its closing
        // marks the end of the load.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // With an empty result, onPostExecute never sets an adapter, so rows reports 0.
        assertEquals(0, rows((ListView) home.findViewById(R.id.adList)));
    }
}
