// Stand-in for AndroidX Preference's PreferenceFragmentCompat: a fragment listing rows read from preference XML.
package androidx.preference;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.y_2;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * Reads preference XML into one flat list when the fragment is created and shows one row per entry
 * in a scroll view. Unlike the library, this stub ignores rootKey, makes any tag other than
 * CheckBoxPreference or ListPreference a plain Preference, and adds to the list on a second
 * setPreferencesFromResource call instead of replacing it.
 */
public abstract class PreferenceFragmentCompat extends y_2 {
    private static final String NS = "http://schemas.android.com/apk/res/android";
    private final ArrayList<Preference> preferences = new ArrayList<>();
    private PreferenceManager manager;

    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public void w(Bundle savedInstanceState) {
        super.w(savedInstanceState);
        manager = new PreferenceManager(M());
        // The library passes the root key from the fragment's arguments, while this stub always
        // passes null.
        onCreatePreferences(savedInstanceState, null);
    }

    @Override
    public View x(LayoutInflater inflater, ViewGroup container) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (Preference preference : preferences) {
            list.addView(preference.row());
        }
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(list);
        return scroll;
    }

    public PreferenceManager getPreferenceManager() {
        return manager;
    }

    // One row per element under the root screen (a category is a row with its title); no nested screens.
    public void setPreferencesFromResource(int xmlRes, String rootKey) {
        Context context = M();
        Resources res = context.getResources();
        Preference last = null;
        try (XmlResourceParser xml = res.getXml(xmlRes)) {
            for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                String tag = xml.getName();
                if (event != XmlPullParser.START_TAG || tag.equals("PreferenceScreen")) {
                    continue;
                }
                if (tag.equals("intent")) {
                    last.intent = new Intent().setClassName(attr(res, xml, "targetPackage"), attr(res, xml, "targetClass"));
                    continue;
                }
                if (tag.equals("CheckBoxPreference")) {
                    last = new CheckBoxPreference(context);
                } else if (tag.equals("ListPreference")) {
                    ListPreference list = new ListPreference(context);
                    list.entries = res.getTextArray(xml.getAttributeResourceValue(NS, "entries", 0));
                    list.entryValues = res.getTextArray(xml.getAttributeResourceValue(NS, "entryValues", 0));
                    last = list;
                } else {
                    last = new Preference(context);
                }
                last.key = attr(res, xml, "key");
                last.title = attr(res, xml, "title");
                last.summary = attr(res, xml, "summary");
                last.defaultValue = attr(res, xml, "defaultValue");
                preferences.add(last);
            }
        } catch (Exception e) {
            throw new InflateException("Preference XML " + xmlRes, e);
        }
    }

    // An android: attribute as text, resolving a resource reference.
    private static String attr(Resources res, XmlResourceParser xml, String name) {
        int id = xml.getAttributeResourceValue(NS, name, 0);
        return id != 0 ? res.getString(id) : xml.getAttributeValue(NS, name);
    }

    @SuppressWarnings("unchecked")
    public <T extends Preference> T findPreference(CharSequence key) {
        for (Preference preference : preferences) {
            if (key.toString().equals(preference.key)) {
                return (T) preference;
            }
        }
        return null;
    }
}
