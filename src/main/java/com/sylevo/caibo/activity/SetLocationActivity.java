/*
 * Lists cities read from a raw XML resource. When one is tapped, it shows a dialog of the lines
 * split out of that entry, and LocationPickerClickListener handles the choice. The city list is
 * parsed once in onCreate and shared by the adapter and the click handler.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sylevo.caibo.TitledTextLines;
import com.sylevo.zgzcw.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**修改彩友地理位置
 */
public class SetLocationActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ListView cityListView;
	private String[] cityNames;
	int selectedIndex;
	int pendingIndex;
	List<TitledTextLines> cities = new ArrayList<TitledTextLines>();
	TitledTextLines selectedCity;
	
	/**
	 * Parses the raw city resource with a namespace-aware SAX parser. On any parse, IO or
	 * configuration error it prints the stack trace and returns the empty list it started with, so
	 * the screen shows no cities instead of failing.
	 */
	private static List<TitledTextLines> loadCities(Context context) {
		List<TitledTextLines> cities = new ArrayList<TitledTextLines>();
		InputStream stream = context.getResources().openRawResource(R.raw.city);
		try {
			CityXmlHandler handler = new CityXmlHandler();
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.newSAXParser().parse(stream, handler);
			cities = handler.getCities();
		} catch (SAXException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (ParserConfigurationException ex) {
			ex.printStackTrace();
		} 
		return cities;
	}
    
	@Override
	public final void onResult(int msg, Message message) {
		
	}
	
	@Override
	public final void onResultSkipped(int msg, Message message,
			boolean actualInfo)  {
	}

	@Override
	public final void onResponse(int msg, Message error) {

	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.location);
        // Must be loaded before the adapter is built, because the adapter receives this list.
        cities = loadCities(this);
        
        cityListView = (ListView)super.findViewById(android.R.id.list);
        LocationAdapter adapter = new LocationAdapter(this,cities);
        cityListView.setAdapter(adapter);
        cityListView.setOnItemClickListener(this);
        setBackButton(titleLeftClick);
        setTitle(R.string.edit_location_setting);
        setTitleRightButton((byte) 2, -1, null);
    }

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	
		selectedCity = cities.get(position);
		// Stored one-based: tapping the first row (position 0) gives 1.
		selectedIndex = position + 1;
		// These lines become the dialog items. The selected city and index stay in fields of this
		// activity, which is passed to the listener.
		cityNames = selectedCity.splitLines();
	
		new AlertDialog.Builder(SetLocationActivity.this)
		.setItems(cityNames, new LocationPickerClickListener(this))
		.show();
	}
}
