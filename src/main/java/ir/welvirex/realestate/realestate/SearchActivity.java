/*
 * Fills four spinners from NameValues lists, each with an added first entry whose value is -1. The
 * search button sends the chosen values to HomeActivity as the Transaction, Property, Area and
 * Price extras. HomeActivity's filter puts each value into its request path.
 */
package ir.welvirex.realestate.realestate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

/**
 * Chooses the transaction, property, area band and price band, then lists the matching ads in
 * HomeActivity. Each list starts with an "any" choice whose value is -1.
 */
public class SearchActivity extends BaseActivity {
    private Spinner spTransaction;
    private Spinner spProperty;
    private Spinner spArea;
    private Spinner spPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        spTransaction = fill(R.id.spTransaction, R.string.any_transaction, NameValues.GetTransaction());
        spProperty = fill(R.id.spProperty, R.string.any_property, NameValues.GetProperty());
        spArea = fill(R.id.spArea, R.string.any_area, NameValues.GetArea());
        spPrice = fill(R.id.spPrice, R.string.any_price, NameValues.GetPrice());

        findViewById(R.id.btnSearch).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), HomeActivity.class);
                i.putExtra("Transaction", value(spTransaction));
                i.putExtra("Property", value(spProperty));
                i.putExtra("Area", value(spArea));
                i.putExtra("Price", value(spPrice));
                startActivity(i);
            }
        });
    }

    private Spinner fill(int spinnerId, int anyLabel, ArrayList<NameValues> values) {
        // Inserting at index 0 shifts every entry by one. Spinner position n is therefore entry
        // n-1 of the list NameValues returned, and position 0 is the any entry.
        values.add(0, new NameValues(getString(anyLabel), "-1"));
        Spinner spinner = (Spinner) findViewById(spinnerId);
        spinner.setAdapter(new ArrayAdapter<NameValues>(this, android.R.layout.simple_spinner_dropdown_item, values));
        return spinner;
    }

    private static String value(Spinner spinner) {
        // The adapter holds NameValues items, so the selected item casts safely and its Val
        // becomes the extra.
        return ((NameValues) spinner.getSelectedItem()).Val;
    }
}
