/*
 * Shows ads fetched from the web service in pages, appending each new page to adsList. Selecting
 * the action-bar tab builds the list view and starts a LoadWeb task for current_page. After that,
 * onScroll raises current_page and starts another task whenever the last row comes into view. Each
 * task builds the request path from the page, favCode, the four search filters and a mode segment,
 * and parses the reply on a background thread. Back on the UI thread it rebinds an adapter over
 * the whole accumulated list. The flags isLoaded and isEndList keep scroll-started loads from
 * overlapping and stop loading after an empty page.
 */
package ir.welvirex.realestate.realestate;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the newest ads from the server, page by page as the list is scrolled to its end, filtered
 * by the extras that SearchActivity sends. FavoriteActivity reuses the list with isFav set.
 */
public class HomeActivity extends BaseActivity implements ActionBar.TabListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    /**
     * When true, onCreate adds no tab and the request's last segment is 2 instead of 1.
     */
    boolean isFav = false;
    ListView lv;

    ArrayList<Ads> adsList = new ArrayList<Ads>();
    int current_page = 1;
    /**
     * False from the moment onScroll starts a load until onPostExecute gets a non-empty list while
     * the end is not yet reached.
     */
    boolean isLoaded = true;
    /**
     * Set once a page comes back with no rows; after that onScroll never starts another load.
     */
    boolean isEndList = false;
    JSONArray results = null;

    private static final String RESULTS = "Results";
    private static final String ESTATE_ID = "E";
    private static final String AREA_TITLE = "A";
    private static final String PROPERTY_TITLE = "P";
    private static final String TRANSACTION_TITLE = "T";
    private static final String PRICE = "Pr";
    private static final String IMAGE = "I";
    private static final String ORDER = "O";
    private static final String SAVE_DATE = "S";

    /**
     * Sent as the path segment between the page number and the filters.
     */
    String favCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isFav) {
            // One tab, the ad list; AdsAdapter's code entry selects it again once a code is saved.
            ActionBar bar = getActionBar();
            bar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
            bar.addTab(bar.newTab().setText(R.string.ads_list).setTabListener(this));
        }
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // showList must run first, because LoadWeb's onPreExecute builds its dialog from lv's
        // context.
        showList();
        new LoadWeb().execute();
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Rebuilds the layout and shows the rows already in adsList without asking the server
        // again.
        showList();
        lv.setAdapter(new AdsAdapter(this, R.layout.ad_item_row, adsList));
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    private void showList() {
        // setContentView inflates a new ListView each time, so the listeners have to be attached
        // again to the new lv.
        setContentView(R.layout.activity_home);
        lv = (ListView) findViewById(R.id.adList);
        lv.setOnItemClickListener(this);
        lv.setOnScrollListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        showDetail(((Ads) parent.getItemAtPosition(position)).EstateId);
    }

    void showDetail(String estateId) {
        Intent i = new Intent(this, AdDetailActivity.class);
        i.putExtra("EstateId", estateId);
        startActivity(i);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Loads the next page once the last row shows, unless a load is running or the end was reached.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount > 0 keeps the empty list shown before the first page arrives from
        // starting a load. Example: with rows 0–4 visible out of 5, 0 + 5 >= 5, so page 2 is
        // requested.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && isLoaded && !isEndList) {
            isLoaded = false;
            current_page++;
            new LoadWeb().execute();
        }
    }

    /**
     * A search filter from the launching intent, Uri-encoded; -1 when it is not given.
     */
    private String filter(String key) {
        String value = getIntent().getStringExtra(key);
        // Uri.encode also escapes "/", so a filter value cannot split into extra path segments.
        return value == null ? "-1" : Uri.encode(value);
    }

    class LoadWeb extends AsyncTask<String, Integer, ArrayList<Ads>> {

        private ProgressDialog pDialog;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            pDialog = new ProgressDialog(lv.getContext());
            pDialog.setMessage(getResources().getText(R.string.message_http_get));
            pDialog.setIndeterminate(false);
            // Back only closes the dialog; the task itself keeps running.
            pDialog.setCancelable(true);
            pDialog.show();

        }

        @Override
        protected ArrayList<Ads> doInBackground(String... arg0) {
            JSONParser jParser = new JSONParser();

            // get JSON data from URL
            JSONObject json = jParser.getJSONData(Utility.url + "/" + current_page +
                    "/" + favCode +
                    "/" + filter("Transaction") +
                    "/" + filter("Property") +
                    "/" + filter("Area") +
                    "/" + filter("Price") +
                    "/" + (isFav ? "2" : "1")); // 2 downloads the code's favorites, 1 all ads


            // If the request failed, the parser's empty object makes getJSONArray throw here.
            // adsList and isEndList then stay as they were.
            try {
                // Getting array of ads
                results = json.getJSONArray(RESULTS);
                // A page with zero results marks the end.
                if (results.length() == 0)
                    isEndList = true;
                for (int i = 0; i < results.length(); i++) {
                    JSONObject c = results.getJSONObject(i);

                    // Storing each json item in variable
                    String estateId_ = c.getString(ESTATE_ID);
                    String area_ = c.getString(AREA_TITLE);
                    String property_ = c.getString(PROPERTY_TITLE);
                    String transaction_ = c.getString(TRANSACTION_TITLE);
                    String price_ = c.getString(PRICE);
                    String img_ = c.getString(IMAGE);
                    String order_ = c.getString(ORDER);
                    String saveDate_ = c.getString(SAVE_DATE);


                    Ads obj = new Ads();
                    obj.EstateId = estateId_;
                    obj.Transaction = transaction_;
                    obj.Price = price_;
                    obj.Property = property_;
                    obj.Area = area_;
                    obj.SaveDate = saveDate_;
                    // Items accumulate in adsList across loads instead of replacing it.
                    adsList.add(obj);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Returns the whole accumulated list, not just this page, so the adapter built in
            // onPostExecute shows every page loaded so far.
            return adsList;
        }

        @Override
        protected void onPostExecute(ArrayList<Ads> s) {
            super.onPostExecute(s);

            pDialog.dismiss();
            if (s.size() > 0) {
                // When the end was reached, the adapter is left as it was and isLoaded stays
                // false. That is harmless because isEndList already blocks further loads.
                if (!isEndList) {
                    int currentPosition = lv.getFirstVisiblePosition();
                    AdsAdapter adapter = new AdsAdapter(lv.getContext(), R.layout.ad_item_row, s);
                    lv.setAdapter(adapter);
                    // Replacing the adapter would put the list back at the top. Scrolling to the
                    // old first visible row plus one keeps the reader near the end. Example: first
                    // visible row 3 puts row 4 at the top.
                    lv.setSelectionFromTop(currentPosition + 1, 0);
                    isLoaded = true;
                }
            }
        }
    }
}
