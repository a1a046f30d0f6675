/*
 * Binds Ads items to list rows and handles the favorite button on each row. getView reuses rows
 * through an EstateHolder kept in each row's tag, then fills the texts and the image. With no
 * stored favorite code, the button swaps the activity's layout to a code entry form; otherwise it
 * runs PostFav, which posts the estate id, the code and an add or remove action. After a
 * successful removal, PostFav rewrites HomeActivity's lv and adsList.
 */
package ir.welvirex.realestate.realestate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsAdapter extends ArrayAdapter<Ads> {
    private String fontPath;
    private Typeface tf;

    private final ArrayList<Ads> estateList;
    private final Context context;
    private final int layoutResourceId;
    /**
     * Copied from HomeActivity.isFav once, in the constructor. True means rows offer removal and
     * PostFav sends action 2; false means rows offer adding and PostFav sends action 1.
     */
    private boolean isFavorite;

    public AdsAdapter(Context context, int layoutResourceId, ArrayList<Ads> estates) {
        super(context, layoutResourceId, estates);
        // Because of this cast, the context must be a HomeActivity or a subclass such as
        // FavoriteActivity; any other context throws ClassCastException.
        isFavorite = ((HomeActivity) context).isFav;

        fontPath = "fonts/yekan.ttf";
        tf = Typeface.createFromAsset(context.getAssets(), fontPath);

        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.estateList = estates;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        EstateHolder holder;
        // A null convertView means there is no row to recycle, so the layout is inflated, its
        // views are looked up and the font is applied once; a recycled row gets its views back
        // from its tag.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new EstateHolder();
            holder.txtPrice = (TextView) row.findViewById(R.id.tv_price);
            holder.txtPrice.setTypeface(tf);
            holder.txtEstateId = (TextView) row.findViewById(R.id.tv_estateId);
            holder.txtEstateId.setTypeface(tf);
            holder.txtTransaction = (TextView) row.findViewById(R.id.tv_transaction);
            holder.txtTransaction.setTypeface(tf);
            holder.txtArea = (TextView) row.findViewById(R.id.tv_area);
            holder.txtArea.setTypeface(tf);
            holder.txtSaveDate = (TextView) row.findViewById(R.id.tv_SaveDate);
            holder.txtSaveDate.setTypeface(tf);
            holder.imgAd = (ImageView) row.findViewById(R.id.imgAdList);
            holder.txtGroundArea = (TextView) row.findViewById(R.id.tv_groundArea);
            holder.txtGroundArea.setTypeface(tf);
            holder.btnFav = (ImageView) row.findViewById(R.id.button1);
            row.setTag(holder);
        } else {
            holder = (EstateHolder) row.getTag();
        }

        // Every view is set on each call because a recycled row still shows the previous item's
        // values.
        final Ads estate = estateList.get(position);
        holder.txtPrice.setText(estate.Price);
        holder.txtEstateId.setText(estate.EstateId);
        holder.txtTransaction.setText(estate.Transaction + " " + estate.Property);
        holder.txtArea.setText(estate.Area);
        holder.txtSaveDate.setText(estate.SaveDate);
        holder.txtGroundArea.setText(estate.GroundArea);

        if (!isFavorite)
            holder.btnFav.setImageResource(R.drawable.ic_favorite_outline_white_18dp);
        else
            holder.btnFav.setImageResource(R.drawable.ic_clear_white_18dp);

        // Both branches set the image, so a recycled row never keeps another estate's bitmap.
        if (estate.Image != null)
            holder.imgAd.setImageBitmap(estate.Image);
        else
            holder.imgAd.setImageResource(R.drawable.welvirex_ads_list);

        holder.btnFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utility u = new Utility(context);
                String favCode = u.GetFavoriteCode();

                // Without a code, the click sends nothing and replaces the hosting activity's
                // whole content with the code entry form.
                if (favCode == "") {
                    final Activity activity = (Activity) context;
                    activity.setContentView(R.layout.activity_get_code_activty);
                    final EditText codeTxt = (EditText) activity.findViewById(R.id.txtCode);
                    Button btnSave = (Button) activity.findViewById(R.id.btnSave);
                    btnSave.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Writes the typed code to the app-private file FavCode.txt, replacing
                            // its content. It then stores FAV_CODE=1 in default preferences and
                            // selects action bar navigation item 0. If the write throws, the error
                            // is only logged and the preference stays unset.
                            String FILENAME = "FavCode.txt";
                            String code = codeTxt.getText().toString();
                            try {
                                SharedPreferences pmanager = PreferenceManager.getDefaultSharedPreferences(context);
                                OutputStreamWriter fout = new OutputStreamWriter(
                                        context.openFileOutput(FILENAME,
                                                Context.MODE_PRIVATE));

                                fout.write(code);
                                fout.close();
                                SharedPreferences.Editor favEditor = pmanager.edit();
                                favEditor.putInt("FAV_CODE", 1);
                                favEditor.commit();
                                activity.getActionBar().setSelectedNavigationItem(0);
                            } catch (IOException e) {
                                Log.e("Exception", "File write failed: " + e.toString());
                            }
                        }
                    });
                } else {
                    // The one-element String[][] reaches doInBackground as varargs, so arg0[0][0]
                    // is the estate id and arg0[0][1] is the code.
                    new PostFav().execute(new String[][]{{estate.EstateId, favCode}});
                }
            }
        });


        return row;
    }

    /**
     * Each execute runs one favorite request: a progress dialog on the UI thread, the post in the
     * background, then the toast and the list update back on the UI thread.
     */
    class PostFav extends AsyncTask<String[], Integer, String> {


        private ProgressDialog pDialog;
        String text = null;
        String estateId;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            pDialog = new ProgressDialog(context);
            pDialog.setMessage("درحال ارسال اطلاعات به سامانه مرکزی ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();

        }

        @Override
        protected String doInBackground(String[]... arg0) {
            JSONParser jParser = new JSONParser();

            estateId = arg0[0][0];
            String Code = arg0[0][1];
            String url = null;
            // Builds the path estate/code/action followed by four -1 segments. For example, estate
            // 3 with code abc and isFavorite false gives Utility.url + /3/abc/1/-1/-1/-1/-1;
            // favorite mode sends 2 instead of 1.
            if (isFavorite)
                url = Utility.url + "/" + estateId +
                        "/" + Code + "/" + "2" +
                        "/" + "-1" +
                        "/" + "-1" +
                        "/" + "-1" +
                        "/" + "-1";
            else
                url = Utility.url + "/" + estateId +
                        "/" + Code + "/" + "1" +
                        "/" + "-1" +
                        "/" + "-1" +
                        "/" + "-1" +
                        "/" + "-1";
            // get JSON data from URL
            JSONObject json = jParser.postJSONData(url);
            try {
                // If the reply has no msg key, the exception is caught and text stays null, so
                // onPostExecute shows the failure and keeps the list as it is.
                text = json.get("msg").toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return text;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            pDialog.dismiss();
            Toast.makeText(context, s != null ? s : context.getString(R.string.send_failed), Toast.LENGTH_SHORT).show();
            // Only a successful reply in favorite mode changes the list; after an add, the list
            // stays as it is.
            if (isFavorite && s != null) {
                // The list is read and replaced here, on the UI thread, not in doInBackground.
                ArrayList<Ads> ads_temp = new ArrayList<Ads>();
                // Builds a new list from the current adapter's items, leaving out the posted
                // estate, whose EstateId is the same string object passed to execute. The new list
                // becomes HomeActivity.adsList.
                for (int i = 0; i < ((HomeActivity) context).lv.getAdapter().getCount(); i++) {
                    if (((Ads) ((HomeActivity) context).lv.getAdapter().getItem(i)).EstateId != estateId)
                        ads_temp.add((Ads) ((HomeActivity) context).lv.getAdapter().getItem(i));
                }
                ((HomeActivity) context).adsList = ads_temp;
                // The first visible position is saved before the new adapter is set and is
                // restored only if it still lies inside the shorter list. For example, with five
                // items viewed from position 4, removing one leaves four; 4 < 4 fails, so no
                // selection is set.
                int selectPos = ((HomeActivity) context).lv.getFirstVisiblePosition();
                AdsAdapter adapter = new AdsAdapter(((HomeActivity) context).lv.getContext(), R.layout.ad_item_row, ((HomeActivity) context).adsList);
                ((HomeActivity) context).lv.setAdapter(adapter);
                if (selectPos < ((HomeActivity) context).adsList.size())
                    ((HomeActivity) context).lv.setSelectionFromTop(selectPos, 0);
            }
        }

    }

    /**
     * Caches a row's child views so findViewById runs only once per inflated row; getView stores
     * it in the row's tag.
     */
    static class EstateHolder {
        TextView txtPrice;
        TextView txtEstateId;
        TextView txtTransaction;
        TextView txtProperty;
        TextView txtArea;
        TextView txtSaveDate;
        TextView txtGroundArea;
        ImageView imgAd;
        LinearLayout linearLayoutImageAd;
        ImageView btnFav;
    }
}
