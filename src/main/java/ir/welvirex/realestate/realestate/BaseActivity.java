/*
 * Base for screens that share a custom action bar. onCreate hides the home icon and title,
 * inflates custom_action_bar, and wires its four sections to open the search, home, favorite and
 * contact screens. Each click first recolors the lBack layout, then starts the target activity.
 */
package ir.welvirex.realestate.realestate;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public abstract class BaseActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActionBar mActionBar = getActionBar();
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);
        // Inflated with no parent view group, because setCustomView below hands it to the action
        // bar.
        View mCustomView = mInflater.inflate(R.layout.custom_action_bar, null);
        final RelativeLayout backL = (RelativeLayout)mCustomView.findViewById(R.id.lBack);
        LinearLayout searchL = (LinearLayout)mCustomView.findViewById(R.id.lSearch);
        LinearLayout newAdL = (LinearLayout)mCustomView.findViewById(R.id.lNewAd);
        LinearLayout favL = (LinearLayout)mCustomView.findViewById(R.id.lFav);
        LinearLayout contactL = (LinearLayout)mCustomView.findViewById(R.id.lContact);

        // Each Intent names its target class through the application context, but startActivity
        // runs on this activity.
        searchL.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                backL.setBackgroundColor(getResources().getColor(R.color.h_blue));
                Intent i = new Intent(getApplicationContext(), SearchActivity.class);
                startActivity(i);
            }
        });

        newAdL.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                backL.setBackgroundColor(getResources().getColor(R.color.h_orange));
                Intent i = new Intent(getApplicationContext(), HomeActivity.class);
                startActivity(i);
            }
        });

        favL.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            backL.setBackgroundColor(getResources().getColor(R.color.h_red));
                Intent i = new Intent(getApplicationContext(), FavoriteActivity.class);
                startActivity(i);
            }
        });

        contactL.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                backL.setBackgroundColor(getResources().getColor(R.color.h_back));
            Intent i = new Intent(getApplicationContext(),ContactActivity.class);
            startActivity(i);
            }
        });


        // setCustomView alone does not show the view; setDisplayShowCustomEnabled(true) is also
        // needed, and without it the bar stays empty because the home icon and title are hidden.
        mActionBar.setCustomView(mCustomView);
        mActionBar.setDisplayShowCustomEnabled(true);
    }

    /**
     * True only when pName exactly equals this app's package name; a null pName gives false.
     */
    public boolean isRunnable(String pName)
    {
        return getBaseContext().getPackageName().equals(pName);
    }
}
