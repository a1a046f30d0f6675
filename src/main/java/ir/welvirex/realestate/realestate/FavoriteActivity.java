package ir.welvirex.realestate.realestate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the ads saved as favorites for the stored code, loaded page by page from the server.
 */
public class FavoriteActivity extends Activity {
    ListView lv;

    ArrayList<Ads> newsList = new ArrayList<Ads>();
    int current_page = 1;
    boolean isLoaded = true;
    boolean isEndList = false;
    JSONArray news = null;

    /**
     * JSON keys of the server reply: Results holds the array, and short keys name each field of an
     * item.
     */
    private static final String NEWS = "Results";
    private static final String ESTATE_ID = "E";
    private static final String AREA_TITLE = "A";
    private static final String PROPERTY_TITLE = "P";
    private static final String TRANSACTION_TITLE = "T";
    private static final String PRICE = "Pr";
    private static final String IMAGE = "I";
    private static final String ORDER = "O";
    private static final String SAVE_DATE = "S";

    String favCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        Utility u = new Utility(getApplicationContext());

        // Read once at creation; a code saved later is used only after this activity is created
        // again.
        favCode = u.GetFavoriteCode();

        lv = (ListView) findViewById(R.id.favList);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                TextView txtEstateId = (TextView) v.findViewById(R.id.tv_estateId);
                String estateIdTemp = txtEstateId.getText().toString();
            }
        });

        // The load's progress dialog uses lv's context, so lv must be assigned before execute is
        // called.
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

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    class LoadWeb extends AsyncTask<String, Integer, ArrayList<Ads>> {

        private ProgressDialog pDialog;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            pDialog = new ProgressDialog(lv.getContext());
            pDialog.setMessage(getResources().getText(R.string.message_http_get));
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();

        }

        @Override
        protected ArrayList<Ads> doInBackground(String... arg0) {
            JSONParser jParser = new JSONParser();

            // get JSON data from URL
            JSONObject json = jParser.getJSONData(Utility.url + "/" + current_page +
                    "/" + favCode +
                    "/" + "-1" +
                    "/" + "-1" +
                    "/" + "-1" +
                    "/" + "-1" +
                    "/" + "2"); //for download fav ads


            try {
                // Getting array of ads
                news = json.getJSONArray(NEWS);
                // An empty page marks the end of the list, and onPostExecute then leaves the
                // current adapter in place.
                if (news.length() == 0)
                    isEndList = true;
                for (int i = 0; i < news.length(); i++) {
                    // A missing key throws, and the exception ends the loop; ads parsed before it
                    // stay in the list.
                    JSONObject c = news.getJSONObject(i);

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
                    // Items accumulate in newsList across loads instead of replacing it.
                    newsList.add(obj);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return newsList;
        }

        @Override
        protected void onPostExecute(ArrayList<Ads> s) {
            super.onPostExecute(s);

            pDialog.dismiss();
            // The adapter is replaced with the full accumulated list, and the view scrolls one row
            // past the previous first visible position.
            if (s.size() > 0) {
                if (!isEndList) {
                    int currentPosition = lv.getFirstVisiblePosition();
                    AdsAdapter adapter = new AdsAdapter(lv.getContext(), R.layout.ad_item_row, s);
                    lv.setAdapter(adapter);
                    lv.setSelectionFromTop(currentPosition + 1, 0);
                    isLoaded = true;
                }
            }
        }
    }
}
