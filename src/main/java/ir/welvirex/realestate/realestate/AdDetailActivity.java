/*
 * Shows one ad's full detail. onCreate starts LoadDetail with the EstateId extra. In the
 * background, LoadDetail fetches that ad's JSON, copies each field into an AdDetail and decodes
 * the two Base64 images. onPostExecute then writes each field into its view on the main thread. A
 * JSONException is printed, and it leaves the failing field and all later fields unset. The
 * half-filled AdDetail is still shown. When the service is unreachable, JSONParser's empty object
 * makes the first read throw, so every field stays unset.
 */
package ir.welvirex.realestate.realestate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the full detail of the ad whose id comes in the EstateId extra.
 */
public class AdDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_detail);
        // Passing the id to execute hands it to doInBackground as estateId[0], so the request runs
        // off the main thread.
        new LoadDetail().execute(getIntent().getStringExtra("EstateId"));
    }

    private void show(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    /**
     * A null bitmap means there is no image to show: either the server sent an empty text or the
     * bytes could not be decoded. The view then shows the welvirex_ads_list drawable instead.
     */
    private void show(int viewId, Bitmap image) {
        ImageView view = (ImageView) findViewById(viewId);
        if (image != null)
            view.setImageBitmap(image);
        else
            view.setImageResource(R.drawable.welvirex_ads_list);
    }

    /**
     * Decodes a Base64 image; the server sends an empty text for an ad without one.
     */
    private static Bitmap decode(String base64) {
        // An empty text stops here because there are no bytes to decode.
        if (base64.isEmpty())
            return null;
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // BitmapFactory returns null for bytes it cannot read as an image, so such data also ends
        // in the placeholder.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    class LoadDetail extends AsyncTask<String, Integer, AdDetail> {

        @Override
        protected AdDetail doInBackground(String... estateId) {
            // The detail route is the base address plus one path segment. For example, id 11
            // requests Utility.url followed by /11.
            JSONObject json = new JSONParser().getJSONData(Utility.url + "/" + estateId[0]);
            AdDetail ad = new AdDetail();
            try {
                ad.EstateId = json.getString("EstateId");
                ad.Transaction = json.getString("Transaction");
                ad.Property = json.getString("Property");
                ad.Area = json.getString("Area");
                ad.Price = json.getString("Price");
                ad.PriceTotal = json.getString("PriceTotal");
                ad.Description = json.getString("Description");
                ad.AgeOfBuilding = json.getString("AgeOfBuilding");
                ad.OwnerName = json.getString("OwnerName");
                ad.OwnerAddress = json.getString("OwnerAddress");
                ad.OwnerTel = json.getString("OwnerTel");
                ad.SaveDate = json.getString("SaveDate");
                ad.GroundArea = json.getString("GroundArea");
                // Decoding happens here, in the background, so only ready bitmaps reach the main
                // thread.
                ad.Image1 = decode(json.getString("Image1"));
                ad.Image2 = decode(json.getString("Image2"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ad;
        }

        @Override
        protected void onPostExecute(AdDetail ad) {
            // onPostExecute runs on the main thread, which is why the views are set here and not
            // in doInBackground.
            show(R.id.dEstateId, ad.EstateId);
            show(R.id.dTransaction, ad.Transaction);
            show(R.id.dProperty, ad.Property);
            show(R.id.dArea, ad.Area);
            show(R.id.dPrice, ad.Price);
            show(R.id.dPriceTotal, ad.PriceTotal);
            show(R.id.dDescription, ad.Description);
            show(R.id.dAgeOfBuilding, ad.AgeOfBuilding);
            show(R.id.dOwnerName, ad.OwnerName);
            show(R.id.dOwnerAddress, ad.OwnerAddress);
            show(R.id.dOwnerTel, ad.OwnerTel);
            show(R.id.dSaveDate, ad.SaveDate);
            show(R.id.dGroundArea, ad.GroundArea);
            show(R.id.dImage1, ad.Image1);
            show(R.id.dImage2, ad.Image2);
        }
    }
}
