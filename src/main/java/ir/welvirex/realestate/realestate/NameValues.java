/*
 * Supplies fixed lists of label/value pairs for choosing price bands, area bands, property kinds
 * and transaction kinds. Each static getter builds and returns a new ArrayList on every call, so a
 * caller that adds, removes or reorders items changes only its own copy and no state is shared
 * between calls. A pair's toString gives the label. Val holds either a sequential code (price
 * bands, area bands and GetPropertyTitleValue) or the label text itself (GetProperty and
 * GetTransaction).
 */
package ir.welvirex.realestate.realestate;

import java.util.ArrayList;

public class NameValues {

    /**
     * Text shown for the pair; both fields are public and mutable, so they can be reassigned after
     * construction.
     */
    public String Name;
    /**
     * Value paired with Name; always a String, even when it holds a numeric code such as "3".
     */
    public String Val;


    /**
     * Leaves Name and Val null, so toString returns null for such an instance until Name is
     * assigned.
     */
    public NameValues()
    {}

    public  NameValues(String Name,String Val){
        this.Name=Name;
        this.Val=Val;
    }

    /**
     * The label, which is what a spinner over these pairs shows.
     */
    @Override
    public String toString() {
        return Name;
    }

    /**
     * Returns 22 price bands in ascending order, with Val counting up from "1", so the band at
     * list index i has code i + 1. For example, index 2, "20,000,000 - 30,000,000", has code "3".
     * Bands step by 10,000,000 up to 100,000,000 and vary in width above that, ending with
     * 1,500,000,000 - 5,000,000,000.
     */
    public static ArrayList<NameValues> GetPrice() {
        ArrayList<NameValues> Rez=new ArrayList<NameValues>();
        Rez.add(new NameValues("0 - 10,000,000","1"));
        Rez.add(new NameValues("10,000,000 - 20,000,000","2"));
       Rez.add(new NameValues("20,000,000 - 30,000,000","3"));
       Rez.add(new NameValues("30,000,000 - 40,000,000","4"));
        Rez.add(new NameValues("40,000,000 - 50,000,000","5"));
        Rez.add(new NameValues("50,000,000 - 60,000,000","6"));
       Rez.add(new NameValues("60,000,000 - 70,000,000","7"));
        Rez.add(new NameValues("70,000,000 - 80,000,000","8"));
       Rez.add(new NameValues("80,000,000 - 90,000,000","9"));
        Rez.add(new NameValues("90,000,000 - 100,000,000","10"));
        Rez.add(new NameValues("100,000,000 - 120,000,000","11"));
        Rez.add(new NameValues("120,000,000 - 150,000,000","12"));
        Rez.add(new NameValues("150,000,000 - 200,000,000","13"));
        Rez.add(new NameValues("200,000,000 - 250,000,000","14"));
       Rez.add(new NameValues("250,000,000 - 300,000,000","15"));
        Rez.add(new NameValues("300,000,000 - 400,000,000","16"));
        Rez.add(new NameValues("400,000,000 - 600,000,000","17"));
         Rez.add(new NameValues("600,000,000 - 700,000,000","18"));
         Rez.add(new NameValues("700,000,000 - 800,000,000","19"));
        Rez.add(new NameValues("800,000,000 - 900,000,000","20"));
        Rez.add(new NameValues("900,000,000 - 1,500,000,000","21"));
        Rez.add(new NameValues("1,500,000,000 - 5,000,000,000","22"));
        return  Rez;
    }




    /**
     * Returns 15 area bands in ascending order with codes "1" to "15", again list index plus one;
     * for example, "101 - 120" at index 8 has code "9".
     */
    public static ArrayList<NameValues> GetArea() {
        ArrayList<NameValues> Rez=new ArrayList<NameValues>();
        Rez.add(new NameValues("1 - 30","1"));
        Rez.add(new NameValues("31 - 40","2"));
        Rez.add(new NameValues("41 - 50","3"));
        Rez.add(new NameValues("51 - 60","4"));
        Rez.add(new NameValues("61 - 70","5"));
        Rez.add(new NameValues("71 - 80","6"));
        Rez.add(new NameValues("81 - 90","7"));
        Rez.add(new NameValues("91 - 100","8"));
        Rez.add(new NameValues("101 - 120","9"));
        Rez.add(new NameValues("121 - 150","10"));
        Rez.add(new NameValues("151 - 200","11"));
        Rez.add(new NameValues("201 - 250","12"));
        Rez.add(new NameValues("251 - 300","13"));
        Rez.add(new NameValues("301 - 500","14"));
        Rez.add(new NameValues("500 - 10000","15"));
        return  Rez;
    }


