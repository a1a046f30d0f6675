/*
 * Favorites screen built on HomeActivity. It turns on favorite mode, shows activity_favorite,
 * wires favList for taps and scrolling, and starts LoadWeb.
 */
package ir.welvirex.realestate.realestate;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

public class FavoriteActivity extends HomeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already true during HomeActivity's onCreate and
        // for every AdsAdapter, which copies it when built.
        isFav = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        Utility u = new Utility(getApplicationContext());

        favCode = u.GetFavoriteCode();

        lv = (ListView) findViewById(R.id.favList);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Reads the id from the tapped row's tv_estateId view, which AdsAdapter fills with
                // the item's EstateId.
                TextView txtEstateId = (TextView) v.findViewById(R.id.tv_estateId);
                showDetail(txtEstateId.getText().toString());
            }
        });
        lv.setOnScrollListener(this);

        new LoadWeb().execute();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_favorite, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed with no action; every other item goes to the superclass.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
