/*
 * Sets SearchActivity's spinners by position and clicks search. It then builds HomeActivity from
 * the intent that click started, so HomeActivity's filter reads the chosen extras. It checks the
 * first page of the filtered list.
 */
package ir.welvirex.realestate.realestate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchActivityTest extends AppTestBase {

    /** Picks the spinners' positions (0 is "any"), searches and returns the list it opens. */
    private static ListView search(int transaction, int property, int area, int price) throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((Spinner) search.findViewById(R.id.spTransaction)).setSelection(transaction);
        ((Spinner) search.findViewById(R.id.spProperty)).setSelection(property);
        ((Spinner) search.findViewById(R.id.spArea)).setSelection(area);
        ((Spinner) search.findViewById(R.id.spPrice)).setSelection(price);
        search.findViewById(R.id.btnSearch).performClick();
        // Building HomeActivity from the started intent is what carries the spinner values into
        // its request.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        ListView list = loaded(home, R.id.adList);
        return list;
    }

    @Test
    public void twoFiltersListOnlyTheMatchingAds() throws Exception {
        // Sale (فروش) and a ground area of 61 - 70.
        ListView list = search(1, 0, 5, 0);
        // Only two ads match both filters, so the first page holds just those two, newest first.
        assertEquals(2, rows(list));
        assertEquals("12", estateId(list, 0));
        assertEquals("11", estateId(list, 1));
    }

    @Test
    public void anyOnAllFourListsEveryAd() throws Exception {
        // Position 0 on every spinner sends -1 for every extra, the same as an unfiltered list.
        // The five rows are one page, not every ad on the server.
        ListView list = search(0, 0, 0, 0);
        assertEquals(5, rows(list));
        assertEquals("12", estateId(list, 0));
    }
}
