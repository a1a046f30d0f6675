/*
 * Follows the favorite flow through each row's heart button. With no stored code, the heart leads
 * to a code form, and saving the form stores the code and brings the ad list back. With code 55
 * already stored, the heart on row 1 adds ad 11 on the server. FavoriteActivity then lists only
 * that ad, and its own heart removes it.
 */
package ir.welvirex.realestate.realestate;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.io.OutputStreamWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class FavoritesTest extends AppTestBase {

    private static View heart(ListView list, int position) {
        // A row view is built fresh with a null convertView, so clicking button1 runs the listener
        // the adapter attaches to that row.
        return list.getAdapter().getView(position, null, list).findViewById(R.id.button1);
    }

    private static void waitForToast(final String text) throws Exception {
        // Toasts appear only after the server's reply comes back, so the test keeps running the
        // main looper until this text shows.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void heartWithoutCodeAsksForOneThenSaveStoresItAndShowsTheList() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = loaded(home, R.id.adList);

        heart(list, 0).performClick();
        ((EditText) home.findViewById(R.id.txtCode)).setText("55");
        home.findViewById(R.id.btnSave).performClick();

        // GetFavoriteCode returns the code only when FAV_CODE is 1. Getting 55 back shows that
        // save both set the preference and wrote the file.
        assertEquals("55", new Utility(home).GetFavoriteCode());
        // Five rows is one full page of the refreshed ad list.
        assertEquals(5, rows((ListView) home.findViewById(R.id.adList)));
    }

    @Test
    public void heartAddsTheAdThatFavoritesListsAndItsClearIconRemoves() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Writes FavCode.txt and sets FAV_CODE to 1 before the activity starts, so GetFavoriteCode
        // already returns 55.
        try (OutputStreamWriter code = new OutputStreamWriter(app.openFileOutput("FavCode.txt", Context.MODE_PRIVATE))) {
            code.write("55");
        }
        // commit writes synchronously, so the preference is in place before HomeActivity reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("FAV_CODE", 1).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = loaded(home, R.id.adList);

        heart(list, 1).performClick();
        waitForToast("آگهی به علاقه‌مندی‌ها افزوده شد");

        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        ListView saved = loaded(favorites, R.id.favList);
        // One row means the favorites list for code 55 holds only the ad just added.
        assertEquals(1, rows(saved));
        assertEquals("11", estateId(saved, 0));

        heart(saved, 0).performClick();
        waitForToast("آگهی از علاقه‌مندی‌ها حذف شد");
        // The row count falls to 0 once removal succeeds, without reopening the screen.
        assertEquals(0, rows(saved));
    }
}
