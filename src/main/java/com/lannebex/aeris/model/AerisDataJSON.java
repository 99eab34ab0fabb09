/*
 * One flat Gson target for the data item of many reply kinds, such as storm cells, tropical
 * cyclones, observations, forecasts, places, sun and moon, and advisories. Only the fields present
 * in a given reply are filled; the rest stay null, false or zero. Both fromJSON overloads end in a
 * Gson that has PeriodDeserializer registered, so every Period is reshaped before standard
 * parsing.
 */
package com.lannebex.aeris.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class AerisDataJSON {

    public String maxStormCat;

    public boolean active;

    public String maxStormType;

    public TimeStamp timestamps;

    public Profile profile;

    public String dataSource;

    public boolean testStorm;

    public CellTraits traits;

    public String poly;

    public GeoPolygon geoPoly;

    public Number event;

    public Number year;

    public double[] boundingBox;

    public String tz;

    public Number timestamp;

    public Number code;

    public String id;

    public String rawString;

    public String name;

    public String dateTimeISO;

    /**
     * The JSON key is "type", mapped to this differently named field.
     */
    @SerializedName("type")
    public String conditionCheckType;

    public Current current;

    public List<Period> periods;

    public TropicalCyclonePressure pressure;

    public TropicalCycloneWindspeed windSpeed;

    public TropicalCyclonePosition position;

    public TropicalCycloneLifespan lifespan;

    public TropicalCycloneForecast[] forecastTropical;

    public TropicalCycloneTrack[] track;

    public GeoPolygon errorCone;

    public String basin;

    public Perimeter perimeter;

    public TropicalCycloneBreakPointAlerts[] breakPointAlerts;

    public ObservationData ob;

    public Phrase phrases;

    public Place place;

    public String interval;

    public CellForecast forecast;

    public String request;

    public Indice indice;

    public AerisLocation loc;

    public Moon moon;

    public Sun sun;

    public AdvisoryIncludes includes;

    public String raw;

    public Details details;

    public Report report;

    public boolean isActive;

    public RelativeTo relativeTo;

    /**
     * The org.json object is turned to text and sent through the string overload, so both inputs
     * take the same parse path.
     */
    public static AerisDataJSON fromJSON(JSONObject object) {
        return fromJSON(object.toString());
    }

    public static AerisDataJSON fromJSON(String json) {
        // A new Gson with the Period adapter is built on each call. The adapter applies wherever a
        // Period is met, including each element of periods.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Period.class, new PeriodDeserializer())
                .create();
        return gson.fromJson(json, AerisDataJSON.class);
    }

    /**
     * A period's "weatherCoded" value may arrive as a plain primitive instead of an array;
     * it is wrapped into an array holding a single {"wx": value} object before parsing.
     */
    public static class PeriodDeserializer implements JsonDeserializer<Period> {
        @Override
        public Period deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            JsonObject jsonObject = json.getAsJsonObject();
            // A plain Gson without the adapter parses the period itself; passing Period back
            // through the context would invoke this deserializer again.
            Gson gson = new Gson();

            Period period;
            if (jsonObject.has("weatherCoded")) {
                // Example: {"weatherCoded": 5} becomes {"weatherCoded": [{"wx": 5}]}. An array,
                // object or JSON null is not a primitive and is left as it is.
                if (jsonObject.get("weatherCoded").isJsonPrimitive()) {
                    JsonObject weatherCodeObject = new JsonObject();
                    weatherCodeObject.add("wx", jsonObject.get("weatherCoded"));
                    JsonArray newArray = new JsonArray();
                    newArray.add(weatherCodeObject);
                    // add replaces the existing member, so the serialised text below carries the
                    // wrapped array.
                    jsonObject.add("weatherCoded", newArray);
                }
                // The possibly modified object is turned back into text and parsed as an ordinary
                // Period.
                period = gson.fromJson(jsonObject.toString(), Period.class);
            } else {
                // With no weatherCoded key there is nothing to reshape, so the element is parsed
                // directly.
                period = gson.fromJson(json, Period.class);
            }

            return period;
        }

    }

}
