/*
 * Row model for the listing screen, plus a fixed sample list. Each Ads carries the short fields
 * that one list row shows, and GetAds builds four hard-coded entries.
 */
package ir.welvirex.realestate.realestate;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class Ads {
    public String EstateId;
    public String Transaction;
    public String Property;
    public String Area;
    public String Price;
    public Bitmap Image;
    public String SaveDate;
    public String GroundArea;

    /**
     * Returns a new list on each call. The four entries differ only in EstateId and leave Image
     * and GroundArea null, so AdsAdapter shows its default picture for them.
     */
    public static ArrayList<Ads> GetAds(){
        ArrayList<Ads> list = new ArrayList<Ads>();

        Ads obj = new Ads();
        obj.EstateId="1";
        obj.Transaction="فروش";
        obj.Property="آپارتمان";
        obj.Area="تهران";
        obj.SaveDate="1394/02/01";
        obj.Price="540,000,000";
        list.add(obj);

        obj = new Ads();
        obj.EstateId="2";
        obj.Transaction="فروش";
        obj.Property="آپارتمان";
        obj.Area="تهران";
        obj.SaveDate="1394/02/01";
        obj.Price="540,000,000";
        list.add(obj);

        obj = new Ads();
        obj.EstateId="3";
        obj.Transaction="فروش";
        obj.Property="آپارتمان";
        obj.Area="تهران";
        obj.SaveDate="1394/02/01";
        obj.Price="540,000,000";
        list.add(obj);

        obj = new Ads();
        obj.EstateId="4";
        obj.Transaction="فروش";
        obj.Property="آپارتمان";
        obj.Area="تهران";
        obj.SaveDate="1394/02/01";
        obj.Price="540,000,000";
        list.add(obj);

        return list;
    }
}