    /**
     * Uses each label as its own value, so the selected item's Val is the same text shown to the
     * user.
     */
    public static ArrayList<NameValues> GetProperty() {
        ArrayList<NameValues> Rez=new ArrayList<NameValues>();
        Rez.add(new NameValues("آپارتمان","آپارتمان"));
        Rez.add(new NameValues("ویلا - خانه","ویلا - خانه"));
        Rez.add(new NameValues("مغازه","مغازه"));
        Rez.add(new NameValues("زمین - کلنگی","زمین - کلنگی"));
        Rez.add(new NameValues("املاک کشاورزی","املاک کشاورزی"));
        Rez.add(new NameValues("کارخانه و کارگاه","کارخانه و کارگاه"));
        Rez.add(new NameValues("دامداری و دامپروری","دامداری و دامپروری"));
        Rez.add(new NameValues("مجتمع آپارتمانی","مجتمع آپارتمانی"));
        Rez.add(new NameValues("تجاري","تجاري"));
        Rez.add(new NameValues("خانه","خانه"));
        Rez.add(new NameValues("دفتر سند اداري","دفتر سند اداري"));
        Rez.add(new NameValues("دفتر كار","دفتر كار"));
        Rez.add(new NameValues("سوئيت","سوئيت"));
        Rez.add(new NameValues("كلنگي","كلنگي"));
        Rez.add(new NameValues("مستغلات","مستغلات"));
        Rez.add(new NameValues("ويلا","ويلا"));
        Rez.add(new NameValues("ويلا اداري","ويلا اداري"));
        Rez.add(new NameValues("ويلا كلنگي","ويلا كلنگي"));
        return  Rez;
    }

    /**
     * Holds the same 18 labels in the same order as GetProperty, but pairs them with codes "1" to
     * "18", so the same index selects the same label in both lists. Inserting an entry into only
     * one of the two lists would break that match and shift every later code here.
     */
    public static ArrayList<NameValues> GetPropertyTitleValue() {
        ArrayList<NameValues> Rez=new ArrayList<NameValues>();
        Rez.add(new NameValues("آپارتمان","1"));
        Rez.add(new NameValues("ویلا - خانه","2"));
        Rez.add(new NameValues("مغازه","3"));
        Rez.add(new NameValues("زمین - کلنگی","4"));
        Rez.add(new NameValues("املاک کشاورزی","5"));
        Rez.add(new NameValues("کارخانه و کارگاه","6"));
        Rez.add(new NameValues("دامداری و دامپروری","7"));
        Rez.add(new NameValues("مجتمع آپارتمانی","8"));
        Rez.add(new NameValues("تجاري","9"));
        Rez.add(new NameValues("خانه","10"));
        Rez.add(new NameValues("دفتر سند اداري","11"));
        Rez.add(new NameValues("دفتر كار","12"));
        Rez.add(new NameValues("سوئيت","13"));
        Rez.add(new NameValues("كلنگي","14"));
        Rez.add(new NameValues("مستغلات","15"));
        Rez.add(new NameValues("ويلا","16"));
        Rez.add(new NameValues("ويلا اداري","17"));
        Rez.add(new NameValues("ويلا كلنگي","18"));
        return  Rez;
    }

    /**
     * Returns six transaction kinds, each using its label as its value, in the same way as
     * GetProperty.
     */
    public  static ArrayList<NameValues> GetTransaction()
    {
        ArrayList<NameValues> Rez=new ArrayList<NameValues>();
        Rez.add(new NameValues("فروش","فروش"));
        Rez.add(new NameValues("رهن و اجاره","رهن و اجاره"));
        Rez.add(new NameValues("رهن","رهن"));
        Rez.add(new NameValues("اجاره","اجاره"));
        Rez.add(new NameValues("سرقفلی","سرقفلی"));
        Rez.add(new NameValues("پيش فروش","پيش فروش"));

        return  Rez;
    }


}
