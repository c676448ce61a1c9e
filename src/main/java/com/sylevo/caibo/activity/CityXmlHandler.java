/*
 * Builds a list of TitledTextLines from SAX events. Each city element starts a new entry, the text
 * of its key element becomes the title, and the text of each string inside its array goes to
 * setText. Text is gathered only inside a city. The list is created in startDocument, so getCities
 * returns null before parsing starts.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.TitledTextLines;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class CityXmlHandler extends DefaultHandler {
	int count;
	private List<TitledTextLines> cities;
	private TitledTextLines currentCity;
	private String currentKey;
	private boolean inArray;
	private boolean inCity;
	private boolean inKey;
	private boolean inString;
	private StringBuffer textBuffer;

	public CityXmlHandler() {
		count = 0;
		inCity = false;
		inKey = false;
		inArray = false;
		inString = false;
		textBuffer = new StringBuffer();
	}

	public final List<TitledTextLines> getCities() {
		return cities;
	}

	@Override
	public final void characters(char[] ac, int i, int j) {
		// All text inside a city goes into one buffer, which is reset only when a key or array
		// ends, not after each string.
		if (inCity)
			textBuffer.append(ac, i, j);
	}

	@Override
	public final void endDocument() throws SAXException {
		super.endDocument();
	}

	@Override
	public final void endElement(String s, String s1, String s2) {
		if (s1.equals("city")) {
			inCity = false;
			// The city is added on its end tag even when it had no key or strings.
			cities.add(currentCity);
		} else if (s1.equals("key")) {
			if (inCity) {
				currentCity.setTitle(textBuffer.toString().trim());
				currentKey = textBuffer.toString().trim();
				textBuffer.setLength(0);
				inKey = false;
			}
		} else if (s1.equals("array")) {
			if (inCity) {
				inArray = false;
				textBuffer.setLength(0);
			}
		} else if (s1.equals("string") && inCity && inArray) {
			currentCity.setText(textBuffer.toString().trim());
			inString = false;
		}
	}

	@Override
	public final void startDocument() {
		cities = new ArrayList();
	}

	@Override
	public final void startElement(String s, String s1, String s2,
			Attributes attributes) {
		if (s1.equals("city")) {
			inCity = true;
			currentCity = new TitledTextLines();
		} else if (s1.equals("key")) {
			if (inCity)
				inKey = true;
		} else if (s1.equals("array")) {
			if (inCity)
				inArray = true;
		} else if (s1.equals("string") && inCity && inArray)
			inString = true;
	}
}
