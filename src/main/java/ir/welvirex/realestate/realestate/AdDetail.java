/*
 * Plain holder for one listing's full details: every field is public, text values are kept as
 * strings, and the two photos are Bitmaps.
 */
package ir.welvirex.realestate.realestate;

import android.graphics.Bitmap;

public class AdDetail {
    public String EstateId;
    public String Transaction;
    public String Property;
    public String Area;
    public String Price;
    public String PriceTotal;
    public String Description;
    public String AgeOfBuilding;
    public String OwnerName;
    public String OwnerAddress;
    public String OwnerTel;
    public Bitmap Image1;
    public Bitmap Image2;
    public String SaveDate;
    public String GroundArea;
}
