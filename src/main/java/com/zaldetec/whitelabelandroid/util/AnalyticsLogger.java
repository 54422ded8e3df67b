/*
 * Fluent builder for Mixpanel events. builder wraps a MixpanelAPI instance, setLabel and put
 * collect the event name and string properties, and log sends them through track.
 */
package com.zaldetec.whitelabelandroid.util;

import android.text.TextUtils;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsLogger {

    public static LogEventBuilder builder(MixpanelAPI logger){
        return new LogEventBuilder(logger);
    }

    public static class LogEventBuilder{

        private final MixpanelAPI logger;
        private String label;
        private JSONObject data;

        private LogEventBuilder(MixpanelAPI logger) {
            this.logger = logger;
        }

        public LogEventBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public LogEventBuilder put(String key, String value){
            // The property object is created on the first put, so an event logged without any put
            // sends null properties.
            if(data == null){
                data = new JSONObject();
            }
            try {
                data.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public void log(){
            // log requires a non-empty label and throws otherwise.
            if(TextUtils.isEmpty(label)){
                throw new IllegalArgumentException("Please provide log label");
            }

            logger.track(label, data);
        }
    }
}
