package fr.arnaudguyon.xmltojson;

import android.util.Xml;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for XmlToJson (mJsonObject: the XML converted to JSON). Attributes become string keys, repeated
 * elements arrays, an element with only text a string, other text goes under "content".
 */
public class XmlToJson {
    public final JSONObject mJsonObject = new JSONObject();

    public XmlToJson(Builder builder, Object unused) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(builder.stream, builder.encoding);
            int event = parser.next();
            while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT) event = parser.next();
            if (event == XmlPullParser.START_TAG) put(mJsonObject, parser.getName(), element(parser));
        } catch (XmlPullParserException | IOException | JSONException e) {
            android.util.Log.e("XmlToJson", "cannot convert", e);
        }
    }

    private static Object element(XmlPullParser parser) throws XmlPullParserException, IOException, JSONException {
        JSONObject object = new JSONObject();
        for (int n = 0; n < parser.getAttributeCount(); n++)
            object.put(parser.getAttributeName(n), parser.getAttributeValue(n));
        StringBuilder text = new StringBuilder();
        for (int event; (event = parser.next()) != XmlPullParser.END_TAG && event != XmlPullParser.END_DOCUMENT; ) {
            if (event == XmlPullParser.START_TAG) put(object, parser.getName(), element(parser));
            else if (event == XmlPullParser.TEXT) text.append(parser.getText());
        }
        String content = text.toString().trim();
        if (content.isEmpty()) return object;
        if (object.length() == 0) return content;
        return object.put("content", content);
    }

    private static void put(JSONObject object, String key, Object value) throws JSONException {
        Object old = object.opt(key);
        if (old == null) object.put(key, value);
        else if (old instanceof JSONArray) ((JSONArray) old).put(value);
        else object.put(key, new JSONArray().put(old).put(value));
    }

    /** Stand-in for XmlToJson.Builder: the XML stream and its encoding (null: detected). */
    public static class Builder {
        private final InputStream stream;
        private final String encoding;

        public Builder(InputStream stream, String encoding) {
            this.stream = stream;
            this.encoding = encoding;
        }
    }
}
