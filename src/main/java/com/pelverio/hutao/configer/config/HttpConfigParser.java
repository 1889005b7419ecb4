package com.pelverio.hutao.configer.config;

import android.util.Xml;

import com.pelverio.hutao.model.HttpConfigBean;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;

/**
 * Reads url.xml: one &lt;config&gt; per HttpConfig code, with an optional &lt;notify&gt; child.
 */
class HttpConfigParser {

    static HashMap<Integer, HttpConfigBean> parse(InputStream in) throws Exception {
        HashMap<Integer, HttpConfigBean> configs = new HashMap<Integer, HttpConfigBean>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            HttpConfigBean bean = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("config".equals(parser.getName())) {
                    bean = new HttpConfigBean(Integer.parseInt(parser.getAttributeValue(null, "id")),
                            parser.getAttributeValue(null, "action"),
                            HttpConfigBean.Method.valueOf(parser.getAttributeValue(null, "method")),
                            Long.parseLong(parser.getAttributeValue(null, "timeout")),
                            flag(parser, "cach"), flag(parser, "header"), flag(parser, "needLogin"),
                            flag(parser, "showLoadDialog"), flag(parser, "showToast"), flag(parser, "showNotify"));
                    configs.put(bean.getId(), bean);
                } else if ("notify".equals(parser.getName()) && bean != null) {
                    bean.setNofity(parser.getAttributeValue(null, "name"),
                            Integer.parseInt(parser.getAttributeValue(null, "id")));
                }
            }
        } finally {
            in.close();
        }
        return configs;
    }

    private static boolean flag(XmlPullParser parser, String name) {
        return Boolean.parseBoolean(parser.getAttributeValue(null, name));
    }
}
