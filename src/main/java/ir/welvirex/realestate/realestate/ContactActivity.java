package ir.welvirex.realestate.realestate;

import android.os.Bundle;

/**
 * Shows how to reach the service's team.
 */
public class ContactActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
    }
}
