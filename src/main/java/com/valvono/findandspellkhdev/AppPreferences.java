/*
 * Builds the game's settings screen from a preference XML resource and attaches click handlers to
 * its entries. One handler asks for confirmation and then writes zero into a fixed set of integer
 * keys in the default shared preferences. Another switches the locale through LocaleWrapper and
 * recreates the activity. Two more send a view intent to the store page, falling back from the
 * market scheme to the web page. Both the exit entry and the back button start MainActivity and
 * finish this screen. A single dialog field is shared by the reset and language handlers.
 */
package com.valvono.findandspellkhdev;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import util.LocaleWrapper;

/**
 * Settings activity built on the framework PreferenceActivity, so entries come from XML and are
 * found by key rather than through views in a layout.
 */
public class AppPreferences extends PreferenceActivity {
    /**
     * Value written into every key during a reset; changing it changes what all 199 reset keys
     * hold afterwards.
     */
    public static final int defaultValue = 0;
    /**
     * Holds whichever dialog was opened last by the reset or language entry; each click replaces
     * it, and the inner listeners read it when they run, so they dismiss the most recent dialog.
     */
    public Dialog dialog;

    /**
     * Hands the framework the context returned by LocaleWrapper.wrap instead of the raw one, so
     * every resource this activity resolves goes through that context; this runs again on
     * recreate(), which is how a language change takes effect.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    /**
     * Back does not simply pop this screen; it first launches MainActivity and then lets the
     * default back handling and finish() close this activity.
     */
    @Override
    public final void onBackPressed() {
        // Uses the application context, so the intent carries no link to this activity's task
        // state beyond what the default flags give.
        Intent startup = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(startup);
        super.onBackPressed();
        finish();

    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Preferences must be inflated before any findPreference call below; otherwise those calls
        // return null and setting a listener would throw.
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        // Background is set on the list view that addPreferencesFromResource has just filled.
        getListView().setBackgroundResource(R.drawable.paternbirk3);
        setTheme(R.style.hh2);
        // Each key here must match a key in the preferences XML exactly; a missing key gives null
        // and the listener call for it throws a NullPointerException.
        Preference exit = findPreference("Exit");
        Preference rate = findPreference("Rate");
        Preference load = findPreference("load");
        Preference reset = findPreference("Reset");
        Preference lang = findPreference("Lang");
        // The cast throws ClassCastException if the entry with this key is not declared as a
        // SwitchPreference.
        SwitchPreference dang = (SwitchPreference) findPreference("dang");
        // Exit goes back to MainActivity and closes this screen, the same result as the back
        // button.
        exit.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                Intent startup = new Intent(AppPreferences.this, MainActivity.class);
                startActivity(startup);
                AppPreferences.this.finish();
                // Returning false leaves the click unconsumed, so the framework still runs the
                // entry's default action, such as an intent declared in XML.
                return false;
            }
        });
        // Reset opens a confirmation dialog; nothing is written until the yes button is pressed.
        reset.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                dialog = new Dialog(AppPreferences.this);
                dialog.setContentView(R.layout.dialog);
                // Touching outside does not close this dialog, so the user must answer with a
                // button, or use back.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setTitle("WARNING : Do you want to reset all levels to beginning?");
                // Both ids must exist in R.layout.dialog; a missing id returns null and the
                // listener calls below would throw.
                Button yes = (Button) dialog.findViewById(R.id.bale);
                Button no = (Button) dialog.findViewById(R.id.naxer);
                // Showing before the button listeners are attached is fine, because all of this
                // runs on the UI thread and no click can arrive until this method returns.
                dialog.show();
                yes.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View view) {
                        Context context = AppPreferences.this;
                        // First editor writes zero into a single key; apply() updates the
                        // in-memory values at once and writes to disk in the background, so later
                        // reads in this process already see zero.
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit();
                        editor.putInt("fthw", defaultValue);
                        editor.apply();
                        context = AppPreferences.this;
                        // Second editor sets the 99 keys ggg1 to ggg99 to zero; keys beyond 99 are
                        // left as they are. Writing zero instead of removing the key means a later
                        // getInt returns zero, not the caller's default.
                        editor = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit();
                        editor.putInt("ggg1", defaultValue);
                        editor.putInt("ggg2", defaultValue);
                        editor.putInt("ggg3", defaultValue);
                        editor.putInt("ggg4", defaultValue);
                        editor.putInt("ggg5", defaultValue);
                        editor.putInt("ggg6", defaultValue);
                        editor.putInt("ggg7", defaultValue);
                        editor.putInt("ggg8", defaultValue);
                        editor.putInt("ggg9", defaultValue);
                        editor.putInt("ggg10", defaultValue);
                        editor.putInt("ggg11", defaultValue);
                        editor.putInt("ggg12", defaultValue);
                        editor.putInt("ggg13", defaultValue);
                        editor.putInt("ggg14", defaultValue);
                        editor.putInt("ggg15", defaultValue);
                        editor.putInt("ggg16", defaultValue);
                        editor.putInt("ggg17", defaultValue);
                        editor.putInt("ggg18", defaultValue);
                        editor.putInt("ggg19", defaultValue);
                        editor.putInt("ggg20", defaultValue);
                        editor.putInt("ggg21", defaultValue);
                        editor.putInt("ggg22", defaultValue);
                        editor.putInt("ggg23", defaultValue);
                        editor.putInt("ggg24", defaultValue);
                        editor.putInt("ggg25", defaultValue);
                        editor.putInt("ggg26", defaultValue);
                        editor.putInt("ggg27", defaultValue);
                        editor.putInt("ggg28", defaultValue);
                        editor.putInt("ggg29", defaultValue);
                        editor.putInt("ggg30", defaultValue);
                        editor.putInt("ggg31", defaultValue);
                        editor.putInt("ggg32", defaultValue);
                        editor.putInt("ggg33", defaultValue);
                        editor.putInt("ggg34", defaultValue);
                        editor.putInt("ggg35", defaultValue);
                        editor.putInt("ggg36", defaultValue);
                        editor.putInt("ggg37", defaultValue);
                        editor.putInt("ggg38", defaultValue);
                        editor.putInt("ggg39", defaultValue);
                        editor.putInt("ggg40", defaultValue);
                        editor.putInt("ggg41", defaultValue);
                        editor.putInt("ggg42", defaultValue);
                        editor.putInt("ggg43", defaultValue);
                        editor.putInt("ggg44", defaultValue);
                        editor.putInt("ggg45", defaultValue);
                        editor.putInt("ggg46", defaultValue);
                        editor.putInt("ggg47", defaultValue);
                        editor.putInt("ggg48", defaultValue);
                        editor.putInt("ggg49", defaultValue);
                        editor.putInt("ggg50", defaultValue);
                        editor.putInt("ggg51", defaultValue);
                        editor.putInt("ggg52", defaultValue);
                        editor.putInt("ggg53", defaultValue);
                        editor.putInt("ggg54", defaultValue);
                        editor.putInt("ggg55", defaultValue);
                        editor.putInt("ggg56", defaultValue);
                        editor.putInt("ggg57", defaultValue);
                        editor.putInt("ggg58", defaultValue);
                        editor.putInt("ggg59", defaultValue);
                        editor.putInt("ggg60", defaultValue);
                        editor.putInt("ggg61", defaultValue);
                        editor.putInt("ggg62", defaultValue);
                        editor.putInt("ggg63", defaultValue);
                        editor.putInt("ggg64", defaultValue);
                        editor.putInt("ggg65", defaultValue);
                        editor.putInt("ggg66", defaultValue);
                        editor.putInt("ggg67", defaultValue);
                        editor.putInt("ggg68", defaultValue);
                        editor.putInt("ggg69", defaultValue);
                        editor.putInt("ggg70", defaultValue);
                        editor.putInt("ggg71", defaultValue);
                        editor.putInt("ggg72", defaultValue);
                        editor.putInt("ggg73", defaultValue);
                        editor.putInt("ggg74", defaultValue);
                        editor.putInt("ggg75", defaultValue);
                        editor.putInt("ggg76", defaultValue);
                        editor.putInt("ggg77", defaultValue);
                        editor.putInt("ggg78", defaultValue);
                        editor.putInt("ggg79", defaultValue);
                        editor.putInt("ggg80", defaultValue);
                        editor.putInt("ggg81", defaultValue);
                        editor.putInt("ggg82", defaultValue);
                        editor.putInt("ggg83", defaultValue);
                        editor.putInt("ggg84", defaultValue);
                        editor.putInt("ggg85", defaultValue);
                        editor.putInt("ggg86", defaultValue);
                        editor.putInt("ggg87", defaultValue);
                        editor.putInt("ggg88", defaultValue);
                        editor.putInt("ggg89", defaultValue);
                        editor.putInt("ggg90", defaultValue);
                        editor.putInt("ggg91", defaultValue);
                        editor.putInt("ggg92", defaultValue);
                        editor.putInt("ggg93", defaultValue);
                        editor.putInt("ggg94", defaultValue);
                        editor.putInt("ggg95", defaultValue);
                        editor.putInt("ggg96", defaultValue);
                        editor.putInt("ggg97", defaultValue);
                        editor.putInt("ggg98", defaultValue);
                        editor.putInt("ggg99", defaultValue);
                        editor.apply();
                        // Third editor does the same for edFs1 to edFs99, 99 more keys, bringing
                        // the reset to 199 keys in all, each committed through apply().
                        editor = PreferenceManager.getDefaultSharedPreferences(AppPreferences.this.getApplicationContext()).edit();
                        editor.putInt("edFs1", defaultValue);
                        editor.putInt("edFs2", defaultValue);
                        editor.putInt("edFs3", defaultValue);
                        editor.putInt("edFs4", defaultValue);
                        editor.putInt("edFs5", defaultValue);
                        editor.putInt("edFs6", defaultValue);
                        editor.putInt("edFs7", defaultValue);
                        editor.putInt("edFs8", defaultValue);
                        editor.putInt("edFs9", defaultValue);
                        editor.putInt("edFs10", defaultValue);
                        editor.putInt("edFs11", defaultValue);
                        editor.putInt("edFs12", defaultValue);
                        editor.putInt("edFs13", defaultValue);
                        editor.putInt("edFs14", defaultValue);
                        editor.putInt("edFs15", defaultValue);
                        editor.putInt("edFs16", defaultValue);
                        editor.putInt("edFs17", defaultValue);
                        editor.putInt("edFs18", defaultValue);
                        editor.putInt("edFs19", defaultValue);
                        editor.putInt("edFs20", defaultValue);
                        editor.putInt("edFs21", defaultValue);
                        editor.putInt("edFs22", defaultValue);
                        editor.putInt("edFs23", defaultValue);
                        editor.putInt("edFs24", defaultValue);
                        editor.putInt("edFs25", defaultValue);
                        editor.putInt("edFs26", defaultValue);
                        editor.putInt("edFs27", defaultValue);
                        editor.putInt("edFs28", defaultValue);
                        editor.putInt("edFs29", defaultValue);
                        editor.putInt("edFs30", defaultValue);
                        editor.putInt("edFs31", defaultValue);
                        editor.putInt("edFs32", defaultValue);
                        editor.putInt("edFs33", defaultValue);
                        editor.putInt("edFs34", defaultValue);
                        editor.putInt("edFs35", defaultValue);
                        editor.putInt("edFs36", defaultValue);
                        editor.putInt("edFs37", defaultValue);
                        editor.putInt("edFs38", defaultValue);
                        editor.putInt("edFs39", defaultValue);
                        editor.putInt("edFs40", defaultValue);
                        editor.putInt("edFs41", defaultValue);
                        editor.putInt("edFs42", defaultValue);
                        editor.putInt("edFs43", defaultValue);
                        editor.putInt("edFs44", defaultValue);
                        editor.putInt("edFs45", defaultValue);
                        editor.putInt("edFs46", defaultValue);
                        editor.putInt("edFs47", defaultValue);
                        editor.putInt("edFs48", defaultValue);
                        editor.putInt("edFs49", defaultValue);
                        editor.putInt("edFs50", defaultValue);
                        editor.putInt("edFs51", defaultValue);
                        editor.putInt("edFs52", defaultValue);
                        editor.putInt("edFs53", defaultValue);
                        editor.putInt("edFs54", defaultValue);
                        editor.putInt("edFs55", defaultValue);
                        editor.putInt("edFs56", defaultValue);
                        editor.putInt("edFs57", defaultValue);
                        editor.putInt("edFs58", defaultValue);
                        editor.putInt("edFs59", defaultValue);
                        editor.putInt("edFs60", defaultValue);
                        editor.putInt("edFs61", defaultValue);
                        editor.putInt("edFs62", defaultValue);
                        editor.putInt("edFs63", defaultValue);
                        editor.putInt("edFs64", defaultValue);
                        editor.putInt("edFs65", defaultValue);
                        editor.putInt("edFs66", defaultValue);
                        editor.putInt("edFs67", defaultValue);
                        editor.putInt("edFs68", defaultValue);
                        editor.putInt("edFs69", defaultValue);
                        editor.putInt("edFs70", defaultValue);
                        editor.putInt("edFs71", defaultValue);
                        editor.putInt("edFs72", defaultValue);
                        editor.putInt("edFs73", defaultValue);
                        editor.putInt("edFs74", defaultValue);
                        editor.putInt("edFs75", defaultValue);
                        editor.putInt("edFs76", defaultValue);
                        editor.putInt("edFs77", defaultValue);
                        editor.putInt("edFs78", defaultValue);
                        editor.putInt("edFs79", defaultValue);
                        editor.putInt("edFs80", defaultValue);
                        editor.putInt("edFs81", defaultValue);
                        editor.putInt("edFs82", defaultValue);
                        editor.putInt("edFs83", defaultValue);
                        editor.putInt("edFs84", defaultValue);
                        editor.putInt("edFs85", defaultValue);
                        editor.putInt("edFs86", defaultValue);
                        editor.putInt("edFs87", defaultValue);
                        editor.putInt("edFs88", defaultValue);
                        editor.putInt("edFs89", defaultValue);
                        editor.putInt("edFs90", defaultValue);
                        editor.putInt("edFs91", defaultValue);
                        editor.putInt("edFs92", defaultValue);
                        editor.putInt("edFs93", defaultValue);
                        editor.putInt("edFs94", defaultValue);
                        editor.putInt("edFs95", defaultValue);
                        editor.putInt("edFs96", defaultValue);
                        editor.putInt("edFs97", defaultValue);
                        editor.putInt("edFs98", defaultValue);
                        editor.putInt("edFs99", defaultValue);
                        editor.apply();
                        // The toast and dismissal run after all three apply() calls have queued
                        // their writes, so Done appears once the in-memory values already read
                        // zero.
                        Toast.makeText(getApplicationContext(), "Done", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
                // Answering no only closes the dialog; no preference is touched.
                no.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // Returning false here lets the entry's default click handling run as well.
                return false;
            }
        });
        // Language entry opens a two-option dialog; picking either option sets the locale and
        // rebuilds this screen.
        lang.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                dialog = new Dialog(AppPreferences.this);
                dialog.setContentView(R.layout.dialog2);
                // Unlike the reset dialog, this one closes on an outside touch, leaving the
                // current locale unchanged.
                dialog.setCanceledOnTouchOutside(true);
                dialog.setTitle("Choose language");
                // Both radio ids must exist in R.layout.dialog2, or the listener calls below throw
                // a NullPointerException.
                RadioButton radio1 = (RadioButton) dialog.findViewById(R.id.eng);
                RadioButton radio2 = (RadioButton) dialog.findViewById(R.id.kur);

                dialog.show();
                // onCheckedChanged fires on any change of checked state, and the flag b is not
                // read, so the first change on either button applies its locale.
                radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // The value from getResources() is dropped; the call is made only for what
                        // setLocale does to the application context.
                        LocaleWrapper.setLocale(getApplicationContext(), "en").getResources();
                        // Dismissing before recreate() closes the dialog window while this
                        // activity still owns it.
                        dialog.dismiss();
                        // recreate() destroys and rebuilds the activity, which runs
                        // attachBaseContext again, so the screen reloads its strings under the new
                        // locale.
                        recreate();

                    }
                });
                radio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                        // Same path as the first option, with the code ku passed to setLocale.
                        LocaleWrapper.setLocale(getApplicationContext(), "ku").getResources();
                        dialog.dismiss();
                        recreate();
                    }
                });
                dialog.show();
                // Returning true marks the click as consumed, so the entry's default action does
                // not run after the dialog opens.
                return true;
            }
        });
        // Rate opens the app's store listing, trying the market scheme first and the web page
        // second.
        rate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                // Built from the raw view action string, so any installed app that handles the
                // market or https data can take it.
                Intent rateIntent = new Intent("android.intent.action.VIEW");
                rateIntent.setData(Uri.parse("market://details?id=com.valvono.findandspellkhdev"));
                boolean marketFound = false;
                // The thank-you toast appears before any launch attempt, so it shows even if
                // neither store target can be opened.
                Toast.makeText(AppPreferences.this, "Thanks for give us 5 star", Toast.LENGTH_SHORT).show();
                // startActivity throws ActivityNotFoundException when nothing on the device
                // handles the market scheme; the flag then stays false and selects the fallback
                // below.
                try {
                    startActivity(rateIntent);
                    marketFound = true;
                } catch (ActivityNotFoundException e) {
                }
                if (!marketFound) {
                    // Fallback reuses the same intent with the data replaced by the https listing,
                    // which a browser can usually handle.
                    rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.valvono.findandspellkhdev"));
                    try {
                        startActivity(rateIntent);
                    } catch (ActivityNotFoundException e2) {
                        // Reached only when neither the market scheme nor the web page has a
                        // handler; the user sees a message and nothing is launched.
                        Toast.makeText(AppPreferences.this, "Not Connect to play store", Toast.LENGTH_SHORT).show();

                    }
                }
                // Returning false lets the entry's default click handling run after the launch
                // attempt.
                return false;
            }
        });
        // Load runs the same two-step launch as rate, market scheme then web page, without the
        // thank-you toast.
        load.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                // The intent targets the same listing as the rate entry, so both entries lead to
                // the same page.
                Intent rateIntent = new Intent("android.intent.action.VIEW");
                rateIntent.setData(Uri.parse("market://details?id=com.valvono.findandspellkhdev"));
                boolean marketFound = false;
                try {
                    startActivity(rateIntent);
                    marketFound = true;                 //Let app open with market
                } catch (ActivityNotFoundException e) {
                }
                if (!marketFound) {
                    // Same fallback as in the rate handler: the data is replaced with the web
                    // listing and the launch is tried once more.
                    rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.valvono.findandspellkhdev"));
                    try {
                        startActivity(rateIntent);
                    } catch (ActivityNotFoundException e2) {
                        // Shown only when both launch attempts threw ActivityNotFoundException.
                        Toast.makeText(AppPreferences.this, "Not Connect to play store", Toast.LENGTH_SHORT).show();

                    }
                }
                // As with rate and exit, returning false leaves the click unconsumed.
                return false;
            }
        });


    }

}
